package com.google.firebase.storage;

import com.google.android.gms.tasks.Task;

/** Stand-in for Firebase's FileDownloadTask: a finished download into a file. */
public class FileDownloadTask extends Task<FileDownloadTask.TaskSnapshot> {
    FileDownloadTask(TaskSnapshot snapshot, Exception exception) {
        super(snapshot, exception);
    }

    public static class TaskSnapshot {
    }
}
