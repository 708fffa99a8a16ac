package com.google.android.gms.tasks;

/** Stand-in for play-services' OnSuccessListener. */
public interface OnSuccessListener<TResult> {
    void onSuccess(TResult result);
}
