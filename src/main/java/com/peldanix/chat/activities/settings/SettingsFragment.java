/*
 * Settings screen that inflates fragment_settings, registers itself as click listener on eight
 * rows in onViewCreated and routes each click in onClick: six rows navigate by action id, while
 * the language and delete-choice rows open list dialogs. A dialog pick goes through the static
 * chooseLanguage or chooseDeleteDelay helper, either to applyLanguage, which switches the locale
 * and restarts MainActivity, or to uploadDeleteRequest, which sends the chosen code to the user's
 * Firebase node and toasts the result. Row views come from a lazily created id-to-view cache,
 * which the V0 override clears.
 */
package com.peldanix.chat.activities.settings;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.navigation.r_2;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.database.FirebaseDatabase;
import com.peldanix.chat.R;
import com.peldanix.chat.activities.main.MainActivity;
import com.peldanix.chat.utils.MyApp;
import com.peldanix.chat.utils.SharedPreferencesManager;

import java.util.HashMap;
import java.util.Locale;

public final class SettingsFragment extends Fragment implements View.OnClickListener {


    /**
     * Static entry points that the dialog listeners call with SettingsFragment.this; each only
     * forwards to the matching private instance method.
     */
    public static final void chooseLanguage(SettingsFragment fragment, String language) {
        fragment.applyLanguage(language);
    }

    public static final void chooseDeleteDelay(SettingsFragment fragment, String deleteCode) {
        fragment.uploadDeleteRequest(deleteCode);
    }


    /**
     * The path is dataRemoveRequests/<uid of SharedPreferencesManager.getCurrentUser()>, so
     * repeated choices by one user target the same node; a status_uploaded toast shows on success
     * and a failed toast on failure.
     */
    private void uploadDeleteRequest(final String deleteCode) {
        FirebaseDatabase.getInstance().getReference().child("dataRemoveRequests").child(SharedPreferencesManager.getCurrentUser().getUid()).F(deleteCode).addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                Toast.makeText(A(), R.string.status_uploaded, Toast.LENGTH_SHORT).show();
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                Toast.makeText(A(), R.string.failed, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void applyLanguage(String shortName) {
        // A pick equal to SharedPreferencesManager.getLanguage() skips the whole locale switch and
        // restart, e.g. choosing "en" while "en" is stored does nothing.
        if (shortName.equals(SharedPreferencesManager.getLanguage())) {
            return;
        }
        MyApp.Companion.setLocale(A(), shortName);
        // Both the JVM default locale and the activity's Resources configuration are changed, and
        // updateConfiguration applies the edited config together with the current display metrics.
        Locale locale = new Locale(shortName);
        Locale.setDefault(locale);
        Resources resources = requireActivity().getResources();
        Configuration config = resources.getConfiguration();
        config.setLocale(locale);

        resources.updateConfiguration(config, resources.getDisplayMetrics());

        // Restart the app from the main screen so the new locale applies everywhere
        startActivity(new Intent(A(), MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }

    private void showDeleteChoiceDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(A());
        builder.setTitle(R.string.when_will_delete)
                .setItems(R.array.delete_choice, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Delay in hours, or "never"
                        switch (which) {
                            // The index follows the order of R.array.delete_choice: 0 sends 24, 1
                            // sends 168 (7 × 24) and 2 sends 720 (30 × 24); any other index,
                            // including 3, sends "never".
                            case 0:
                                chooseDeleteDelay(SettingsFragment.this, "24");
                                break;
                            case 1:
                                chooseDeleteDelay(SettingsFragment.this, "168");
                                break;
                            case 2:
                                chooseDeleteDelay(SettingsFragment.this, "720");
                                break;
                            default:
                                chooseDeleteDelay(SettingsFragment.this, "never");
                                break;
                        }
                    }
                });
        builder.create();
        builder.show();
    }

    private void showLanguageDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(A());
        builder.setTitle(R.string.select_language)
                .setItems(R.array.languages, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // The index follows the order of R.array.languages: 0 sends "en", 1 sends
                        // "ku", and every other index falls through to "tr".
                        switch (which) {
                            case 0:
                                chooseLanguage(SettingsFragment.this, "en");
                                break;
                            case 1:
                                chooseLanguage(SettingsFragment.this, "ku");
                                break;
                            default:
                                chooseLanguage(SettingsFragment.this, "tr");
                                break;
                        }
                    }
                });
        builder.create();
        builder.show();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_settings, container, false);
    }

    @Override
    public void V0() {
        // The view cache is cleared after the superclass call, so later lookups run findViewById
        // again instead of returning views cached earlier.
        super.V0();
        _$_clearFindViewByIdCache();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // All eight rows share this fragment as listener and onClick tells them apart by view id,
        // so a new row needs both a line here and a case there.
        _$_findCachedViewById(R.id.tv_profile).setOnClickListener(this);
        _$_findCachedViewById(R.id.tv_notifications).setOnClickListener(this);
        _$_findCachedViewById(R.id.tv_security).setOnClickListener(this);
        _$_findCachedViewById(R.id.tv_chat).setOnClickListener(this);
        _$_findCachedViewById(R.id.tv_privacy_policy).setOnClickListener(this);
        _$_findCachedViewById(R.id.tv_about).setOnClickListener(this);
        _$_findCachedViewById(R.id.tv_delete_choice).setOnClickListener(this);
        _$_findCachedViewById(R.id.tv_language).setOnClickListener(this);
    }

    /**
     * Maps a boxed view id to the View found for it; stays null until the first lookup.
     */
    private HashMap _$_viewCache;

    public void _$_clearFindViewByIdCache() {
        if (_$_viewCache != null) _$_viewCache.clear();
    }

    /**
     * Creates the cache on first use, then returns the cached view or searches for it under the
     * view returned by q0 and stores the result. When q0 gives null, it returns null and caches
     * nothing; a null result from findViewById is stored, but because get then yields null, the
     * next call searches again.
     */
    public View _$_findCachedViewById(int id) {
        if (_$_viewCache == null) _$_viewCache = new HashMap();

        View view = (View) _$_viewCache.get(id);
        if (view == null) {
            View root = this.q0();
            if (root == null) return null;

            view = root.findViewById(id);
            _$_viewCache.put(id, view);
        }
        return view;
    }

    public void onClick(View view) {
        // Six rows navigate through r_2.b(view).n with an action id, and the language and
        // delete-choice rows open dialogs instead; ids with no case are ignored.
        switch (view.getId()) {
            case R.id.tv_about:
                r_2.b(view).n(R.id.action_settingsFragment_to_aboutFragment2);
                break;
            case R.id.tv_chat:
                r_2.b(view).n(R.id.action_settingsFragment_to_chatSettingsPreferenceFragment2);
                break;
            case R.id.tv_delete_choice:
                showDeleteChoiceDialog();
                break;
            case R.id.tv_language:
                showLanguageDialog();
                break;
            case R.id.tv_notifications:
                r_2.b(view).n(R.id.action_settingsFragment_to_notificationPreferenceFragment);
                break;
            case R.id.tv_privacy_policy:
                r_2.b(view).n(R.id.action_settingsFragment_to_privacyPolicyFragment);
                break;
            case R.id.tv_profile:
                r_2.b(view).n(R.id.action_settingsFragment_to_profilePreferenceFragment);
                break;
            case R.id.tv_security:
                r_2.b(view).n(R.id.action_settingsFragment_to_securityPreferencesFragment);
                break;
        }
    }


}
