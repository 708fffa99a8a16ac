package n.a;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.firebase.storage.FileDownloadTask;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;

import io.reactivex.Maybe;
import io.reactivex.Single;

import java.io.File;
import java.util.concurrent.Callable;

/**
 * Stand-in for RxFirebase's shrunk storage helpers (the library is not served): each storage call
 * as a real Rx type that fails with the task's exception.
 */
public final class d {
    private d() {
    }

    /** getDownloadUrl. */
    public static Maybe<Uri> a(StorageReference reference) {
        return Maybe.create(emitter -> reference.getDownloadUrl()
                .addOnSuccessListener(emitter::onSuccess).addOnFailureListener(emitter::onError));
    }

    /** getFile. */
    public static Single<FileDownloadTask.TaskSnapshot> b(StorageReference reference, File file) {
        return single(() -> reference.getFile(file));
    }

    /** putFile. */
    public static Single<UploadTask.TaskSnapshot> c(StorageReference reference, Uri uri) {
        return single(() -> reference.putFile(uri));
    }

    /** Starts the task when subscribed. */
    private static <T> Single<T> single(Callable<? extends Task<T>> task) {
        return Single.create(emitter -> task.call().addOnSuccessListener(emitter::onSuccess).addOnFailureListener(emitter::onError));
    }
}
