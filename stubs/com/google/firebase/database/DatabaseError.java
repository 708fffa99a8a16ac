package com.google.firebase.database;

/** Stand-in for Firebase's DatabaseError: why a read was cancelled. */
public class DatabaseError {
    private final String message;

    DatabaseError(String message) {
        this.message = message;
    }

    /** The error as an exception. */
    public DatabaseException g() {
        return new DatabaseException(message);
    }
}
