package com.google.firebase.storage;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Firebase Storage: one bucket of objects kept in memory, by path.
 */
public class FirebaseStorage {
    private static final FirebaseStorage instance = new FirebaseStorage();
    final Map<String, byte[]> objects = new HashMap<>();

    public static FirebaseStorage getInstance() {
        return instance;
    }

    public StorageReference getReference() {
        return new StorageReference(this, "");
    }
}
