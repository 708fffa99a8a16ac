package com.peldanix.chat.utils.repository;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.FirebaseDatabase;
import com.peldanix.chat.extensions.FirebaseRxExtensionsKt;
import com.peldanix.chat.model.realms.GroupEvent;
import com.peldanix.chat.model.realms.User;
import com.peldanix.chat.utils.RealmHelper;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

/**
 * Groups, read from the database at groups/groupId/members (one child per member uid) and kept in
 * the local store. A group the database does not hold fails with NoSuchElementException.
 */
public class GroupRepository {
    private static Single<List<User>> fetchMembers(String groupId) {
        // Deferred, so that a bad group id fails the Single rather than the caller.
        return Single.defer(() -> FirebaseRxExtensionsKt.observeSingleValueEvent(
                FirebaseDatabase.getInstance().getReference().child("groups").child(groupId).child("members"))
                .toSingle().map(GroupRepository::members));
    }

    private static List<User> members(DataSnapshot snapshot) {
        List<User> members = new ArrayList<>();
        for (DataSnapshot member : snapshot.d()) {
            members.add(new User(member.f()));
        }
        return members;
    }

    /** Stores the group with its members and the event, then emits the members. */
    public Single<List<User>> updateGroup(String groupId, GroupEvent event) {
        return fetchMembers(groupId).doOnSuccess(members -> {
            RealmHelper.getInstance().saveGroup(groupId, members);
            RealmHelper.getInstance().saveGroupEvent(groupId, event);
        });
    }

    /** Creates the group in the store and emits it; a group is a User whose uid is the group id. */
    public Single<User> fetchAndCreateGroup(String groupId) {
        return fetchMembers(groupId).map(members -> {
            RealmHelper.getInstance().saveGroup(groupId, members);
            return new User(groupId);
        });
    }
}
