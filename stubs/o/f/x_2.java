package o.f;

import io.reactivex.SingleEmitter;

/** Stand-in for RxJava's shrunk SingleEmitter, handing on to the real one. */
public class x_2<T> {
    private final SingleEmitter<T> emitter;

    x_2(SingleEmitter<T> emitter) {
        this.emitter = emitter;
    }

    /** onSuccess. */
    public void c(T value) {
        emitter.onSuccess(value);
    }

    /** onError. */
    public void a(Throwable error) {
        emitter.onError(error);
    }
}
