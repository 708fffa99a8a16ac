package com.google.android.gms.tasks;

/**
 * Stand-in for play-services' Task (served only as an AAR). The in-memory backends finish their
 * work before they hand a task out, so a task is complete from the start and each listener added
 * hears its outcome at once.
 */
public class Task<TResult> {
    private final TResult result;
    private final Exception exception;

    /** A finished task: successful with the result when exception is null, failed otherwise. */
    public Task(TResult result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    public Task<TResult> addOnSuccessListener(OnSuccessListener<? super TResult> listener) {
        if (exception == null) {
            listener.onSuccess(result);
        }
        return this;
    }

    public Task<TResult> addOnFailureListener(OnFailureListener listener) {
        if (exception != null) {
            listener.onFailure(exception);
        }
        return this;
    }

    /** addOnCompleteListener. */
    public Task<TResult> c(OnCompleteListener<TResult> listener) {
        listener.onComplete(this);
        return this;
    }

    /** isSuccessful. */
    public boolean r() {
        return exception == null;
    }

    /** getException: null when the task succeeded. */
    public Exception m() {
        return exception;
    }
}
