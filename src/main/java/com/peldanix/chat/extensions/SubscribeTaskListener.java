package com.peldanix.chat.extensions;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import io.reactivex.CompletableEmitter;

import kotlin.jvm.internal.Intrinsics;

/**
 * Turns a finished Task into exactly one emitter call: onComplete() when r() is true, otherwise
 * onError() with the task's exception.
 */
final class SubscribeTaskListener<TResult> implements OnCompleteListener<Void> {
    final CompletableEmitter emitter;

    SubscribeTaskListener(CompletableEmitter emitter) {
        this.emitter = emitter;
    }

    @Override
    public final void onComplete(Task<Void> task) {
        Intrinsics.checkParameterIsNotNull(task, "task");
        if (task.r()) {
            this.emitter.onComplete();
            return;
        }
        Exception exception = task.m();
        // A failed task with no exception does not reach the emitter; the throw below ends that
        // path with a NullPointerException.
        if (exception != null) {
            this.emitter.onError(exception);
        } else {
            Intrinsics.throwNpe();
            throw null;
        }
    }
}
