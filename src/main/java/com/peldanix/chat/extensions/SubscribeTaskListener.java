package com.peldanix.chat.extensions;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import io.reactivex.CompletableEmitter;

import r.z.d.j_2;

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
        j_2.c(task, "task");
        if (task.r()) {
            this.emitter.onComplete();
            return;
        }
        CompletableEmitter completableEmitter = this.emitter;
        Exception exception = task.m();
        // A failed task with no exception does not reach the emitter; the throw below ends that
        // path with a NullPointerException.
        if (exception != null) {
            completableEmitter.onError(exception);
        } else {
            j_2.f();
            throw null;
        }
    }
}
