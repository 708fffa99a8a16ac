package com.peldanix.chat.utils.repository;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.peldanix.chat.extensions.FirebaseRxExtensionsKt;
import com.peldanix.chat.utils.SharedPreferencesManager;

/**
 * The signed-in user's state in the database. Presence is kept at presence/uid: "online", or the
 * time last seen in milliseconds.
 */
public class AuthState {
    private static DatabaseReference presence() {
        return FirebaseDatabase.getInstance().getReference().child("presence")
                .child(SharedPreferencesManager.getCurrentUser().getUid());
    }

    public o.f.b setOnline() {
        return FirebaseRxExtensionsKt.setValueCompletable(presence(), "online");
    }

    public o.f.b setLastSeen() {
        return FirebaseRxExtensionsKt.setValueCompletable(presence(), System.currentTimeMillis());
    }
}
