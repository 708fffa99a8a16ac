package com.peldanix.chat.extensions;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import o.f.x_2;

import r.z.d.j_2;

/**
 * Forwards the listener callbacks to the emitter it was built with: cancellation goes to a(), data
 * to c().
 */
public final class SingleValueListener implements ValueEventListener {
    final x_2 emitter;

    SingleValueListener(x_2 emitter) {
        this.emitter = emitter;
    }

    @Override
    public void onCancelled(DatabaseError databaseError) {
        j_2.c(databaseError, "p0");
        this.emitter.a(databaseError.g());
    }

    @Override
    public void onDataChange(DataSnapshot dataSnapshot) {
        j_2.c(dataSnapshot, "p0");
        this.emitter.c(dataSnapshot.c());
    }
}
