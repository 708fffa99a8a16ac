/*
 * Adapts Firebase Storage, Realtime Database and Messaging calls to RxJava types so callers can
 * chain them. Most methods null-check the receiver and arguments with Kotlin Intrinsics, which
 * throw on null, and hand off to the helpers d and n.a.b, returning what those give. valueSingle,
 * subscribeToTopic and unsubscribeFromTopic instead build their own Single or Completable and
 * bridge a callback through a listener class that settles the emitter. toMap is the only method
 * that returns plain data, flattening a snapshot's children into a map.
 */
package com.peldanix.chat.extensions;

import android.net.Uri;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.Query;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.storage.FileDownloadTask;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;

import io.reactivex.Completable;
import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;
import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import n.a.d;

public final class FirebaseRxExtensionsKt {
    /**
     * Returns a Maybe rather than a Single, and checkExpressionValueIsNotNull throws if d.a gives
     * null instead of a stream.
     */
    public static final Maybe<Uri> getDownloadUrlSingle(StorageReference $receiver) {
        Intrinsics.checkParameterIsNotNull($receiver, "receiver$0");
        Maybe<Uri> downloadUrl = d.a($receiver);
        Intrinsics.checkExpressionValueIsNotNull(downloadUrl, "RxFirebaseStorage.getDownloadUrl(this)");
        return downloadUrl;
    }

    /**
     * Nothing is registered until a subscription: each subscriber passes a new SingleValueListener
     * wrapping its emitter to the query's c method, and that listener settles the Single.
     */
    public static final Single<Boolean> valueSingle(final Query $receiver) {
        Intrinsics.checkParameterIsNotNull($receiver, "receiver$0");
        Single single = Single.create(new SingleOnSubscribe() {
            @Override
            public final void subscribe(SingleEmitter emitter) {
                Intrinsics.checkParameterIsNotNull(emitter, "emitter");
                $receiver.c(new SingleValueListener(emitter));
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(single, "Single.create { emitter \u2026       }\n        })\n    }");
        return single;
    }

    /**
     * The uri is null-checked before d.c sees it, so a null uri fails at call time rather than on
     * subscription.
     */
    public static final Single<UploadTask.TaskSnapshot> putFileSingle(StorageReference $receiver, Uri uri) {
        Intrinsics.checkParameterIsNotNull($receiver, "receiver$0");
        Intrinsics.checkParameterIsNotNull(uri, "uri");
        Single<UploadTask.TaskSnapshot> result = d.c($receiver, uri);
        Intrinsics.checkExpressionValueIsNotNull(result, "RxFirebaseStorage.putFile(this, uri)");
        return result;
    }

    /**
     * Emits each item from n.a.b.a wrapped in n.a.a, while observeValueEvent emits bare snapshots.
     */
    public static final Flowable<n.a.a<DataSnapshot>> observeChildEvents(Query $receiver) {
        Intrinsics.checkParameterIsNotNull($receiver, "receiver$0");
        Flowable<n.a.a<DataSnapshot>> observable = n.a.b.a($receiver);
        Intrinsics.checkExpressionValueIsNotNull(observable, "RxFirebaseDatabase.observeChildEvent(this)");
        return observable;
    }

    public static final Maybe<DataSnapshot> observeSingleValueEvent(Query $receiver) {
        Intrinsics.checkParameterIsNotNull($receiver, "receiver$0");
        Maybe<DataSnapshot> observable = n.a.b.c($receiver);
        Intrinsics.checkExpressionValueIsNotNull(observable, "RxFirebaseDatabase.observeSingleValueEvent(this)");
        return observable;
    }

    public static final Single<FileDownloadTask.TaskSnapshot> getFileSingle(StorageReference $receiver, File file) {
        Intrinsics.checkParameterIsNotNull($receiver, "receiver$0");
        Intrinsics.checkParameterIsNotNull(file, "file");
        Single<FileDownloadTask.TaskSnapshot> result = d.b($receiver, file);
        Intrinsics.checkExpressionValueIsNotNull(result, "RxFirebaseStorage.getFile(this, file)");
        return result;
    }

    /**
     * Lazy like valueSingle: each subscription issues a new request through FirebaseMessaging.a(),
     * not through the receiver, which is only null-checked. SubscribeTaskListener then completes
     * or fails the Completable from the task result.
     */
    public static final Completable subscribeToTopic(FirebaseMessaging $receiver, final String topicId) {
        Intrinsics.checkParameterIsNotNull($receiver, "receiver$0");
        Intrinsics.checkParameterIsNotNull(topicId, "topicId");
        Completable completable = Completable.create(new CompletableOnSubscribe() {
            @Override
            public final void subscribe(CompletableEmitter emitter) {
                Intrinsics.checkParameterIsNotNull(emitter, "emitter");
                FirebaseMessaging.a().c(topicId).c(new SubscribeTaskListener<>(emitter));
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(completable, "Completable.create { emi\u2026      }\n\n\n        }\n    }");
        return completable;
    }

    /**
     * Same shape as subscribeToTopic, but it calls d on the instance and reports through
     * UnsubscribeTaskListener.
     */
    public static final Completable unsubscribeFromTopic(FirebaseMessaging $receiver, final String topicId) {
        Intrinsics.checkParameterIsNotNull($receiver, "receiver$0");
        Intrinsics.checkParameterIsNotNull(topicId, "topicId");
        Completable completable = Completable.create(new CompletableOnSubscribe() {
            @Override
            public final void subscribe(CompletableEmitter emitter) {
                Intrinsics.checkParameterIsNotNull(emitter, "emitter");
                FirebaseMessaging.a().d(topicId).c(new UnsubscribeTaskListener<>(emitter));
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(completable, "Completable.create { emi\u2026      }\n\n\n        }\n    }");
        return completable;
    }

    /**
     * Builds an insertion-ordered map from the children that d() yields, skipping any child whose
     * key f() or value h() is null, and an empty snapshot gives an empty map. Example: children
     * a=1, b=null and c="x" give {a=1, c=x}.
     */
    public static final Map<String, Object> toMap(DataSnapshot dataSnapshot) {
        Intrinsics.checkParameterIsNotNull(dataSnapshot, "receiver$0");
        Map<String, Object> map = new LinkedHashMap<>();
        for (DataSnapshot snapshot : dataSnapshot.d()) {
            Intrinsics.checkExpressionValueIsNotNull(snapshot, "snapshot");
            String key = snapshot.f();
            if (key != null) {
                Object value = snapshot.h();
                if (value != null) {
                    Intrinsics.checkExpressionValueIsNotNull(key, "key");
                    Intrinsics.checkExpressionValueIsNotNull(value, "value");
                    map.put(key, value);
                }
            }
        }
        return map;
    }

    public static final Completable updateChildrenCompletable(DatabaseReference $receiver, Map<String, ? extends Object> map) {
        Intrinsics.checkParameterIsNotNull($receiver, "receiver$0");
        Intrinsics.checkParameterIsNotNull(map, "map");
        // The raw Map cast passes the wildcard-typed map on to n.a.b.g unchanged.
        Completable completable = n.a.b.g($receiver, (Map) map);
        Intrinsics.checkExpressionValueIsNotNull(completable, "RxFirebaseDatabase.updateChildren(this, map)");
        return completable;
    }

    /**
     * obj is not null-checked, so a null value goes straight to n.a.b.f.
     */
    public static final Completable setValueCompletable(DatabaseReference $receiver, Object obj) {
        Intrinsics.checkParameterIsNotNull($receiver, "receiver$0");
        Completable completable = n.a.b.f($receiver, obj);
        Intrinsics.checkExpressionValueIsNotNull(completable, "RxFirebaseDatabase.setValue(this, value)");
        return completable;
    }

    public static final Flowable<DataSnapshot> observeValueEvent(Query $receiver) {
        Intrinsics.checkParameterIsNotNull($receiver, "receiver$0");
        Flowable<DataSnapshot> observable = n.a.b.d($receiver);
        Intrinsics.checkExpressionValueIsNotNull(observable, "RxFirebaseDatabase.observeValueEvent(this)");
        return observable;
    }
}
