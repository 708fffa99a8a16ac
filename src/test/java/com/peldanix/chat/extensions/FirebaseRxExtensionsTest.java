/*
 * Tests the Rx wrappers over the Firebase database, storage and messaging APIs under Robolectric.
 * The database tests work on paths reached through the at helper. Their reads cover single values,
 * a continuous value stream and child events, and their writes cover set and update, including
 * refused keys. The storage and topic tests check both a success and the error each wrapper emits
 * on bad input.
 */
package com.peldanix.chat.extensions;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.net.Uri;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseException;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageException;
import com.google.firebase.storage.StorageReference;

import io.reactivex.subscribers.TestSubscriber;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FirebaseRxExtensionsTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private static DatabaseReference at(String path) {
        return FirebaseDatabase.getInstance().getReference().child(path);
    }

    @Test
    public void valueSingleTellsWhetherDataExists() {
        at("single/present").F("yes");
        // valueSingle is expected to emit true for single/present and false for single/absent, a
        // path the test leaves untouched.
        FirebaseRxExtensionsKt.valueSingle(at("single/present")).test().assertValue(true);
        FirebaseRxExtensionsKt.valueSingle(at("single/absent")).test().assertValue(false);
    }

    @Test
    public void observeSingleValueEventGivesTheSnapshotOnce() {
        at("once").F(Map.of("a", 1));
        // The integer 1 is expected back as the Long 1L; for "never", a path with no data, the
        // stream must complete without emitting any snapshot.
        DataSnapshot snapshot = FirebaseRxExtensionsKt.observeSingleValueEvent(at("once")).test().assertComplete().values().get(0);
        assertEquals(Map.of("a", 1L), snapshot.h());
        FirebaseRxExtensionsKt.observeSingleValueEvent(at("never")).test().assertNoValues().assertComplete();
    }

    @Test
    public void observeValueEventFollowsChangesUntilDisposed() {
        at("value").F("first");
        // The subscription must deliver the current value "first" and then "second"; nothing at
        // another path is heard, and "third", which comes after dispose, is not heard either.
        TestSubscriber<DataSnapshot> values = FirebaseRxExtensionsKt.observeValueEvent(at("value")).test();
        FirebaseDatabase.getInstance().getReference().child("value").F("second");
        at("elsewhere").F("ignored");
        values.dispose();
        at("value").F("third");
        List<Object> heard = new ArrayList<>();
        values.values().forEach(snapshot -> heard.add(snapshot.h()));
        assertEquals(List.of("first", "second"), heard);
    }

    @Test
    public void observeChildEventsReportsAddedChangedAndRemoved() {
        at("children/a").F(1);
        // Trace: the existing child a is reported ADDED at subscription, then b ADDED with 2, a
        // CHANGED to 3, b REMOVED with its last value 2, and a CHANGED again when its value
        // becomes the map {deeper=4}.
        TestSubscriber<n.a.a<DataSnapshot>> events = FirebaseRxExtensionsKt.observeChildEvents(at("children")).test();
        at("children/b").F(2);
        at("children/a").F(3);
        at("children/b").F(null);
        at("children/a/deeper").F(4);
        List<String> heard = new ArrayList<>();
        events.values().forEach(event -> heard.add(event.getEventType() + " " + event.getValue().f() + "=" + event.getValue().h()));
        assertEquals(List.of("ADDED a=1", "ADDED b=2", "CHANGED a=3", "REMOVED b=2", "CHANGED a={deeper=4}"), heard);
        events.dispose();
        // Nothing more arrives after dispose, so the count stays at the five events above.
        at("children/c").F(5);
        assertEquals(5, events.values().size());
    }

    @Test
    public void toMapKeepsTheDirectChildrenInKeyOrder() {
        Map<String, Object> value = new LinkedHashMap<>();
        value.put("b", "x");
        value.put("a", Map.of("inner", true));
        value.put("10", 1.5);
        value.put("2", 7);
        at("map").F(value);
        Map<String, Object> map = FirebaseRxExtensionsKt.toMap(FirebaseRxExtensionsKt.observeSingleValueEvent(at("map")).blockingGet());
        // Numeric keys come first, ordered by value, then string keys: "2" precedes "10" although
        // "10" sorts first as a string, whatever the insertion order b, a, 10, 2.
        assertEquals(List.of("2", "10", "a", "b"), new ArrayList<>(map.keySet()));
        assertEquals(7L, map.get("2"));
        assertEquals(Map.of("inner", true), map.get("a"));
    }

    @Test
    public void writesCompleteAndRefusedKeysError() {
        FirebaseRxExtensionsKt.setValueCompletable(at("write"), Map.of("keep", 1, "x", Map.of("y", 2))).test().assertComplete();
        // The path key "x/y" changes only the nested y from 2 to 3 and adds new, while keep stays
        // in place.
        FirebaseRxExtensionsKt.updateChildrenCompletable(at("write"), Map.of("x/y", 3, "new", "n")).test().assertComplete();
        assertEquals(Map.of("keep", 1L, "x", Map.of("y", 3L), "new", "n"),
                FirebaseRxExtensionsKt.observeSingleValueEvent(at("write")).blockingGet().h());
        // Keys containing "." or "#" are not allowed in the database, so both writes must fail
        // with DatabaseException; the 3 remaining keys show that neither write changed the data.
        FirebaseRxExtensionsKt.setValueCompletable(at("write"), Map.of("a.b", 1)).test().assertError(DatabaseException.class);
        FirebaseRxExtensionsKt.updateChildrenCompletable(at("write"), Map.of("a#b", 1)).test().assertError(DatabaseException.class);
        assertEquals(3, ((Map<?, ?>) FirebaseRxExtensionsKt.observeSingleValueEvent(at("write")).blockingGet().h()).size());
    }

    @Test
    public void filesGoUpAndComeBack() throws Exception {
        File source = folder.newFile("photo.jpg");
        Files.write(source.toPath(), "picture".getBytes(StandardCharsets.UTF_8));
        StorageReference photo = FirebaseStorage.getInstance().getReference().child("images").child("photo.jpg");
        // The file holds the seven UTF-8 bytes of "picture", so seven bytes must be transferred.
        assertEquals(7, FirebaseRxExtensionsKt.putFileSingle(photo, Uri.fromFile(source)).blockingGet().getBytesTransferred());
        File copy = folder.newFile("copy.jpg");
        FirebaseRxExtensionsKt.getFileSingle(photo, copy).test().assertComplete();
        assertArrayEquals(Files.readAllBytes(source.toPath()), Files.readAllBytes(copy.toPath()));
        assertTrue(FirebaseRxExtensionsKt.getDownloadUrlSingle(photo).blockingGet().toString().endsWith("images/photo.jpg"));

        StorageReference missing = FirebaseStorage.getInstance().getReference().child("missing");
        // Nothing was uploaded to "missing", so both the download and the URL lookup must fail
        // with StorageException.
        FirebaseRxExtensionsKt.getFileSingle(missing, copy).test().assertError(StorageException.class);
        FirebaseRxExtensionsKt.getDownloadUrlSingle(missing).test().assertError(StorageException.class);
    }

    @Test
    public void topicsAreSubscribedAndBadNamesError() {
        FirebaseMessaging messaging = FirebaseMessaging.a();
        FirebaseRxExtensionsKt.subscribeToTopic(messaging, "news").test().assertComplete();
        assertTrue(messaging.getTopics().contains("news"));
        FirebaseRxExtensionsKt.unsubscribeFromTopic(messaging, "news").test().assertComplete();
        assertEquals(false, messaging.getTopics().contains("news"));
        // A name with a space and "!", and an empty name, must be rejected as an
        // IllegalArgumentException emitted in the stream rather than thrown.
        FirebaseRxExtensionsKt.subscribeToTopic(messaging, "bad topic!").test().assertError(IllegalArgumentException.class);
        FirebaseRxExtensionsKt.unsubscribeFromTopic(messaging, "").test().assertError(IllegalArgumentException.class);
    }
}
