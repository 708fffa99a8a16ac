/*
 * Each helper hears its first callback during subscription on the subscribing thread, because the
 * in-memory Query calls listeners synchronously, where the real client delivers them later on the
 * main thread.
 */
package n.a;

import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Maybe;

import java.util.Map;

/**
 * Stand-in for RxFirebase's shrunk database helpers (the library is not served): each database
 * call as a real Rx type. Listening ends when the subscriber disposes.
 */
public final class b {
    private b() {
    }

    /** observeChildEvent: each child added, changed or removed under the query. */
    public static Flowable<a<DataSnapshot>> a(Query query) {
        return Flowable.create(emitter -> {
            ChildEventListener listener = query.addChildEventListener(new ChildEventListener() {
                @Override
                public void onChildAdded(DataSnapshot snapshot, String previousChildName) {
                    // The previous child name is dropped here, though the real RxFirebase child
                    // event keeps it.
                    emitter.onNext(new a<>(snapshot, a.EventType.ADDED));
                }

                @Override
                public void onChildChanged(DataSnapshot snapshot, String previousChildName) {
                    emitter.onNext(new a<>(snapshot, a.EventType.CHANGED));
                }

                @Override
                public void onChildRemoved(DataSnapshot snapshot) {
                    emitter.onNext(new a<>(snapshot, a.EventType.REMOVED));
                }

                @Override
                public void onCancelled(DatabaseError error) {
                    emitter.onError(error.g());
                }
            });
            emitter.setCancellable(() -> query.removeEventListener(listener));
        }, BackpressureStrategy.BUFFER);
    }

    /** observeSingleValueEvent: the snapshot once where data exists, empty where none. */
    public static Maybe<DataSnapshot> c(Query query) {
        return Maybe.create(emitter -> query.c(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                if (snapshot.c()) {
                    emitter.onSuccess(snapshot);
                } else {
                    emitter.onComplete();
                }
            }

            @Override
            public void onCancelled(DatabaseError error) {
                emitter.onError(error.g());
            }
        }));
    }

    /** observeValueEvent: the value now, then after each change. */
    public static Flowable<DataSnapshot> d(Query query) {
        return Flowable.create(emitter -> {
            ValueEventListener listener = query.addValueEventListener(new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot snapshot) {
                    emitter.onNext(snapshot);
                }

                @Override
                public void onCancelled(DatabaseError error) {
                    emitter.onError(error.g());
                }
            });
            emitter.setCancellable(() -> query.removeEventListener(listener));
        }, BackpressureStrategy.BUFFER);
    }

    /** setValue: completes once written. */
    public static Completable f(DatabaseReference reference, Object value) {
        return Completable.create(emitter -> reference.F(value)
                .addOnSuccessListener(ignored -> emitter.onComplete()).addOnFailureListener(emitter::onError));
    }

    /** updateChildren: completes once written. */
    public static Completable g(DatabaseReference reference, Map<String, Object> children) {
        return Completable.create(emitter -> reference.updateChildren(children)
                .addOnSuccessListener(ignored -> emitter.onComplete()).addOnFailureListener(emitter::onError));
    }
}
