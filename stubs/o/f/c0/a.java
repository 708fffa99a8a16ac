package o.f.c0;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/** Stand-in for RxJava's shrunk CompositeDisposable, handing on to the real one. */
public class a {
    private final CompositeDisposable disposables = new CompositeDisposable();

    /** add. */
    public boolean b(Disposable disposable) {
        return disposables.add(disposable);
    }

    /** clear: disposes of all it holds. */
    public void h() {
        disposables.clear();
    }
}
