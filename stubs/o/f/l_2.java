package o.f;

import io.reactivex.Maybe;
import io.reactivex.MaybeObserver;
import io.reactivex.MaybeSource;

/** Stand-in for RxJava's shrunk Maybe: a real io.reactivex.Maybe. */
public class l_2<T> extends Maybe<T> {
    private final MaybeSource<T> source;

    public l_2(MaybeSource<T> source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(MaybeObserver<? super T> observer) {
        source.subscribe(observer);
    }
}
