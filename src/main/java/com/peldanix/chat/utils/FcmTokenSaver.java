package com.peldanix.chat.utils;

import com.google.firebase.database.FirebaseDatabase;
import com.peldanix.chat.extensions.FirebaseRxExtensionsKt;
import com.peldanix.chat.model.realms.User;

/**
 * Uploads the messaging token under the signed-in user.
 */
public class FcmTokenSaver {
    public interface Callback {
        void onComplete(boolean success);
    }

    private final Callback callback;

    public FcmTokenSaver(Callback callback) {
        this.callback = callback;
    }

    /** Stores the token, marks it saved and reports success; with nobody signed in, reports failure. */
    public void saveToken(String token) {
        User user = SharedPreferencesManager.getCurrentUser();
        if (user == null) {
            callback.onComplete(false);
            return;
        }
        FirebaseRxExtensionsKt.setValueCompletable(
                FirebaseDatabase.getInstance().getReference().child("users").child(user.getUid()).child("fcmToken"), token)
                .subscribe(() -> {
                    UserSession.setTokenSaved(true);
                    callback.onComplete(true);
                }, error -> callback.onComplete(false));
    }
}
