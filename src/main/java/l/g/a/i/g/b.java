package l.g.a.i.g;

/**
 * The last-seen privacy states, under the name the jobs use. Any other state shows both.
 */
public final class b {
    /** Hides being online. */
    public static final int a = 1;
    /** Hides the last-seen time. */
    public static final int b = 2;

    private b() {
    }
}
