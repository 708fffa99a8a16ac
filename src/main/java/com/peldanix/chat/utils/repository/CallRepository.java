package com.peldanix.chat.utils.repository;

import com.google.firebase.database.FirebaseDatabase;
import com.peldanix.chat.extensions.FirebaseRxExtensionsKt;
import com.peldanix.chat.utils.SharedPreferencesManager;

import io.reactivex.Completable;

import java.util.HashMap;
import java.util.Map;

/**
 * Calls in the database: calls/callId for a call with one user, groupCalls/groupId/callId for a
 * group call. Writes are deferred, so that a bad id fails the Completable rather than the caller.
 */
public class CallRepository {
    /** Records that the call with the other user ended. */
    public Completable setCallEnded(String callId, String otherId, boolean isIncoming) {
        return Completable.defer(() -> {
            Map<String, Object> call = new HashMap<>();
            call.put("otherUid", otherId);
            call.put("incoming", isIncoming);
            call.put("ended", true);
            return FirebaseRxExtensionsKt.updateChildrenCompletable(
                    FirebaseDatabase.getInstance().getReference().child("calls").child(callId), call);
        });
    }

    /** Records that the signed-in user declined the group call. */
    public Completable setGroupCallDeclined(String callId, String groupId) {
        return Completable.defer(() -> FirebaseRxExtensionsKt.setValueCompletable(
                FirebaseDatabase.getInstance().getReference().child("groupCalls").child(groupId).child(callId)
                        .child("declined").child(SharedPreferencesManager.getCurrentUser().getUid()), true));
    }
}
