package com.peldanix.chat.utils;

import com.peldanix.chat.model.realms.GroupEvent;
import com.peldanix.chat.model.realms.Message;
import com.peldanix.chat.model.realms.PendingJob;
import com.peldanix.chat.model.realms.User;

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
    private final List<PendingJob> pendingJobs = new ArrayList<>();
    private final Set<String> pendingGroupJobs = new HashSet<>();
    private final Map<String, List<User>> groupMembers = new LinkedHashMap<>();
    private final Map<String, List<GroupEvent>> groupEvents = new LinkedHashMap<>();

    public static RealmHelper getInstance() {
        return instance;
    }

    /** Stores a message, replacing one with the same id in the same chat. */
    public synchronized void saveMessage(Message message) {
        messages.put(message.getChatId() + "/" + message.getMessageId(), message);
    }

    /** The message with the id in the chat, or null. */
    public synchronized Message getMessage(String messageId, String chatId) {
        return messages.get(chatId + "/" + messageId);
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

    public synchronized void savePendingJob(PendingJob pendingJob) {
        pendingJobs.add(pendingJob);
    }

    /** The pending job of the id and kind, or null. */
    public synchronized PendingJob getPendingJob(String id, boolean isVoiceMessage) {
        for (PendingJob pendingJob : pendingJobs) {
            if (pendingJob.getId().equals(id) && pendingJob.isVoiceMessage() == isVoiceMessage) {
                return pendingJob;
            }
        }
        return null;
    }

    /** The job id of the pending job of the id and kind, or -1 when there is none. */
    public synchronized int getJobId(String id, boolean isVoiceMessage) {
        PendingJob pendingJob = getPendingJob(id, isVoiceMessage);
        return pendingJob == null ? -1 : pendingJob.getJobId();
    }

    public synchronized void deletePendingJob(String id, boolean isVoiceMessage) {
        pendingJobs.remove(getPendingJob(id, isVoiceMessage));
    }

    /** Records on the pending job of that job id and kind that the system stopped it. */
    public synchronized void onJobStopped(int jobId, boolean isVoiceMessage) {
        for (PendingJob pendingJob : pendingJobs) {
            if (pendingJob.getJobId() == jobId && pendingJob.isVoiceMessage() == isVoiceMessage) {
                pendingJob.setStopped(true);
            }
        }
    }

    /** Records that a job for the group is waiting to run. */
    public synchronized void savePendingGroupJob(String groupId) {
        pendingGroupJobs.add(groupId);
    }

    public synchronized boolean hasPendingGroupJob(String groupId) {
        return pendingGroupJobs.contains(groupId);
    }

    public synchronized void deletePendingGroupJob(String groupId) {
        pendingGroupJobs.remove(groupId);
    }

    /** Creates or replaces the group with its members. */
    public synchronized void saveGroup(String groupId, List<User> members) {
        groupMembers.put(groupId, new ArrayList<>(members));
    }

    /** The group's members, or null when the store has no such group. */
    public synchronized List<User> getGroupMembers(String groupId) {
        List<User> members = groupMembers.get(groupId);
        return members == null ? null : new ArrayList<>(members);
    }

    public synchronized void saveGroupEvent(String groupId, GroupEvent event) {
        groupEvents.computeIfAbsent(groupId, key -> new ArrayList<>()).add(event);
    }

    public synchronized List<GroupEvent> getGroupEvents(String groupId) {
        return new ArrayList<>(groupEvents.getOrDefault(groupId, List.of()));
    }
}
