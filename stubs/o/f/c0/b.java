package o.f.c0;

import io.reactivex.disposables.Disposable;

/** Stand-in for RxJava's shrunk Disposable, handing on to the real one. */
public class b implements Disposable {
    private final Disposable disposable;

    public b(Disposable disposable) {
        this.disposable = disposable;
    }

    @Override
    public void dispose() {
        disposable.dispose();
    }

    @Override
    public boolean isDisposed() {
        return disposable.isDisposed();
    }
}
