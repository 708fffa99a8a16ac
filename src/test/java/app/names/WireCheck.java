package app.names;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import com.google.protobuf.Descriptors;
import com.google.protobuf.DynamicMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

/** Test helper: checks a message class against protobuf's own DynamicMessage encoding. */
public final class WireCheck {
    private WireCheck() {
    }

    /** A DynamicMessage of the descriptor with the named fields set; a list value fills a repeated field. */
    public static DynamicMessage dynamic(Descriptors.Descriptor type, Object... namesAndValues) {
        DynamicMessage.Builder builder = DynamicMessage.newBuilder(type);
        for (int i = 0; i < namesAndValues.length; i += 2) {
            Descriptors.FieldDescriptor field = type.findFieldByName((String) namesAndValues[i]);
            if (field.isRepeated()) {
                for (Object value : (Iterable<?>) namesAndValues[i + 1]) {
                    builder.addRepeatedField(field, value);
                }
            } else {
                builder.setField(field, namesAndValues[i + 1]);
            }
        }
        return builder.build();
    }

    /**
     * Parses the expected message's bytes with the class's parser and checks the result: it writes
     * the same bytes, equals the message merged from the bytes and from itself, with the same hash;
     * an unknown field survives a round trip, and truncated bytes fail.
     */
    public static <M extends Message> M check(Parser<M> parser, Message expected) throws Exception {
        byte[] bytes = expected.toByteArray();
        M parsed = parser.parseFrom(bytes);
        assertArrayEquals(bytes, parsed.toByteArray());
        Message fromBytes = parsed.newBuilderForType().mergeFrom(bytes).build();
        Message fromMessage = parsed.newBuilderForType().mergeFrom(parsed).build();
        assertEquals(parsed, fromBytes);
        assertEquals(parsed, fromMessage);
        assertEquals(parsed.hashCode(), fromBytes.hashCode());

        UnknownFieldSet unknown = UnknownFieldSet.newBuilder()
                .addField(99, UnknownFieldSet.Field.newBuilder().addVarint(7).build()).build();
        byte[] withUnknown = concat(bytes, unknown.toByteArray());
        M kept = parser.parseFrom(withUnknown);
        assertEquals(unknown, kept.getUnknownFields());
        assertArrayEquals(withUnknown, kept.toByteArray());
        assertEquals(kept, parsed.newBuilderForType().mergeFrom(kept).build());
        assertEquals(false, kept.equals(parsed));

        assertThrows(InvalidProtocolBufferException.class,
                () -> parser.parseFrom(Arrays.copyOf(withUnknown, withUnknown.length - 1)));
        return parsed;
    }

    /**
     * Fills the builder only through setField and addRepeatedField from the expected message's
     * fields: the result equals the class's parse of the expected bytes, which prints like the
     * expected message and holds the same fields under the same descriptor.
     */
    public static void reflective(Message.Builder builder, DynamicMessage expected) throws Exception {
        for (Map.Entry<Descriptors.FieldDescriptor, Object> field : expected.getAllFields().entrySet()) {
            if (field.getKey().isRepeated()) {
                for (Object value : (List<?>) field.getValue()) {
                    builder.addRepeatedField(field.getKey(), value);
                }
            } else {
                builder.setField(field.getKey(), field.getValue());
            }
        }
        Message parsed = builder.getDefaultInstanceForType().getParserForType().parseFrom(expected.toByteArray());
        assertEquals(parsed, builder.build());
        assertEquals(expected.toString(), parsed.toString());
        assertEquals(expected.getAllFields().keySet(), parsed.getAllFields().keySet());
        assertSame(expected.getDescriptorForType(), parsed.getDescriptorForType());
    }

    static byte[] concat(byte[] first, byte[] second) {
        byte[] both = Arrays.copyOf(first, first.length + second.length);
        System.arraycopy(second, 0, both, first.length, second.length);
        return both;
    }
}
