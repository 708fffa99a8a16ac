/*
 * Already finished when built, unlike the real upload task, which reports progress while running.
 */
package com.google.firebase.storage;

import com.google.android.gms.tasks.Task;

/** Stand-in for Firebase's UploadTask: a finished upload. */
public class UploadTask extends Task<UploadTask.TaskSnapshot> {
    UploadTask(TaskSnapshot snapshot, Exception exception) {
        super(snapshot, exception);
    }

    public static class TaskSnapshot {
        private final long bytes;

        TaskSnapshot(long bytes) {
            this.bytes = bytes;
        }

        public long getBytesTransferred() {
            return bytes;
        }
    }
}
