/*
 * Sets the activity_main layout and puts a new SettingsFragment into its fragment_container.
 */
package com.peldanix.chat.activities.main;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.peldanix.chat.R;
import com.peldanix.chat.activities.settings.SettingsFragment;

/**
 * The app's start: shows the settings screen.
 */
public class MainActivity extends FragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // replace removes any fragment already in the container before adding the new one, and
        // commit schedules the transaction rather than running it at once.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, new SettingsFragment()).commit();
    }
}
