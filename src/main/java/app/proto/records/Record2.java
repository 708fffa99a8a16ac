/*
 * Defines an immutable protobuf message with four scalar fields: bytes data as field 1, uint32
 * count as field 2, UTF-8 string label as field 3 and bool flag as field 4. RecordBuilder
 * assembles it. A message is made in one of three ways: buildPartial copies the builder's fields,
 * PARSER runs the private stream constructor, or the static block creates the shared
 * defaultInstance. toBuilder and mergeFromRecord carry values back into a builder and copy only
 * fields that differ from their defaults. Serialization skips default-valued fields. Size and hash
 * are cached on the message, which works because its fields are set only while it is being
 * constructed or built.
 */
package app.proto.records;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.AbstractMessageLite;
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
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;

public final class Record2 extends
        GeneratedMessageV3
        implements MessageOrBuilder {
    /**
     * Mutable counterpart of Record2 that holds its own copy of each field. Setters and clearers
     * call onChanged so that a parent builder, when one was passed in, is notified. buildPartial
     * snapshots the current values into a new message without resetting the builder.
     */
    public static final class RecordBuilder extends
            GeneratedMessageV3.Builder<RecordBuilder>
            implements MessageOrBuilder {
        @Override
        protected GeneratedMessageV3.FieldAccessorTable
        internalGetFieldAccessorTable() {
            // The accessor table is set up lazily on first use and binds the descriptor's fields
            // to this class's accessors for reflective setField and getField calls.
            return RecordsProto.record2FieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            Record2.class, RecordBuilder.class);
        }

        /**
         * Both constructors start from proto3 defaults: empty bytes and an empty label, while
         * count and flag keep Java's 0 and false.
         */
        private RecordBuilder() {
            data = ByteString.EMPTY;
            label = "";
            maybeForceBuilderInitialization();
        }

        private RecordBuilder(
                GeneratedMessageV3.BuilderParent parent) {
            super(parent);
            data = ByteString.EMPTY;
            label = "";
            maybeForceBuilderInitialization();
        }

        private void maybeForceBuilderInitialization() {
            if (GeneratedMessageV3
                    .alwaysUseFieldBuilders) {
            }
        }

        @Override
        public Descriptors.Descriptor
        getDescriptorForType() {
            return RecordsProto.record2Descriptor;
        }

        @Override
        public Record2 getDefaultInstanceForType() {
            return Record2.getDefaultInstance();
        }

        @Override
        public Record2 build() {
            // build adds only the isInitialized check to buildPartial, and the message's
            // isInitialized returns true once computed.
            Record2 result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public Record2 buildPartial() {
            // super(builder) in the private constructor takes the builder's unknown fields. The
            // four fields are then copied by reference, which holds up because ByteString and
            // String are immutable.
            Record2 result = new Record2(this);
            result.data = data;
            result.count = count;
            result.label = label;
            result.flag = flag;
            onBuilt();
            return result;
        }

        @Override
        public RecordBuilder clone() {
            return (RecordBuilder)
                    super.clone();
        }

        @Override
        public RecordBuilder setField(
                Descriptors.FieldDescriptor field,
                Object value) {
            super.setField(field, value);
            return this;
        }

        @Override
        public RecordBuilder addRepeatedField(
                Descriptors.FieldDescriptor field,
                Object value) {
            super.addRepeatedField(field, value);
            return this;
        }

        public RecordBuilder mergeFrom(
                Message other) {
            // A Record2 takes the typed field-by-field merge. Any other Message falls back to the
            // superclass's reflective merge, which matches fields by descriptor.
            if (other instanceof Record2) {
                return mergeFromRecord((Record2) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        public RecordBuilder mergeFromRecord(
                Record2 other) {
            // Identity check against the shared default: merging it would change nothing, so the
            // early return also skips onChanged.
            if (other == Record2.getDefaultInstance()) {
                return this;
            }
            if (other.getData() != ByteString.EMPTY) {
                setData(other.getData());
            }
            // Only non-default values overwrite the builder. For example, a builder with count 7
            // merged with a message whose count is 0 keeps 7, and a false flag in other leaves the
            // builder's flag as it was.
            if (other.getCount() != 0) {
                setCount(other.getCount());
            }
            if (!other.getLabel().isEmpty()) {
                // label is copied as its raw Object, whether String or ByteString, so no UTF-8
                // conversion happens during a merge.
                label = other.label;
                onChanged();
            }
            if (other.getFlag() != false) {
                setFlag(other.getFlag());
            }
            // Unknown fields from other are merged in rather than replacing the set, so tags the
            // builder already carried survive.
            mergeUnknownFields(other.unknownFields);
            onChanged();
            return this;
        }

        @Override
        public final boolean isInitialized() {
            return true;
        }

        public RecordBuilder mergeFrom(
                CodedInputStream input,
                ExtensionRegistryLite
                        extensionRegistry)
                throws IOException {
            // If parsing throws InvalidProtocolBufferException, the partly read message is
            // recovered from the exception. The finally block merges the fields read before the
            // error, and only then is the underlying exception rethrown.
            Record2 parsedMessage = null;
            try {
                parsedMessage =
                        Record2.PARSER.parsePartialFrom(
                                input, extensionRegistry);
            } catch (InvalidProtocolBufferException
                    e) {
                parsedMessage =
                        (Record2) e.getUnfinishedMessage();
                throw e.unwrapIOException();
            } finally {
                if (parsedMessage != null) {
                    mergeFromRecord(parsedMessage);
                }
            }
            return this;
        }

        /**
         * The builder fields mirror the message fields. label holds either a String or a
         * ByteString and is converted on demand by getLabel and getLabelBytes.
         */
        private ByteString data =
                ByteString.EMPTY;

        public RecordBuilder setData(
                ByteString value) {
            // throw null raises a NullPointerException, so a null value is rejected before the
            // field changes.
            if (value == null) {
                throw null;
            }
            data = value;
            onChanged();
            return this;
        }

        /**
         * count carries a uint32 in a signed int. Values from 2147483648 to 4294967295 read as
         * negative here but encode back to the same unsigned varint.
         */
        private int count;

        public RecordBuilder setCount(int value) {
            count = value;
            onChanged();
            return this;
        }

        private Object label = "";

        private boolean flag;

        public RecordBuilder setFlag(
                boolean value) {
            flag = value;
            onChanged();
            return this;
        }

        public ByteString getData() {
            return data;
        }

        public RecordBuilder clearData() {
            data = ByteString.EMPTY;
            onChanged();
            return this;
        }

        public int getCount() {
            return count;
        }

        public RecordBuilder clearCount() {
            count = 0;
            onChanged();
            return this;
        }

        public String getLabel() {
            // A label set as bytes is decoded once, and the resulting String is cached back into
            // label so later calls skip the decoding.
            Object ref = label;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((ByteString) ref).toStringUtf8();
            label = s;
            return s;
        }

        public ByteString getLabelBytes() {
            Object ref = label;
            if (ref instanceof String) {
                // The reverse cache: the String is encoded to UTF-8 once, and the bytes are kept
                // for later calls.
                ByteString b = ByteString.copyFromUtf8((String) ref);
                label = b;
                return b;
            }
            return (ByteString) ref;
        }

        public RecordBuilder setLabel(
                String value) {
            if (value == null) {
                throw null;
            }
            label = value;
            onChanged();
            return this;
        }

        public RecordBuilder setLabelBytes(
                ByteString value) {
            if (value == null) {
                throw null;
            }
            label = value;
            onChanged();
            return this;
        }

        public RecordBuilder clearLabel() {
            label = "";
            onChanged();
            return this;
        }

        public boolean getFlag() {
            return flag;
        }

        public RecordBuilder clearFlag() {
            flag = false;
            onChanged();
            return this;
        }


        @Override
        public final RecordBuilder
        mergeUnknownFields(
                final UnknownFieldSet
                        unknownFields) {
            return (RecordBuilder)
                    super.mergeUnknownFields(
                            unknownFields);
        }

        @Override
        public final RecordBuilder
        setUnknownFields(
                final UnknownFieldSet unknownFields) {
            return (RecordBuilder)
                    super.setUnknownFields(
                            unknownFields);
        }
    }

    public static RecordBuilder newBuilder(){
        // toBuilder on the default instance returns an empty builder without running a merge.
        return defaultInstance.toBuilder();
    }

    @Override
    public RecordBuilder newBuilderForType(){
        return newBuilder();
    }

    @Override
    public RecordBuilder toBuilder(){
        RecordBuilder builder;
        // A fresh builder already equals the default instance. For any other message,
        // mergeFromRecord copies only the non-default fields, because the default-valued ones
        // already match the fresh builder.
        if (this == defaultInstance){

            builder = new RecordBuilder();
        }else{

            builder = new RecordBuilder();
            builder.mergeFromRecord(this);
        }
        return builder;

    }

    @Override
    protected RecordBuilder newBuilderForType(GeneratedMessageV3.BuilderParent parent){
        return new RecordBuilder(parent);
    }

    /**
     * Shared empty message created in the static block. toBuilder and mergeFromRecord compare
     * against it by identity.
     */
    private static final Record2 defaultInstance;

    @Override
    public Record2 getDefaultInstanceForType() {
        return defaultInstance;
    }

    /**
     * Used for the default instance, by newInstance, and as the first step of parsing, so every
     * parse starts from default values.
     */
    private Record2() {

        data = ByteString.EMPTY;
        label = "";
    }

    private Record2(
            GeneratedMessageV3.Builder<?> builder) {
        super(builder);
    }

    /**
     * Parsing constructor. It reads tags until tag 0 or until parseUnknownField returns false. If a field appears
     * more than once, the last value read is kept.
     */
    private Record2(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        // this() sets data and label to their defaults, so fields absent from the stream keep
        // them.
        this();
        if (extensionRegistry == null) {
            throw null;
        }

        UnknownFieldSet.Builder unknownFields =
                UnknownFieldSet.newBuilder();

        try {
            boolean done = false;
            while (!done) {
                int tag = input.readTag();
                // Each case tag is (field number << 3) | wire type: 10 is field 1
                // length-delimited, 16 is field 2 varint, 26 is field 3 length-delimited and 32 is
                // field 4 varint. A field sent with another wire type, such as field 2 as tag 18,
                // falls to default and is kept among the unknown fields.
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    default:
                        if (!parseUnknownField(
                                input, unknownFields,
                                extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    case 10:

                        data =
                                input.readBytes();
                        break;
                    case 16:

                        count =
                                input.readUInt32();
                        break;
                    case 26:

                        // readStringRequireUtf8 rejects malformed UTF-8 with
                        // InvalidProtocolBufferException instead of storing it.
                        label = input.readStringRequireUtf8();
                        break;
                    case 32:

                        flag =
                                input.readBool();
                        break;
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Attaching this lets callers such as RecordBuilder.mergeFrom recover the fields read
            // before the failure.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            // Plain I/O errors are wrapped so that the constructor throws only
            // InvalidProtocolBufferException, as parsePartialFrom declares.
            throw new InvalidProtocolBufferException(
                    e).setUnfinishedMessage(this);
        } finally {
            // Runs on both success and failure, so even a partly parsed message has its unknown
            // fields set.
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }

    public static final Descriptors.Descriptor
    getDescriptor() {
        return RecordsProto.record2Descriptor;
    }

    @Override
    protected GeneratedMessageV3.FieldAccessorTable
    internalGetFieldAccessorTable() {
        return RecordsProto.record2FieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        Record2.class,
                        Record2.RecordBuilder.class);
    }

    public static Parser<Record2> parser() {
        return PARSER;
    }

    @Override
    public Parser<Record2> getParserForType() {
        return PARSER;
    }

    /**
     * -1 means not yet computed. The only assignment stores 1, because this message has no
     * required fields.
     */
    private byte memoizedIsInitialized = -1;

    @Override
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        // Fields are written in ascending field number and only when non-default, with unknown
        // fields last. For example, count 5 alone writes tag 16 and then varint 5, which is two
        // bytes.
        if (!data.isEmpty()) {
            output.writeBytes(1, data);
        }
        if (count != 0) {
            output.writeUInt32(2, count);
        }
        // getLabelBytes caches the encoded bytes in label, so writeString reuses them instead of
        // encoding again.
        if (!getLabelBytes().isEmpty()) {
            writeString(output, 3, label);
        }
        if (flag != false) {
            output.writeBool(4, flag);
        }
        unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // memoizedSize starts at -1. As a worked size, 3 bytes of data add 1 tag + 1 length + 3 =
        // 5, count 5 adds 2 and flag true adds 2, giving 9 with no unknown fields.
        int size = memoizedSize;
        if (size != -1) return size;

        size = 0;
        if (!data.isEmpty()) {
            size += CodedOutputStream
                    .computeBytesSize(1, data);
        }
        if (count != 0) {
            size += CodedOutputStream
                    .computeUInt32Size(2, count);
        }
        if (!getLabelBytes().isEmpty()) {
            size += computeStringSize(3, label);
        }
        if (flag != false) {
            size += CodedOutputStream
                    .computeBoolSize(4, flag);
        }
        size += unknownFields.getSerializedSize();
        memoizedSize = size;
        return size;
    }

    @Override
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof Record2)) {
            return super.equals(obj);
        }
        Record2 other = (Record2) obj;

        // label is compared as decoded text, so a message holding it as bytes equals one holding
        // the same String.
        if (!getData()
                .equals(other.getData())) return false;
        if (getCount()
                != other.getCount()) return false;
        if (!getLabel()
                .equals(other.getLabel())) return false;
        if (getFlag()
                != other.getFlag()) return false;
        if (!unknownFields.equals(other.unknownFields)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // 0 marks a hash not yet computed, so a computed hash of exactly 0 is recalculated on each
        // call.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        // Each field number is mixed in before its value, so equal values in different fields
        // contribute differently. All four fields are hashed even at their defaults, which keeps
        // this in step with equals.
        int hash = 41;
        hash = (19 * hash) + getDescriptor().hashCode();
        hash = (37 * hash) + 1;
        hash = (53 * hash) + getData().hashCode();
        hash = (37 * hash) + 2;
        hash = (53 * hash) + getCount();
        hash = (37 * hash) + 3;
        hash = (53 * hash) + getLabel().hashCode();
        hash = (37 * hash) + 4;
        hash = (53 * hash) + Internal
                .hashBoolean(
                        getFlag());
        hash = (29 * hash) + unknownFields.hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    @Override
    protected Object newInstance(
            UnusedPrivateParameter unused) {
        return new Record2();
    }

    private ByteString data;

    public ByteString getData() {
        return data;
    }

    private int count;

    public int getCount() {
        return count;
    }

    /**
     * volatile because getLabel and getLabelBytes swap the cached form after construction. Both
     * forms hold the same text, so concurrent callers at worst repeat a conversion.
     */
    private volatile Object label;

    public String getLabel() {
        Object ref = label;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            label = s;
            return s;
        }
    }

    public ByteString getLabelBytes() {
        Object ref = label;
        if (ref instanceof String) {
            ByteString
                    b = ByteString
                    .copyFromUtf8((String) ref);
            label = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    private boolean flag;

    public boolean getFlag() {
        return flag;
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
        return unknownFields;
    }

    public static Record2
    getDefaultInstance() {
        return defaultInstance;
    }

    /**
     * All parsing, through parser(), getParserForType or RecordBuilder.mergeFrom, ends in the
     * private stream constructor.
     */
    private static final Parser<Record2>
            PARSER =
            new AbstractParser<Record2>() {
                @Override
                public Record2
                parsePartialFrom(
                        CodedInputStream input,
                        ExtensionRegistryLite
                                extensionRegistry)
                        throws InvalidProtocolBufferException {
                    return new Record2(input, extensionRegistry);
                }
            };
    static {
        // Static initializers run in text order, so this runs after PARSER is assigned.
        defaultInstance = new Record2();
    }

}
