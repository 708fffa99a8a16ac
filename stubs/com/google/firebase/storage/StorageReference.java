/*
 * Each call finishes its transfer on the calling thread and returns a task that is already done,
 * where the real client transfers in the background.
 */
package com.google.firebase.storage;

import android.net.Uri;

import com.google.android.gms.tasks.Task;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/**
 * Stand-in for Firebase's StorageReference: an object's path in the in-memory bucket.
 */
public class StorageReference {
    private final FirebaseStorage storage;
    private final String path;

    StorageReference(FirebaseStorage storage, String path) {
        this.storage = storage;
        this.path = path;
    }

    public StorageReference child(String pathString) {
        return new StorageReference(storage, path.isEmpty() ? pathString : path + "/" + pathString);
    }

    /** Stores the file the uri names as this object. */
    public UploadTask putFile(Uri uri) {
        try {
            byte[] bytes = Files.readAllBytes(new File(uri.getPath()).toPath());
            storage.objects.put(path, bytes);
            return new UploadTask(new UploadTask.TaskSnapshot(bytes.length), null);
        } catch (IOException e) {
            return new UploadTask(null, new StorageException("The file to upload could not be read: " + uri, e));
        }
    }

    /** Writes this object into the file. */
    public FileDownloadTask getFile(File destination) {
        byte[] bytes = storage.objects.get(path);
        if (bytes == null) {
            return new FileDownloadTask(null, StorageException.notFound());
        }
        try {
            Files.write(destination.toPath(), bytes);
            return new FileDownloadTask(new FileDownloadTask.TaskSnapshot(), null);
        } catch (IOException e) {
            return new FileDownloadTask(null, new StorageException("The file could not be written: " + destination, e));
        }
    }

    /** The URL that names this object. */
    public Task<Uri> getDownloadUrl() {
        if (!storage.objects.containsKey(path)) {
            return new Task<>(null, StorageException.notFound());
        }
        // The real client gives an https download link with a token, not this gs URI.
        return new Task<>(new Uri.Builder().scheme("gs").authority("default").path(path).build(), null);
    }
}
