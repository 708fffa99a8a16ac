package o.f;

/** Stand-in for RxJava's shrunk SingleOnSubscribe. */
public interface z<T> {
    void a(x_2<T> emitter) throws Exception;
}
