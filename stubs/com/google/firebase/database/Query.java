package com.google.firebase.database;

import java.util.List;

/**
 * Stand-in for Firebase's Query: a location in the in-memory tree that can be read.
 */
public class Query {
    final FirebaseDatabase database;
    final List<String> path;

    Query(FirebaseDatabase database, List<String> path) {
        this.database = database;
        this.path = path;
    }

    /** Hears the value at this location once. */
    public void c(ValueEventListener listener) {
        listener.onDataChange(snapshot());
    }

    DataSnapshot snapshot() {
        return new DataSnapshot(path.isEmpty() ? null : path.get(path.size() - 1), database.get(path));
    }
}
