package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;

import java.util.Set;
import java.util.TreeSet;

/**
 * Stand-in for Firebase Cloud Messaging's topic subscriptions: the subscribed topics kept in
 * memory. A topic name must match [a-zA-Z0-9-_.~%]{1,900}, as the real service requires.
 */
public class FirebaseMessaging {
    private static final FirebaseMessaging instance = new FirebaseMessaging();
    private final Set<String> topics = new TreeSet<>();

    /** getInstance. */
    public static FirebaseMessaging a() {
        return instance;
    }

    /** subscribeToTopic. */
    public Task<Void> c(String topic) {
        return change(topic, true);
    }

    /** unsubscribeFromTopic. */
    public Task<Void> d(String topic) {
        return change(topic, false);
    }

    public Set<String> getTopics() {
        return topics;
    }

    private Task<Void> change(String topic, boolean subscribe) {
        if (topic == null || !topic.matches("[a-zA-Z0-9-_.~%]{1,900}")) {
            return new Task<>(null, new IllegalArgumentException("Invalid topic name: " + topic));
        }
        if (subscribe) {
            topics.add(topic);
        } else {
            topics.remove(topic);
        }
        return new Task<>(null, null);
    }
}
