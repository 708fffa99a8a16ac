/*
 * Drives the settings screen of a started MainActivity. Each test clicks a row and checks where it
 * navigates, what its dialog lists and what a choice stores in the database, the shared
 * preferences or the locale. A fresh activity is set up before each test. The default locale
 * captured when the test instance is built is put back afterwards, because the language test
 * changes it.
 */
package com.peldanix.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import androidx.navigation.r_2;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.peldanix.chat.activities.main.MainActivity;
import com.peldanix.chat.activities.settings.SettingsFragment;
import com.peldanix.chat.extensions.ActivityExtensionsKt;
import com.peldanix.chat.model.realms.User;
import com.peldanix.chat.utils.SharedPreferencesManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsScreenTest {
    private final Locale locale = Locale.getDefault();
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void start() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    @After
    public void restoreLocale() {
        Locale.setDefault(locale);
    }

    /**
     * Clicks the row and returns the most recently shown alert dialog, which is the one the click
     * opened if it opened any.
     */
    private AlertDialog tap(int rowId) {
        activity.findViewById(rowId).performClick();
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /**
     * Reads each adapter item through toString, giving the texts the dialog lists.
     */
    private static List<String> items(AlertDialog dialog) {
        ListView list = dialog.getListView();
        List<String> items = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            items.add(list.getAdapter().getItem(i).toString());
        }
        return items;
    }

    /**
     * The one-element array lets the anonymous listener pass its result out; the method returns
     * value[0] as it stands when the call returns, which is null if onDataChange has not run by
     * then.
     */
    private static Object valueAt(String path) {
        Object[] value = new Object[1];
        FirebaseDatabase.getInstance().getReference().child(path).c(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                value[0] = snapshot.h();
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        return value[0];
    }

    @Test
    public void navigationRowsNavigateByTheirActions() {
        int[][] rowsAndActions = {
            {R.id.tv_profile, R.id.action_settingsFragment_to_profilePreferenceFragment},
            {R.id.tv_notifications, R.id.action_settingsFragment_to_notificationPreferenceFragment},
            {R.id.tv_security, R.id.action_settingsFragment_to_securityPreferencesFragment},
            {R.id.tv_chat, R.id.action_settingsFragment_to_chatSettingsPreferenceFragment2},
            {R.id.tv_privacy_policy, R.id.action_settingsFragment_to_privacyPolicyFragment},
            {R.id.tv_about, R.id.action_settingsFragment_to_aboutFragment2},
        };
        // row is declared outside the loop so the last check can reach the back stack again
        // through the final row.
        View row = null;
        for (int[] rowAndAction : rowsAndActions) {
            row = activity.findViewById(rowAndAction[0]);
            row.performClick();
            List<Integer> backStack = r_2.b(row).getBackStack();
            // The last back-stack entry must be the action that row fires; after all six rows the
            // stack is expected to hold six entries, one per click, with none popped.
            assertEquals(rowAndAction[1], (int) backStack.get(backStack.size() - 1));
        }
        assertEquals(6, r_2.b(row).getBackStack().size());
    }

    @Test
    public void deleteChoiceStoresTheDelayForTheUser() {
        SharedPreferencesManager.setCurrentUser(new User("u1"));
        AlertDialog dialog = tap(R.id.tv_delete_choice);
        assertEquals(List.of("24 hours", "7 days", "30 days", "Never"), items(dialog));
        // The codes are the delay in hours: 24, 7 × 24 = 168, 30 × 24 = 720, and "never".
        String[] codes = {"24", "168", "720", "never"};
        for (int which = 0; which < codes.length; which++) {
            // A new dialog is opened for each choice; clicking item which must store its code
            // under dataRemoveRequests/u1 for the current user and show the toast.
            shadowOf(tap(R.id.tv_delete_choice)).clickOnItem(which);
            assertEquals(codes[which], valueAt("dataRemoveRequests/u1"));
            assertEquals("Your choice was saved", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void pickingAnotherLanguageSavesItAndRestartsTheApp() {
        SharedPreferencesManager.setLanguage("en");
        AlertDialog dialog = tap(R.id.tv_language);
        assertEquals(List.of("English", "Kurdish", "Turkish"), items(dialog));
        // English is already the saved language, so picking it must not start any activity.
        shadowOf(dialog).clickOnItem(0);
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Index 2 is Turkish: "tr" must reach the preferences, the default locale and the
        // activity's configuration, and MainActivity is then restarted in a new, cleared task.
        shadowOf(tap(R.id.tv_language)).clickOnItem(2);
        assertEquals("tr", SharedPreferencesManager.getLanguage());
        assertEquals("tr", Locale.getDefault().getLanguage());
        assertEquals("tr", activity.getResources().getConfiguration().getLocales().get(0).getLanguage());
        Intent restart = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, restart.getFlags());
    }

    @Test
    public void leavingTheScreenDropsTheCachedViews() {
        SettingsFragment fragment = new SettingsFragment();
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commit();
        // The second lookup must return the same cached instance; after the activity is destroyed
        // the cache is expected to be empty, so the lookup gives null.
        View about = fragment._$_findCachedViewById(R.id.tv_about);
        assertSame(about, fragment._$_findCachedViewById(R.id.tv_about));
        controller.pause().stop().destroy();
        assertNull(fragment._$_findCachedViewById(R.id.tv_about));
    }

    @Test
    public void finishAndRemoveFromRecentsEndsTheTask() {
        ActivityExtensionsKt.finishAndRemoveFromRecents(activity);
        assertTrue(activity.isFinishing());
    }
}
