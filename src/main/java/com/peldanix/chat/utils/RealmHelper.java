package com.peldanix.chat.utils;

import com.peldanix.chat.model.realms.Message;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The app's local store. Realm is not served, so its records are kept in memory.
 */
public class RealmHelper {
    private static final RealmHelper instance = new RealmHelper();
    private final Map<String, Message> messages = new LinkedHashMap<>();
    private final Map<String, Set<String>> statuses = new LinkedHashMap<>();

    public static RealmHelper getInstance() {
        return instance;
    }

    /** Stores a message, replacing one with the same id in the same chat. */
    public synchronized void saveMessage(Message message) {
        messages.put(message.getChatId() + "/" + message.getMessageId(), message);
    }

    public synchronized List<Message> getMessages() {
        return new ArrayList<>(messages.values());
    }

    /** Stores a status of a user. */
    public synchronized void saveStatus(String uid, String statusId) {
        statuses.computeIfAbsent(uid, key -> new HashSet<>()).add(statusId);
    }

    public synchronized Set<String> getStatusIds(String uid) {
        return new HashSet<>(statuses.getOrDefault(uid, Set.of()));
    }

    public synchronized void deleteStatus(String uid, String statusId) {
        Set<String> ids = statuses.get(uid);
        if (ids != null) {
            ids.remove(statusId);
        }
    }
}
