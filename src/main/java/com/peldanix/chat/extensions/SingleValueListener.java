package com.peldanix.chat.extensions;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import io.reactivex.SingleEmitter;

import kotlin.jvm.internal.Intrinsics;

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
        Intrinsics.checkParameterIsNotNull(databaseError, "p0");
        this.emitter.onError(databaseError.g());
    }

    @Override
    public void onDataChange(DataSnapshot dataSnapshot) {
        Intrinsics.checkParameterIsNotNull(dataSnapshot, "p0");
        this.emitter.onSuccess(dataSnapshot.c());
    }
}
