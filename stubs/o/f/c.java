package o.f;

import io.reactivex.CompletableEmitter;

/** Stand-in for RxJava's shrunk CompletableEmitter, handing on to the real one. */
public class c {
    private final CompletableEmitter emitter;

    c(CompletableEmitter emitter) {
        this.emitter = emitter;
    }

    /** onComplete. */
    public void b() {
        emitter.onComplete();
    }

    /** onError. */
    public void a(Throwable error) {
        emitter.onError(error);
    }
}
