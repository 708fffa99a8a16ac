package com.peldanix.chat.extensions;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import o.f.c;

import r.z.d.j_2;

/**
 * Same handling as SubscribeTaskListener, used for topic unsubscription.
 */
final class UnsubscribeTaskListener<TResult> implements OnCompleteListener<Void> {
    final c emitter;

    UnsubscribeTaskListener(c emitter) {
        this.emitter = emitter;
    }

    @Override
    public final void onComplete(Task<Void> task) {
        j_2.c(task, "task");
        if (task.r()) {
            this.emitter.b();
            return;
        }
        c completableEmitter = this.emitter;
        Exception exception = task.m();
        // A failed task with no exception does not reach the emitter; the throw below ends that
        // path with a NullPointerException.
        if (exception != null) {
            completableEmitter.a(exception);
        } else {
            j_2.f();
            throw null;
        }
    }
}
