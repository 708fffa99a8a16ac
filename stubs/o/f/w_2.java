package o.f;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;
import io.reactivex.functions.Consumer;

/**
 * Stand-in for RxJava's shrunk Single: a real io.reactivex.Single, with the members the app calls
 * under the names it calls.
 */
public class w_2<T> extends Single<T> {
    private final SingleSource<T> source;

    public w_2(SingleSource<T> source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(SingleObserver<? super T> observer) {
        source.subscribe(observer);
    }

    /** Single.create. */
    public static <T> w_2<T> c(z<T> source) {
        return new w_2<>(Single.create(emitter -> source.a(new x_2<>(emitter))));
    }

    /** subscribe(onSuccess, onError). */
    public final o.f.c0.b M(Consumer<? super T> onSuccess, Consumer<? super Throwable> onError) {
        return new o.f.c0.b(subscribe(onSuccess, onError));
    }
}
