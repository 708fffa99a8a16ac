/*
 * Multi-select list preference whose summary names the selected media kinds; updateSummary reruns
 * from both constructors, from the b0 override and from onSetInitialValue, so the text follows the
 * current values.
 */
package com.peldanix.chat.activities.settings;

import android.content.Context;
import android.util.AttributeSet;

import androidx.preference.MultiSelectListPreference;

import com.peldanix.chat.R;
import com.peldanix.chat.utils.StringUtils;

public class SettingsMultiSelectPreference extends MultiSelectListPreference {
Context context;
    public SettingsMultiSelectPreference(Context context) {
        super(context);
        // context must be assigned before updateSummary runs, because the loop reads it to load
        // the label strings.
        setContext(context);
        updateSummary();
    }

    public SettingsMultiSelectPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        setContext(context);
        updateSummary();
    }

    private void setContext(Context context) {
        this.context = context;
    }

    private void updateSummary() {
    // An empty selection passes R.string.no_media_summary to X0 instead of building a list.
    if (getValues().isEmpty())
    X0(R.string.no_media_summary);
    else {
        // Values "0" to "3" map to photos, audio, videos and files, each followed by " , ", and
        // unknown values add nothing. E.g. {"0","2"} builds "<photos> , <videos> , " in
        // getValues() iteration order, and removeSuffix drops the trailing separator.
        String summary = "";
        for (String itr : getValues()) {
            if (itr.equals("0"))
                summary += context.getString(R.string.photos)+" , ";
            if (itr.equals("1"))
                summary += context.getString(R.string.audio)+" , ";
            if (itr.equals("2"))
                summary += context.getString(R.string.videos)+" , ";
            if (itr.equals("3"))
                summary += context.getString(R.string.files)+" , ";
        }
        Y0(StringUtils.removeSuffix(summary," , "));
        }
    }


    @Override
    protected void b0() {
        super.b0();
        updateSummary();
    }

    @Override
    protected void onSetInitialValue(Object newValue) {
        super.onSetInitialValue(newValue);
        updateSummary();
    }
}
