package o.f;

import io.reactivex.Flowable;

import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;

/** Stand-in for RxJava's shrunk Flowable: a real io.reactivex.Flowable. */
public class h<T> extends Flowable<T> {
    private final Publisher<T> source;

    public h(Publisher<T> source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(Subscriber<? super T> subscriber) {
        source.subscribe(subscriber);
    }
}
