package com.google.android.gms.tasks;

/** Stand-in for play-services' OnCompleteListener. */
public interface OnCompleteListener<TResult> {
    void onComplete(Task<TResult> task);
}
