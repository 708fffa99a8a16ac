/*
 * Starts MainActivity under Robolectric with the app's own application class, then reads the text
 * of each child of the first view in the fragment container and expects the eight settings rows in
 * order.
 */
package com.peldanix.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.peldanix.chat.activities.main.MainActivity;
import com.peldanix.chat.utils.MyApp;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Starts the app as Android does and prints the rows its first screen shows. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void appStartsOnTheSettingsScreen() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApp);
        // setup drives the activity through create, start and resume, after which the app must
        // report itself visible.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(MyApp.isAppVisible());
        // Each child is cast to TextView, so a row of another view type fails with a
        // ClassCastException.
        ViewGroup rows = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.fragment_container)).getChildAt(0);
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            labels.add(((TextView) rows.getChildAt(i)).getText().toString());
        }
        System.out.println("First screen: " + String.join(" | ", labels));
        assertEquals(List.of("Profile", "Notifications", "Security", "Chat", "Privacy policy", "About",
                "Delete my data", "Language"), labels);
    }
}
