/*
 * Unlike the real StorageException, which extends FirebaseException and carries an error code,
 * this one extends Exception directly and keeps only a message and cause.
 */
package com.google.firebase.storage;

/** Stand-in for Firebase's StorageException. */
public class StorageException extends Exception {
    StorageException(String message, Throwable cause) {
        super(message, cause);
    }

    static StorageException notFound() {
        return new StorageException("Object does not exist at location.", null);
    }
}
