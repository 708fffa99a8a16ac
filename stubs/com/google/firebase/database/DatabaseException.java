package com.google.firebase.database;

/** Stand-in for Firebase's DatabaseException: a path, key or value the database refuses. */
public class DatabaseException extends RuntimeException {
    public DatabaseException(String message) {
        super(message);
    }
}
