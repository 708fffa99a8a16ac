package n.a;

/** Stand-in for RxFirebase's shrunk child event: a child's snapshot and what happened to it. */
public class a<T> {
    public enum EventType {
        ADDED, CHANGED, REMOVED
    }

    private final T value;
    private final EventType eventType;

    a(T value, EventType eventType) {
        this.value = value;
        this.eventType = eventType;
    }

    public T getValue() {
        return value;
    }

    public EventType getEventType() {
        return eventType;
    }
}
