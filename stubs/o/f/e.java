package o.f;

/** Stand-in for RxJava's shrunk CompletableOnSubscribe. */
public interface e {
    void a(c emitter) throws Exception;
}
