package com.peldanix.chat.utils.repository;

import android.content.Context;

import com.google.firebase.database.FirebaseDatabase;
import com.peldanix.chat.extensions.FirebaseRxExtensionsKt;
import com.peldanix.chat.model.realms.Message;
import com.peldanix.chat.model.realms.User;
import com.peldanix.chat.utils.RealmHelper;
import com.peldanix.chat.utils.SharedPreferencesManager;

import io.reactivex.Completable;

/**
 * The signed-in user's state in the database. Presence is kept at presence/uid: "online", or the
 * time last seen in milliseconds. A message's state is kept at messageStat/uid/messageId (a voice
 * message's at voiceMessageStat/uid/messageId). Writes are deferred, so that a bad id fails the
 * Completable rather than the caller. With nobody signed in there is no presence to record.
 */
public class AuthState {
    private static Completable setPresence(Object value) {
        User user = SharedPreferencesManager.getCurrentUser();
        if (user == null) {
            return Completable.complete();
        }
        return FirebaseRxExtensionsKt.setValueCompletable(
                FirebaseDatabase.getInstance().getReference().child("presence").child(user.getUid()), value);
    }

    public Completable setOnline() {
        return Completable.defer(() -> setPresence("online"));
    }

    public Completable setLastSeen() {
        return Completable.defer(() -> setPresence(System.currentTimeMillis()));
    }

    public Completable updateMessageState(String myUid, String messageId, int stat, boolean isVoiceMessage) {
        return Completable.defer(() -> FirebaseRxExtensionsKt.setValueCompletable(
                FirebaseDatabase.getInstance().getReference().child(isVoiceMessage ? "voiceMessageStat" : "messageStat")
                        .child(myUid).child(messageId), stat));
    }

    /** Records that the voice message was listened to. */
    public Completable updateVoiceMessageState(String myUid, String messageId) {
        return Completable.defer(() -> FirebaseRxExtensionsKt.setValueCompletable(
                FirebaseDatabase.getInstance().getReference().child("voiceMessageStat").child(myUid).child(messageId), true));
    }

    /** Marks the chat's stored messages seen. */
    public void markChatRead(Context context, String chatId) {
        for (Message message : RealmHelper.getInstance().getMessages()) {
            if (message.getChatId().equals(chatId)) {
                message.setSeen(true);
            }
        }
    }
}
