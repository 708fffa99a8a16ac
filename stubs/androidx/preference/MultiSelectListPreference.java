package androidx.preference;

import android.content.Context;
import android.util.AttributeSet;

import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for androidx's MultiSelectListPreference (served only as an AAR): its values and
 * summary, under the names the app calls.
 */
public class MultiSelectListPreference {
    private final Context context;
    private final Set<String> values = new HashSet<>();
    private CharSequence summary;

    public MultiSelectListPreference(Context context) {
        this(context, null);
    }

    public MultiSelectListPreference(Context context, AttributeSet attrs) {
        this.context = context;
    }

    public Set<String> getValues() {
        return values;
    }

    /** The value change a preference screen makes: stores the values, then b0() notifies. */
    public void setValues(Set<String> newValues) {
        values.clear();
        values.addAll(newValues);
        b0();
    }

    /** Called when the preference has changed. */
    protected void b0() {
    }

    @SuppressWarnings("unchecked")
    protected void onSetInitialValue(Object defaultValue) {
        setValues((Set<String>) defaultValue);
    }

    /** Sets the summary from a string resource. */
    public void X0(int summaryResId) {
        Y0(context.getString(summaryResId));
    }

    /** Sets the summary. */
    public void Y0(CharSequence summary) {
        this.summary = summary;
    }

    public CharSequence getSummary() {
        return summary;
    }
}
