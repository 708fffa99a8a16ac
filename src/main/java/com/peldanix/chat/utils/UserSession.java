package com.peldanix.chat.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The session's saved state: whether the messaging token is uploaded, and the last-seen privacy
 * choice (a state of LastSeenState).
 */
public class UserSession {
    private static final String TOKEN_SAVED = "token_saved";
    private static final String LAST_SEEN_STATE = "last_seen_state";

    private static SharedPreferences preferences() {
        return MyApp.getContext().getSharedPreferences("session", Context.MODE_PRIVATE);
    }

    public static boolean isTokenSaved() {
        return preferences().getBoolean(TOKEN_SAVED, false);
    }

    public static void setTokenSaved(boolean saved) {
        preferences().edit().putBoolean(TOKEN_SAVED, saved).apply();
    }

    public static int getLastSeenState() {
        return preferences().getInt(LAST_SEEN_STATE, 0);
    }

    /** Stores the last-seen choice; the privacy settings, outside this slice, call it. */
    public static void setLastSeenState(int state) {
        preferences().edit().putInt(LAST_SEEN_STATE, state).apply();
    }
}
