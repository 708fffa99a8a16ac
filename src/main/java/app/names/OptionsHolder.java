/*
 * Holds one Pair of options, set at construction, for later reading.
 */
package app.names;

public class OptionsHolder {
  private final Pair options;

  public OptionsHolder(Pair options) {
    this.options = options;
  }

  public Pair getOptions() {
    return this.options;
  }
}
