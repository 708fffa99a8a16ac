/*
 * Defines an immutable message with a text label as field 1 and a 64-bit count as field 2, plus
 * any unknown fields kept from parsing. The shared parser's private constructor reads tags from a
 * CodedInputStream. RecordBuilder collects values through setters or merges, and buildPartial
 * copies its label and count into a new Record. The label is held as either a String or a UTF-8
 * ByteString and converted lazily, caching whichever form was last asked for. Fields at their
 * defaults, an empty label and a zero count, are skipped by merging, writing and size computation
 * alike.
 */
package app.proto.records;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;

public final class Record extends
        GeneratedMessageV3 implements
        MessageOrBuilder {

    /**
     * Single parser shared by parser(), getParserForType() and the builder's stream merge; each
     * call builds a new Record through the private stream constructor.
     */
    private static final Parser<Record> parser = new AbstractParser<Record>() {
        @Override
        public Record parsePartialFrom(
                final CodedInputStream input,
                final ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return new Record(input, extensionRegistry);
        }
    };

    /**
     * Shared empty Record; toBuilder and RecordBuilder.mergeFrom compare against it by identity to
     * skip copying.
     */
    private static final Record defaultInstance;

    static {
        defaultInstance = new Record();
    }

    private byte memoizedIsInitialized = -1;
    /**
     * Holds a String or a ByteString; the getters swap in the other form on demand, and volatile
     * makes the swapped reference visible to other threads reading the same message.
     */
    private volatile Object label;
    private long count;

    // Use Record.newBuilder() to construct.
    private Record(final GeneratedMessageV3.Builder<?> builder) {
        super(builder);
    }

    private Record() {
        // The empty label is the default, and count starts at 0 by field initialization.
        label = "";
    }

    private Record(
            final CodedInputStream input,
            final ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        this();
        // A null registry ends construction with a NullPointerException before any input is read.
        if (extensionRegistry == null) {
            throw null;
        }
        final UnknownFieldSet.Builder unknownFields =
                UnknownFieldSet.newBuilder();
        boolean done = false;
        try {
            while (!done) {
                final int tag = input.readTag();
                // Case order does not affect matching. Tag 10 is field 1 with wire type 2 (1<<3|2)
                // and tag 16 is field 2 with wire type 0 (2<<3|0); tag 0 means end of input, and
                // any other tag falls to the default.
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    default: {
                        // When parseUnknownField returns false, parsing stops here even if more input remains.
                        if (!parseUnknownField(input, unknownFields,
                                extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                    case 10: {
                        // Rejects bytes that are not valid UTF-8 with
                        // InvalidProtocolBufferException; if field 1 appears several times, the
                        // last value wins.
                        final java.lang.String s = input.readStringRequireUtf8();

                        label = s;
                        break;
                    }
                    case 16: {
                        // Read as a varint; if field 2 appears several times, the last value is
                        // kept.
                        count = input.readInt64();
                        break;
                    }
                }
            }
        } catch (final InvalidProtocolBufferException e) {
            throw e.setUnfinishedMessage(this);
        } catch (final java.io.IOException e) {
            throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
        } finally {
            // Runs even on failure, so the unfinished message attached to the exception carries
            // the label, count and unknown fields read before the error.
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }

    /**
     * Goes through toBuilder on the default instance, which returns a plain new RecordBuilder.
     */
    public static RecordBuilder newBuilder() {
        return defaultInstance.toBuilder();
    }

    public static Parser<Record> parser() {
        return parser;
    }

    public static final class RecordBuilder extends
            GeneratedMessageV3.Builder implements
            MessageOrBuilder {
        /**
         * The builder's own copies start at the defaults, so a new builder builds the default
         * values unless set.
         */
        private Object label = "";
        private long count;

        // Construct using Record.newBuilder()
        private RecordBuilder() {
            super();
            initFields();
        }

        private RecordBuilder(
                final GeneratedMessageV3.BuilderParent parent) {
            super(parent);
            initFields();
        }

        private void initFields() {
            if (GeneratedMessageV3.alwaysUseFieldBuilders) {
            }
        }

        /**
         * Only non-default values overwrite. For example, a builder with count 5 and label "a",
         * merged with a Record of count 0 and label "x", ends with count 5 and label "x".
         */
        public RecordBuilder mergeFrom(final Record other) {
            if (other == getDefaultInstance()) {
                return this;
            }
            if (!other.getLabel().isEmpty()) {
                // Copies the stored reference directly, keeping whichever form the other Record
                // holds, without decoding it.
                label = other.label;
                onChanged();
            }
            if (other.getCount() != 0L) {
                setCount(other.getCount());
            }
            mergeUnknownFields(other.unknownFields);
            onChanged();
            return this;
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return RecordsProto.recordFieldAccessorTable
                    .ensureFieldAccessorsInitialized(Record.class, RecordBuilder.class);
        }

        @Override
        public final boolean isInitialized() {
            return true;
        }

        @Override
        public Record getDefaultInstanceForType() {
            return Record.getDefaultInstance();
        }

        @Override
        public Record build() {
            final Record result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public Record buildPartial() {
            // The builder keeps its values after building, so later setter calls do not change
            // this Record; the two share only the label reference.
            final Record result = new Record(this);
            result.label = label;
            result.count = count;
            onBuilt();
            return result;
        }

        @Override
        public RecordBuilder clone() {
            return (RecordBuilder) super.clone();
        }

        @Override
        public RecordBuilder addRepeatedField(
                final Descriptors.FieldDescriptor field,
                final Object value) {
            super.addRepeatedField(field, value);
            return this;
        }

        @Override
        public RecordBuilder setField(
                final Descriptors.FieldDescriptor field,
                final Object value) {
            super.setField(field, value);
            return this;
        }

        public RecordBuilder setLabel(
                final String value) {
            // A null label is rejected with a NullPointerException; clearLabel resets to the empty
            // default instead.
            if (value == null) {
                throw null;
            }

            label = value;
            onChanged();
            return this;
        }

        public RecordBuilder setCount(final long value) {

            count = value;
            onChanged();
            return this;
        }

        public String getLabel() {
            // Decodes a stored ByteString once and caches the String, so later calls return it
            // directly.
            final Object ref = label;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                final String s = ((ByteString) ref).toStringUtf8();
                label = s;
                return s;
            }
        }

        public ByteString getLabelBytes() {
            // Encodes a stored String to UTF-8 once and caches the bytes; for "ab" that gives a
            // 2-byte ByteString.
            final Object ref = label;
            if (ref instanceof String) {
                final ByteString b = ByteString.copyFromUtf8((String) ref);
                label = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public RecordBuilder setLabelBytes(final ByteString value) {
            if (value == null) {
                throw null;
            }

            // The bytes are kept as given and only decoded when getLabel is called.
            label = value;
            onChanged();
            return this;
        }

        public RecordBuilder clearLabel() {
            // Resets to the default, which mergeFrom and writeTo then treat as unset.
            label = "";
            onChanged();
            return this;
        }

        public long getCount() {
            return count;
        }

        public RecordBuilder clearCount() {
            // Zero is the default count, skipped by mergeFrom and writeTo.
            count = 0L;
            onChanged();
            return this;
        }

        @Override
        public final RecordBuilder setUnknownFields(final UnknownFieldSet unknownFields) {
            super.setUnknownFields(unknownFields);
            return this;
        }

        @Override
        public final RecordBuilder mergeUnknownFields(final UnknownFieldSet unknownFields) {
            return (RecordBuilder) super.mergeUnknownFields(unknownFields);
        }

        @Override
        public RecordBuilder mergeFrom(
                final CodedInputStream input,
                final ExtensionRegistryLite extensionRegistry)
                throws IOException {
            // On a parse error, the partly read Record from the exception is still merged in the
            // finally block before the IOException is rethrown. Fields read before the error
            // therefore reach the builder, subject to the non-default rule of mergeFrom.
            Record parsedMessage = null;
            try {
                parsedMessage = Record.parser.parsePartialFrom(input, extensionRegistry);
            } catch (final InvalidProtocolBufferException e) {
                parsedMessage = (Record) e.getUnfinishedMessage();
                throw e.unwrapIOException();
            } finally {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        @Override
        public Descriptors.Descriptor getDescriptorForType() {
            return RecordsProto.recordDescriptor;
        }

        @Override
        public RecordBuilder mergeFrom(final Message other) {
            // A Record takes the typed merge above; any other message type falls back to the base
            // class merge by descriptor.
            if (other instanceof Record) {
                return mergeFrom((Record) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }
    }

    public static Record getDefaultInstance() {
        return defaultInstance;
    }

    public static final Descriptors.Descriptor
    getDescriptor() {
        return RecordsProto.recordDescriptor;
    }

    public String getLabel() {
        // Same lazy conversion as the builder's getter. A parsed label arrives as a String, so the
        // ByteString branch serves labels built from setLabelBytes or cached by getLabelBytes.
        final Object ref = label;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            final ByteString bs =
                    (ByteString) ref;
            final String s = bs.toStringUtf8();
            label = s;
            return s;
        }
    }

    public ByteString
    getLabelBytes() {
        final Object ref = label;
        if (ref instanceof String) {
            final ByteString b =
                    ByteString.copyFromUtf8((String) ref);
            label = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public long getCount() {
        return count;
    }

    @Override
    public RecordBuilder toBuilder() {
        // The default instance needs no merge and gets a plain new builder; any other Record is
        // copied in through mergeFrom.
        if (this == defaultInstance) {
            return new RecordBuilder();
        } else {
            return new RecordBuilder().mergeFrom(this);
        }
    }

    @Override
    protected RecordBuilder newBuilderForType(
            final GeneratedMessageV3.BuilderParent parent) {
        final RecordBuilder builder = new RecordBuilder(parent);
        return builder;
    }

    @Override
    public RecordBuilder newBuilderForType() {
        return newBuilder();
    }

    @Override
    protected GeneratedMessageV3.FieldAccessorTable
    internalGetFieldAccessorTable() {
        return RecordsProto.recordFieldAccessorTable
                .ensureFieldAccessorsInitialized(Record.class, RecordBuilder.class);
    }

    @Override
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof Record)) {
            return super.equals(obj);
        }
        final Record other = (Record) obj;

        // Compares decoded labels, so a String label and a ByteString label with the same UTF-8
        // text are equal; then count, then unknown fields.
        if (!getLabel().equals(other.getLabel())) {
            return false;
        }
        if (getCount() != other.getCount()) {
            return false;
        }
        return unknownFields.equals(other.unknownFields);
    }

    @Override
    public int hashCode() {
        // Zero marks an uncomputed hash; the cache holds because the message does not change after
        // construction.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        // After the descriptor hash with multiplier 19, each field adds its number with 37 and its
        // value hash with 53; the unknown fields come last with 29.
        int hash = 41;
        hash = (19 * hash) + getDescriptor().hashCode();
        // field 1: label
        hash = (37 * hash) + 1;
        hash = (53 * hash) + getLabel().hashCode();
        // field 2: count
        hash = (37 * hash) + 2;
        // Internal.hashLong folds the 64-bit count into an int by XOR of its two halves; for count
        // 5 it yields 5.
        hash = (53 * hash) + Internal.hashLong(getCount());
        hash = (29 * hash) + unknownFields.hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    @Override
    public final boolean isInitialized() {
        final byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) {
            return true;
        }
        if (isInitialized == 0) {
            return false;
        }

        // No required fields, so the first call caches 1 and every call returns true.
        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(
            final CodedOutputStream output)
            throws IOException {
        // getLabelBytes caches the UTF-8 form in label as a side effect, so writeString then
        // writes those bytes without encoding again. An empty label and a zero count are left out,
        // so an all-default Record with no unknown fields writes zero bytes.
        if (!getLabelBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 1, label);
        }
        if (count != 0L) {
            output.writeInt64(2, count);
        }
        unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // -1 marks a size not yet computed. Example: label "ab" costs 1 tag byte, 1 length byte
        // and 2 data bytes, 4 in all; count 5 costs 1 tag byte and 1 varint byte; the total is 6
        // plus the unknown fields.
        int size = memoizedSize;
        if (size != -1) {
            return size;
        }

        size = 0;
        if (!getLabelBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(1, label);
        }
        if (count != 0L) {
            size += CodedOutputStream
                    .computeInt64Size(2, count);
        }
        size += unknownFields.getSerializedSize();
        memoizedSize = size;
        return size;
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
        return unknownFields;
    }

    @Override
    protected Object newInstance(
            final UnusedPrivateParameter unused) {
        // Fresh instance with the empty label and zero count, separate from the shared default
        // instance.
        return new Record();
    }

    @Override
    public Parser<Record> getParserForType() {
        return parser;
    }

    @Override
    public Record getDefaultInstanceForType() {
        return defaultInstance;
    }
}
