/*
 * Checks the summary a multi-select media preference builds from its chosen values, whether they
 * are set directly or handed in as the initial value.
 */
package com.peldanix.chat;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.peldanix.chat.activities.settings.SettingsMultiSelectPreference;

import java.lang.reflect.Method;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsMultiSelectPreferenceTest {
    @Test
    public void summaryListsTheChosenMedia() {
        Context context = RuntimeEnvironment.getApplication();
        SettingsMultiSelectPreference preference = new SettingsMultiSelectPreference(context, null);
        assertEquals("No media", preference.getSummary());
        // Values map to labels: "0" Photos, "2" Videos, "1" Audio, "3" Files; an unknown value
        // such as "9" is dropped and the remaining labels are joined with " , ".
        preference.setValues(Set.of("0", "2", "9"));
        assertEquals("Photos , Videos", preference.getSummary());
        // With only unknown values the summary is empty, while an empty set gives "No media".
        preference.setValues(Set.of("7"));
        assertEquals("", preference.getSummary());
        preference.setValues(Set.of());
        assertEquals("No media", preference.getSummary());
    }

    @Test
    public void summaryFollowsTheInitialValue() throws Exception {
        SettingsMultiSelectPreference preference = new SettingsMultiSelectPreference(RuntimeEnvironment.getApplication());
        // A preference screen hands the initial value in when it binds the preference.
        Method onSetInitialValue = SettingsMultiSelectPreference.class.getDeclaredMethod("onSetInitialValue", Object.class);
        // onSetInitialValue is protected, so it has to be called through reflection with
        // setAccessible.
        onSetInitialValue.setAccessible(true);
        onSetInitialValue.invoke(preference, Set.of("1", "3"));
        assertEquals("Audio , Files", preference.getSummary());
    }
}
