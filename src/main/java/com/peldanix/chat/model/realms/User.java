/*
 * Holds a user's uid, fixed at construction.
 */
package com.peldanix.chat.model.realms;

public class User {
    private final String uid;

    public User(String uid) {
        this.uid = uid;
    }

    public String getUid() {
        return uid;
    }
}
