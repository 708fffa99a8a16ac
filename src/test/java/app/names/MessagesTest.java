/*
 * Round-trip tests for generated protobuf messages. Most tests build a DynamicMessage from field
 * names and values, hand it to WireCheck.check with a generated parser, and compare the typed
 * message it returns with one made by the generated builder, by field and by equality. Messages
 * built by marked() carry an undeclared field, so the tests can show it survives parsing and
 * merging. The last tests pin merge rules: unset scalars never overwrite, sub-message presence
 * counts in equality, repeated fields append, and map values replace by key.
 */
package app.names;

import static app.names.WireCheck.check;
import static app.names.WireCheck.dynamic;
import static app.names.WireCheck.reflective;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.proto.records.Record;
import app.proto.records.Record2;
import app.proto.records.RecordList;
import app.proto.records.TextMessage;
import app.proto.records.TimedMessage;

import com.google.protobuf.ByteString;
import com.google.protobuf.Duration;
import com.google.protobuf.DynamicMessage;
import com.google.protobuf.UnknownFieldSet;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class MessagesTest {
    /**
     * Field 5 holding varint 42 is the only unknown field a marked() message carries, so comparing
     * getUnknownFields with MARK shows it came through intact.
     */
    private static final UnknownFieldSet MARK = UnknownFieldSet.newBuilder()
            .addField(5, UnknownFieldSet.Field.newBuilder().addVarint(42).build()).build();

    private static DynamicMessage marked(com.google.protobuf.Descriptors.Descriptor type) {
        return DynamicMessage.newBuilder(type).setUnknownFields(MARK).build();
    }

    private static DynamicMessage span(int start, int end) {
        return dynamic(Pair.Span.getDescriptor(), "start", start, "end", end);
    }

    @Test
    public void textRecordRoundTrips() throws Exception {
        TextRecord record = check(TextRecord.parser(),
                dynamic(TextRecord.getDescriptor(), "count", 3, "text", "héllo"));
        assertEquals(3, record.getCount());
        assertEquals("héllo", record.getText());
        // Merging the parsed record over a builder that already holds count 3 must give back the
        // same record.
        assertEquals(record, TextRecord.newBuilder().setCount(3).mergeFrom(record).build());
    }

    @Test
    public void pageBundleRoundTripsWithHeaderAndFooter() throws Exception {
        PageBundle page = check(PageBundle.getDefaultInstance().getParserForType(), dynamic(PageBundle.getDescriptor(),
                "key", ByteString.copyFromUtf8("k"), "page_count", 9,
                "header", marked(Header.getDescriptor()),
                "footer", dynamic(TextRecord.getDescriptor(), "count", 2, "text", "end")));
        assertEquals("k", page.getKey().toStringUtf8());
        assertEquals(9, page.getPageCount());
        assertEquals(MARK, page.getHeader().getUnknownFields());
        assertEquals("end", page.getFooter().getText());
        // Equality with the parsed page needs mergeHeader to carry the header's unknown field MARK
        // across.
        PageBundle built = PageBundle.newBuilder().setKey(page.getKey()).setPageCount(9)
                .mergeHeader(page.getHeader()).mergeFooter(page.getFooter()).build();
        assertEquals(page, built);
    }

    @Test
    public void pairAndSpanRoundTrip() throws Exception {
        Pair pair = check(Pair.parser(), dynamic(Pair.getDescriptor(),
                "first_span", span(1, 2), "second_span", span(3, 0)));
        assertEquals(2, pair.getFirstSpan().getEnd());
        assertEquals(3, pair.getSecondSpan().getStart());
        // The second span sets start only. span(3, 0) gave end the default 0, so a Span without
        // end must equal it.
        Pair built = Pair.newBuilder()
                .setFirstSpan(Pair.Span.newBuilder().setStart(1).setEnd(2).build())
                .setSecondSpan(Pair.Span.newBuilder().setStart(3).build()).build();
        assertEquals(pair, built);
        // assertSame requires the holder to hand back the very instance it was given.
        assertSame(pair, new OptionsHolder(pair).getOptions());
    }

    @Test
    public void settingsMessageRoundTripsEveryField() throws Exception {
        // This map entry of attributes uses key 4 and maps it to a NameList carrying only MARK.
        // putAttributes(4, ...) adds the same pair below.
        DynamicMessage entry = dynamic(CacheProto.attributesKey, "key", 4, "value", marked(NameList.getDescriptor()));
        SettingsMessage settings = check(SettingsMessage.parser(), dynamic(SettingsMessage.getDescriptor(),
                "names", Arrays.asList("a", "b"), "attributes", List.of(entry),
                "payload", ByteString.copyFromUtf8("p"), "first", marked(KeyInfo.getDescriptor()),
                "second", marked(KeyInfo.getDescriptor()),
                "options", dynamic(Pair.getDescriptor(), "first_span", span(5, 6)), "priority", 7));
        assertEquals(Arrays.asList("a", "b"), settings.getNamesList());
        assertEquals(MARK, settings.getSecond().getUnknownFields());
        assertEquals(6, settings.getOptions().getFirstSpan().getEnd());
        SettingsMessage built = SettingsMessage.newBuilder().addNames("a").addNames("b")
                .putAttributes(4, NameList.getDefaultInstance().toBuilder().setUnknownFields(MARK).build())
                .setPayload(settings.getPayload()).mergeFirst(settings.getFirst()).mergeSecond(settings.getSecond())
                .setOptions(settings.getOptions()).setPriority(7).build();
        assertEquals(settings, built);
        // Equal messages must also hash alike, map and repeated fields included.
        assertEquals(settings.hashCode(), built.hashCode());
    }

    @Test
    public void descriptorDrivenCallsMatchDynamicMessages() throws Exception {
        // Each reflective call pairs a generated builder with a DynamicMessage of the same type,
        // covering every message type this test uses.
        DynamicMessage record = dynamic(TextRecord.getDescriptor(), "count", 2, "text", "end");
        reflective(TextRecord.newBuilder(), record);
        reflective(PageBundle.newBuilder(), dynamic(PageBundle.getDescriptor(), "key", ByteString.copyFromUtf8("k"),
                "page_count", 9, "header", marked(Header.getDescriptor()), "footer", record));
        DynamicMessage pair = dynamic(Pair.getDescriptor(), "first_span", span(1, 2), "second_span", span(3, 0));
        reflective(Pair.newBuilder(), pair);
        reflective(SettingsMessage.newBuilder(), dynamic(SettingsMessage.getDescriptor(),
                "names", List.of("a", "b"), "attributes",
                List.of(dynamic(CacheProto.attributesKey, "key", 4, "value", marked(NameList.getDescriptor()))),
                "payload", ByteString.copyFromUtf8("p"), "first", marked(KeyInfo.getDescriptor()),
                "second", marked(KeyInfo.getDescriptor()), "options", pair, "priority", 7));
        // 1L << 40 is 1099511627776, which is beyond int range, so Record's count must hold a
        // 64-bit value.
        reflective(Record.newBuilder(), dynamic(Record.getDescriptor(), "label", "l", "count", 1L << 40));
        DynamicMessage record2 = dynamic(Record2.getDescriptor(), "data", ByteString.copyFromUtf8("d"),
                "count", 300, "label", "x", "flag", true);
        reflective(Record2.newBuilder(), record2);
        reflective(RecordList.newBuilder(), dynamic(RecordList.getDescriptor(), "records", List.of(record2, record2)));
        reflective(TextMessage.newBuilder(), dynamic(TextMessage.getDescriptor(), "value", "v"));
        reflective(TimedMessage.newBuilder(), dynamic(TimedMessage.getDescriptor(), "label", "t",
                "duration", Duration.newBuilder().setSeconds(5).setNanos(3).build()));
    }

    @Test
    public void mergeNeverResetsToADefault() {
        TextRecord five = TextRecord.newBuilder().setCount(5).build();
        assertEquals(5, TextRecord.newBuilder(five).mergeFrom(TextRecord.newBuilder().build()).build().getCount());
        // Start 1 and end 9, merged with a span that sets only start 5, gives start 5 and end 9.
        // The source's unset end does not reset the target to 0.
        Pair.Span span = Pair.Span.newBuilderFrom(Pair.Span.newBuilder().setStart(1).setEnd(9).build())
                .mergeFrom(Pair.Span.newBuilder().setStart(5).build()).build();
        assertEquals(5, span.getStart());
        assertEquals(9, span.getEnd());
        // Merging a page that sets only key keeps page count 4. Likewise, merging names below
        // keeps priority 3.
        PageBundle page = PageBundle.newBuilder().setPageCount(4).build().toBuilder()
                .mergeFrom(PageBundle.newBuilder().setKey(ByteString.copyFromUtf8("x")).build()).build();
        assertEquals(4, page.getPageCount());
        SettingsMessage settings = SettingsMessage.newBuilderFrom(SettingsMessage.newBuilder().setPriority(3).build())
                .mergeFrom(SettingsMessage.newBuilder().addNames("n").build()).build();
        assertEquals(3, settings.getPriority());
    }

    @Test
    public void presenceOfSubMessagesCountsInEquality() {
        assertNotEquals(PageBundle.newBuilder().build(),
                PageBundle.newBuilder().mergeHeader(Header.getDefaultInstance()).build());
        // A default Span set explicitly still counts as present. hasFirstSpan is true, the Pair
        // differs from the default Pair, and it serialises to 2 bytes: a tag byte and a zero
        // length.
        Pair withDefault = Pair.newBuilder().setFirstSpan(Pair.Span.getDefaultInstance()).build();
        assertNotEquals(Pair.getDefaultInstance(), withDefault);
        assertTrue(withDefault.hasFirstSpan());
        assertEquals(2, withDefault.toByteArray().length);
        assertNotEquals(SettingsMessage.getDefaultInstance(),
                SettingsMessage.newBuilder().mergeSecond(KeyInfo.getDefaultInstance()).build());
    }

    @Test
    public void repeatedNamesAppendAndMapKeysMerge() throws Exception {
        NameList marked = NameList.newBuilder().setUnknownFields(MARK).build();
        // first holds names [a] and key 1 mapped to an empty NameList. The builder then gains b,
        // key 1 remapped to marked, and key 2.
        SettingsMessage.Builder builder = SettingsMessage.newBuilder().addNames("a").putAttributes(1, NameList.getDefaultInstance());
        SettingsMessage first = builder.build();
        builder.addNames("b").putAttributes(1, marked).putAttributes(2, marked);
        assertEquals(List.of("a"), first.getNamesList());
        // Merging names [a, b] into first appends them, giving [a, a, b]. Key 1 takes the source's
        // marked value, and key 2 is added.
        SettingsMessage merged = first.toBuilder().mergeFrom(builder.build()).build();
        assertEquals(List.of("a", "a", "b"), merged.getNamesList());
        SettingsMessage expected = SettingsMessage.newBuilder().addNames("a").addNames("a").addNames("b")
                .putAttributes(1, marked).putAttributes(2, marked).build();
        assertEquals(expected, merged);
        // Serialising the merged message and parsing it back must give the same message, unknown
        // fields in the map values included.
        assertEquals(expected, SettingsMessage.parser().parseFrom(merged.toByteArray()));
    }
}
