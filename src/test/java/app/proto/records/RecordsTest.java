/*
 * Checks generated message classes against protobuf's DynamicMessage encoding. Each test builds
 * the expected message by field name with dynamic and passes it through check for the byte,
 * unknown-field and truncation checks. It then compares the parsed result with one built through
 * the class's own builder, tracing the merge rules for scalars, repeated fields and nested
 * messages.
 */
package app.proto.records;

import static app.names.WireCheck.check;
import static app.names.WireCheck.dynamic;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.google.protobuf.ByteString;
import com.google.protobuf.Duration;
import com.google.protobuf.DynamicMessage;

import java.util.List;

import org.junit.Test;

public class RecordsTest {
    private static DynamicMessage record2(String data, int count, String label, boolean flag) {
        return dynamic(Record2.getDescriptor(), "data", ByteString.copyFromUtf8(data), "count", count,
                "label", label, "flag", flag);
    }

    @Test
    public void pingKeepsOnlyUnknownFields() throws Exception {
        // check appends unknown field 99 only to its own copy of the bytes; the message it returns
        // is parsed from the empty encoding, so it writes nothing.
        Ping ping = check(Ping.parser(), dynamic(Ping.getDescriptor()));
        assertEquals(0, ping.getSerializedSize());
    }

    @Test
    public void recordRoundTrips() throws Exception {
        // 1L << 40 is 1099511627776, beyond the int range, so the count field must carry a 64-bit
        // value intact.
        Record record = check(Record.parser(), dynamic(Record.getDescriptor(), "label", "l", "count", 1L << 40));
        assertEquals(1L << 40, record.getCount());
        assertEquals(record, Record.newBuilder().setLabel("l").setCount(1L << 40).build());
    }

    @Test
    public void record2RoundTrips() throws Exception {
        Record2 record = check(Record2.parser(), record2("d", 300, "x", true));
        assertEquals(300, record.getCount());
        assertTrue(record.getFlag());
        // The merged bytes carry only the label "x": the empty data, zero count and false flag are
        // not written, so the values set before the merge stay and the result is expected to equal
        // the full record.
        Record2 built = Record2.newBuilder().setData(ByteString.copyFromUtf8("d")).setCount(300).setFlag(true)
                .mergeFrom(Record2.parser().parseFrom(record2("", 0, "x", false).toByteArray())).build();
        assertEquals(record, built);
    }

    @Test
    public void recordListRoundTripsAndMergeAppends() throws Exception {
        RecordList list = check(RecordList.parser(), dynamic(RecordList.getDescriptor(),
                "records", List.of(record2("a", 1, "", false), record2("b", 2, "", true))));
        assertEquals(2, list.getRecordsList().size());
        // Merging a repeated field appends, so merging the list into its own builder gives four
        // records, the copies at indexes 2 and 3, while list itself still holds two.
        RecordList twice = list.toBuilder().mergeFrom(list).build();
        assertEquals(4, twice.getRecordsList().size());
        assertEquals(list.getRecordsList(), twice.getRecordsList().subList(2, 4));
        assertEquals(2, list.getRecordsList().size());
    }

    @Test
    public void textMessageRoundTrips() throws Exception {
        TextMessage message = check(TextMessage.parser(), dynamic(TextMessage.getDescriptor(), "value", "v"));
        assertEquals("v", message.getValue());
        assertEquals(message, TextMessage.newBuilder().setValue("v").build());
    }

    @Test
    public void timedMessageRoundTripsWithADuration() throws Exception {
        Duration duration = Duration.newBuilder().setSeconds(5).setNanos(3).build();
        TimedMessage timed = check(TimedMessage.parser(),
                dynamic(TimedMessage.getDescriptor(), "label", "t", "duration", duration));
        assertEquals("t", timed.getLabel());
        assertEquals(duration, timed.getDuration());
        // mergeDuration merges into the duration already set, so 5 seconds and then 3 nanos
        // combine into 5s 3ns; merging timed on top leaves the same values.
        TimedMessage merged = TimedMessage.newBuilder().mergeDuration(Duration.newBuilder().setSeconds(5).build())
                .mergeDuration(Duration.newBuilder().setNanos(3).build()).mergeFrom(timed).build();
        assertEquals(timed, merged);

        // Merging even the default Duration marks the field present, so zero differs from the
        // default instance, which has no duration.
        TimedMessage zero = TimedMessage.newBuilder().mergeDuration(Duration.getDefaultInstance()).build();
        assertTrue(zero.hasDuration());
        assertFalse(TimedMessage.getDefaultInstance().hasDuration());
        assertNotEquals(TimedMessage.getDefaultInstance(), zero);
    }
}
