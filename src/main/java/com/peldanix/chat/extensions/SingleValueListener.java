package com.peldanix.chat.extensions;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import io.reactivex.SingleEmitter;

import r.z.d.j_2;

/**
 * Forwards the listener callbacks to the emitter it was built with: cancellation goes to onError(),
 * data to onSuccess().
 */
public final class SingleValueListener implements ValueEventListener {
    final SingleEmitter emitter;

    SingleValueListener(SingleEmitter emitter) {
        this.emitter = emitter;
    }

    @Override
    public void onCancelled(DatabaseError databaseError) {
        j_2.c(databaseError, "p0");
        this.emitter.onError(databaseError.g());
    }

    @Override
    public void onDataChange(DataSnapshot dataSnapshot) {
        j_2.c(dataSnapshot, "p0");
        this.emitter.onSuccess(dataSnapshot.c());
    }
}
