package com.google.firebase.database;

import java.util.List;
import java.util.Map;

/**
 * Stand-in for Firebase's Query: a location in the in-memory tree that can be read once or
 * listened to until the listener is removed.
 */
public class Query {
    final FirebaseDatabase database;
    final List<String> path;

    Query(FirebaseDatabase database, List<String> path) {
        this.database = database;
        this.path = path;
    }

    /** Hears the value at this location once. */
    public void c(ValueEventListener listener) {
        listener.onDataChange(snapshot(database.get(path)));
    }

    /** Hears the value now, then after each change. */
    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        database.register(new Registration(listener) {
            @Override
            void heard(Object before, Object after) {
                listener.onDataChange(snapshot(after));
            }
        });
        return listener;
    }

    /** Hears each child there now as added, then each child added, changed or removed. */
    public ChildEventListener addChildEventListener(ChildEventListener listener) {
        database.register(new Registration(listener) {
            @Override
            void heard(Object before, Object after) {
                Map<?, ?> old = before instanceof Map ? (Map<?, ?>) before : Map.of();
                Map<?, ?> now = after instanceof Map ? (Map<?, ?>) after : Map.of();
                for (Map.Entry<?, ?> child : old.entrySet()) {
                    if (!now.containsKey(child.getKey())) {
                        listener.onChildRemoved(new DataSnapshot((String) child.getKey(), child.getValue()));
                    }
                }
                String previous = null;
                for (Map.Entry<?, ?> child : now.entrySet()) {
                    DataSnapshot snapshot = new DataSnapshot((String) child.getKey(), child.getValue());
                    if (!old.containsKey(child.getKey())) {
                        listener.onChildAdded(snapshot, previous);
                    } else if (!old.get(child.getKey()).equals(child.getValue())) {
                        listener.onChildChanged(snapshot, previous);
                    }
                    previous = (String) child.getKey();
                }
            }
        });
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        database.unregister(listener);
    }

    public void removeEventListener(ChildEventListener listener) {
        database.unregister(listener);
    }

    DataSnapshot snapshot(Object node) {
        return new DataSnapshot(path.isEmpty() ? null : path.get(path.size() - 1), node);
    }

    /** A lasting listener at this location, with the data it last heard. */
    abstract class Registration {
        private final Object listener;
        private Object seen;

        Registration(Object listener) {
            this.listener = listener;
        }

        Object listener() {
            return listener;
        }

        List<String> path() {
            return path;
        }

        Object seen() {
            return seen;
        }

        void changed(Object before, Object after) {
            seen = after;
            heard(before, after);
        }

        abstract void heard(Object before, Object after);
    }
}
