package com.peldanix.chat.utils;

import com.google.firebase.database.FirebaseDatabase;
import com.peldanix.chat.extensions.FirebaseRxExtensionsKt;
import com.peldanix.chat.model.realms.Message;

import io.reactivex.Completable;

import java.util.HashMap;
import java.util.Map;

/**
 * Sends messages: each is written to messages/chatId/messageId.
 */
public class AnimationUtils {
    public interface SendCallback {
        void onComplete(boolean success);
    }

    /** Writes the message; the callback hears true once written, false when refused. */
    public static void sendMessage(Message message, SendCallback callback) {
        Completable.defer(() -> {
            Map<String, Object> value = new HashMap<>();
            value.put("content", message.getContent());
            value.put("timestamp", System.currentTimeMillis());
            return FirebaseRxExtensionsKt.setValueCompletable(FirebaseDatabase.getInstance().getReference()
                    .child("messages").child(message.getChatId()).child(message.getMessageId()), value);
        }).subscribe(() -> callback.onComplete(true), error -> callback.onComplete(false));
    }

    /** A reply, from a notification, is sent as any message is. */
    public static void sendReply(Message message, SendCallback callback) {
        sendMessage(message, callback);
    }
}
