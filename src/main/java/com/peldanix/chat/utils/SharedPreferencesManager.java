package com.peldanix.chat.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.peldanix.chat.model.realms.User;

import java.util.Locale;

/**
 * The app's saved settings: the signed-in user and the chosen language.
 */
public class SharedPreferencesManager {
    private static final String UID = "uid";
    private static final String LANGUAGE = "language";

    private static SharedPreferences preferences() {
        return MyApp.getContext().getSharedPreferences("settings", Context.MODE_PRIVATE);
    }

    /** The signed-in user, or null before sign-in. */
    public static User getCurrentUser() {
        String uid = preferences().getString(UID, null);
        return uid == null ? null : new User(uid);
    }

    /** Stores the signed-in user; sign-in, outside this slice, calls it. */
    public static void setCurrentUser(User user) {
        preferences().edit().putString(UID, user.getUid()).apply();
    }

    /** The chosen language; the device's until one is chosen. */
    public static String getLanguage() {
        return preferences().getString(LANGUAGE, Locale.getDefault().getLanguage());
    }

    public static void setLanguage(String language) {
        preferences().edit().putString(LANGUAGE, language).apply();
    }
}
