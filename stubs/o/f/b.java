package o.f;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.CompletableSource;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

/**
 * Stand-in for RxJava's shrunk Completable: a real io.reactivex.Completable, with the members the
 * app calls under the names it calls.
 */
public class b extends Completable {
    private final CompletableSource source;

    public b(CompletableSource source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        source.subscribe(observer);
    }

    /** Completable.create. */
    public static b g(e source) {
        return new b(Completable.create(emitter -> source.a(new c(emitter))));
    }

    /** subscribe(onComplete). */
    public final o.f.c0.b p(Action onComplete) {
        return new o.f.c0.b(subscribe(onComplete));
    }

    /** subscribe(onComplete, onError). */
    public final o.f.c0.b q(Action onComplete, Consumer<? super Throwable> onError) {
        return new o.f.c0.b(subscribe(onComplete, onError));
    }
}
