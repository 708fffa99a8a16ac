package com.google.firebase.database;

import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for Firebase's DatabaseReference: a location in the in-memory tree that can be written.
 */
public class DatabaseReference extends Query {
    DatabaseReference(FirebaseDatabase database, List<String> path) {
        super(database, path);
    }

    /** The location below this one; the path may name several levels with '/'. */
    public DatabaseReference child(String pathString) {
        List<String> childPath = new ArrayList<>(path);
        for (String key : pathString.split("/")) {
            if (!key.isEmpty()) {
                childPath.add(FirebaseDatabase.checkKey(key));
            }
        }
        return new DatabaseReference(database, childPath);
    }

    /** Sets the value here, replacing what was there; null removes it. */
    public Task<Void> F(Object value) {
        database.set(path, value);
        return new Task<>(null, null);
    }

    /** Sets each child path ('/' between levels) to its value, together; the other children stay. */
    public Task<Void> updateChildren(Map<String, Object> values) {
        Map<List<String>, Object> byPath = new LinkedHashMap<>();
        for (Map.Entry<String, Object> entry : values.entrySet()) {
            List<String> childPath = child(entry.getKey()).path;
            byPath.put(childPath.subList(path.size(), childPath.size()), entry.getValue());
        }
        database.update(path, byPath);
        return new Task<>(null, null);
    }
}
