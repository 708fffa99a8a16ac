/*
 * Puts each stored message into a JSON array as one object with its id, chat id, content and seen
 * flag, then writes the array under the app's files directory. Any IOException or JSONException
 * comes back as false instead of being thrown.
 */
package com.peldanix.chat.utils;

import android.content.Context;

import com.peldanix.chat.model.realms.Message;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * Writes the stored messages to a backup file, as a JSON array, in place of the previous backup.
 */
public class MessageBackupHelper {
    public static final String BACKUP_FILE = "messages-backup.json";
    private final Context context;

    /** A null context means the app's. */
    public MessageBackupHelper(Context context) {
        // With a null argument, getFilesDir below runs on the application context.
        this.context = context != null ? context : MyApp.getContext();
    }

    /** True when the backup was written. */
    public boolean backup() {
        try {
            JSONArray array = new JSONArray();
            for (Message message : RealmHelper.getInstance().getMessages()) {
                array.put(new JSONObject().put("messageId", message.getMessageId()).put("chatId", message.getChatId())
                        .put("content", message.getContent()).put("seen", message.isSeen()));
            }
            File backup = new File(context.getFilesDir(), BACKUP_FILE);
            File next = new File(context.getFilesDir(), BACKUP_FILE + ".new");
            // The array goes to a side file first, and the move then replaces the earlier backup.
            // A failed write leaves that backup in place.
            Files.write(next.toPath(), array.toString().getBytes(StandardCharsets.UTF_8));
            Files.move(next.toPath(), backup.toPath(), StandardCopyOption.REPLACE_EXISTING);
            return true;
        } catch (IOException | JSONException e) {
            return false;
        }
    }
}
