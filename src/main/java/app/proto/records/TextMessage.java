/*
 * Holds a single UTF-8 string in protobuf field 1 as an immutable message, with a mutable Builder
 * that produces instances. Bytes come in through PARSER, which runs the stream constructor to read
 * tags until the input ends. Builder.mergeFromStream parses a whole message and merges it into the
 * builder, partial results included. The string is kept as an Object that is either a String or a
 * ByteString, and each getter converts it on demand and caches the converted form back into the
 * field. hashCode and getSerializedSize store their results in inherited memo fields, so later
 * calls reuse the first result.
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
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;

public final class TextMessage extends GeneratedMessageV3 implements MessageOrBuilder {
    /**
     * Shared empty message. toBuilder and mergeFromTextMessage test for it by identity, so an
     * equal but separate empty message still goes through the full merge.
     */
    private static final TextMessage DEFAULT_INSTANCE = new TextMessage();
    /**
     * Each call builds a fresh message straight from the stream. As a partial parse, it runs no
     * isInitialized check.
     */
    private static final Parser<TextMessage> PARSER = new AbstractParser<TextMessage>() {
        @Override
        public TextMessage parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
            return new TextMessage(input, extensionRegistry);
        }
    };
    /**
     * -1 means not yet checked, 1 means true and 0 means false; isInitialized caches its answer
     * here.
     */
    private byte memoizedIsInitialized;
    /**
     * Either a String or a ByteString, swapped by getValue and getValueBytes to cache the last
     * conversion. volatile makes that swap visible to other threads reading the same message.
     */
    private volatile Object value_;

    private TextMessage() {
        this.memoizedIsInitialized = -1;
        // Empty is the default. writeTo and getSerializedSize leave field 1 out when the value is
        // empty, so such a message serializes to only its unknown fields.
        this.value_ = "";
    }

    private TextMessage(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
        // Starts from the defaults, so a field absent from the input stays empty.
        this();
        // throw null raises a NullPointerException, rejecting a null registry before any byte is
        // read.
        if(extensionRegistry == null) {
            throw null;
        }

        try {
            UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
            boolean done = false;
            try {
                while(!done) {
                    // readTag returns 0 at the end of the input, which ends the loop.
                    int tag = input.readTag();
                    if(tag == 0) {
                        done = true;
                    } else if(tag == 10) {
                        // Tag 10 is field 1 with wire type 2 (1 << 3 | 2 = 10). If the field
                        // repeats, the last occurrence wins. Invalid UTF-8 makes
                        // readStringRequireUtf8 throw InvalidProtocolBufferException.
                        this.value_ = input.readStringRequireUtf8();
                    } else if(!this.parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                        // parseUnknownField keeps unrecognized fields in the builder and returns
                        // false on an end-group tag, which stops reading.
                        done = true;
                    }
                }
            }
            catch(InvalidProtocolBufferException e) {
                // Attaching the partly read message lets mergeFromStream recover the fields read
                // before the failure.
                e.setUnfinishedMessage(this);
                throw e;
            }
            catch(IOException e) {
                // Other I/O errors are wrapped the same way, so callers see one exception type
                // that carries the unfinished message.
                throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
            }
            finally {
                // Runs on success and failure alike, so even an unfinished message carries the
                // unknown fields read so far.
                this.unknownFields = unknownFieldsBuilder.build();
                this.makeExtensionsImmutable();
            }
        }
        catch(Throwable thrown) {
            // Passes the exception on unchanged. The generic helper lets a checked exception leave
            // a constructor that declares none.
            throw rethrow(thrown);
        }
    }

    /**
     * Used by buildPartial. The superclass constructor takes the builder's unknown fields, and
     * buildPartial then copies value_ in.
     */
    private TextMessage(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
        this.memoizedIsInitialized = -1;
    }

    public static Builder newBuilder() {
        // Goes through toBuilder on the default instance, which yields a fresh empty Builder
        // without merging.
        return TextMessage.DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilderFrom(TextMessage prototype) {
        // The merge copies the prototype's value only if it is non-empty, along with its unknown
        // fields.
        Builder builder = TextMessage.DEFAULT_INSTANCE.toBuilder();
        builder.mergeFromTextMessage(prototype);
        return builder;
    }

    public static Parser<TextMessage> parser() {
        return TextMessage.PARSER;
    }

    public static TextMessage getDefaultInstance() {
        return TextMessage.DEFAULT_INSTANCE;
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return RecordsProto.textMessageDescriptor;
    }

    /**
     * Encodes the String to UTF-8 once and stores the bytes back, so writeTo and getSerializedSize
     * reuse them. For example, "hi" becomes a 2-byte ByteString that later calls return directly.
     */
    public ByteString getValueBytes() {
        Object value = this.value_;
        if(value instanceof String) {
            ByteString bytes = ByteString.copyFromUtf8(((String)value));
            this.value_ = bytes;
            return bytes;
        }

        return (ByteString)value;
    }

    @Override
    public Builder newBuilderForType() {
        return TextMessage.newBuilder();
    }

    @Override
    protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
        return new Builder(parent);
    }

    /**
     * The default instance gets a plain empty Builder; any other message is copied in through
     * mergeFromTextMessage.
     */
    @Override
    public Builder toBuilder() {
        Builder builder = this == TextMessage.DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFromTextMessage(this);
        return builder;
    }

    /**
     * Fetches the reflection table from RecordsProto and binds it to this class and its Builder
     * before returning it.
     */
    @Override
    protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        GeneratedMessageV3.FieldAccessorTable table = RecordsProto.textMessageFieldAccessorTable;
        table.ensureFieldAccessorsInitialized(TextMessage.class, Builder.class);
        return table;
    }

    @Override
    public boolean equals(Object obj) {
        if(obj == this) {
            return true;
        }

        // Objects of other types are left to the superclass comparison.
        if(!(obj instanceof TextMessage)) {
            return super.equals(obj);
        }

        TextMessage other = (TextMessage)obj;
        // Compares decoded strings. Two messages holding the same text, one as a String and the
        // other as a ByteString, are therefore still equal.
        if(!this.getValue().equals(other.getValue())) {
            return false;
        }

        if(!this.unknownFields.equals(other.unknownFields)) {
            return false;
        }

        return true;
    }

    @Override
    protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
        return new TextMessage();
    }

    @Override
    public int hashCode() {
        // 0 means not yet computed, so a hash that really is 0 gets recomputed on each call.
        int hash = this.memoizedHashCode;
        if(hash != 0) {
            return hash;
        }

        // Mixes, in order, the descriptor hash, field number 1, the value's String hash and the
        // unknown fields, using the multipliers 37, 53 and 29. An empty value still adds the
        // field-number term; only its String hash of 0 adds nothing.
        hash = (((((779 + TextMessage.getDescriptor().hashCode()) * 37 + 1) * 53 + this.getValue().hashCode()) * 29 + this.unknownFields.hashCode()));
        this.memoizedHashCode = hash;
        return hash;
    }

    @Override
    public final boolean isInitialized() {
        byte initialized = this.memoizedIsInitialized;
        if(initialized == 1) {
            return true;
        }

        if(initialized == 0) {
            return false;
        }

        // With no required fields to check, the first call caches 1 and returns true.
        this.memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public Parser<TextMessage> getParserForType() {
        return TextMessage.PARSER;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Field 1 is skipped when empty. Calling getValueBytes first leaves value_ as a
        // ByteString, so writeString writes the cached bytes instead of encoding again.
        if(!this.getValueBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 1, this.value_);
        }

        this.unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // -1 means not yet computed; the result is cached below.
        int size = this.memoizedSize;
        if(size != -1) {
            return size;
        }

        size = 0;
        if(!this.getValueBytes().isEmpty()) {
            // Counts the tag, the length prefix and the bytes: "hi" takes 1 + 1 + 2 = 4 bytes.
            size = 0 + GeneratedMessageV3.computeStringSize(1, this.value_);
        }

        size += this.unknownFields.getSerializedSize();
        this.memoizedSize = size;
        return size;
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    @Override
    public TextMessage getDefaultInstanceForType() {
        return TextMessage.DEFAULT_INSTANCE;
    }

    /**
     * Decodes bytes to a String on first call and caches it. Parsed messages already hold a
     * String, because the constructor stores the result of readStringRequireUtf8.
     */
    public String getValue() {
        Object value = this.value_;
        if(value instanceof String) {
            return ((String)value);
        }

        String text = ((ByteString)value).toStringUtf8();
        this.value_ = text;
        return text;
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Mutable holder for the value and unknown fields. buildPartial copies them into a new message
     * and leaves the builder usable.
     */
    public static final class Builder extends GeneratedMessageV3.Builder implements MessageOrBuilder {
        /**
         * A String or a ByteString, converted on demand by the getters just as in the message.
         */
        private Object value_;

        private Builder() {
            this.value_ = "";
            this.forceBuilderInit();
        }

        private Builder(GeneratedMessageV3.BuilderParent parent) {
            super(parent);
            this.value_ = "";
            this.forceBuilderInit();
        }

        private void forceBuilderInit() {
            // Only reads the flag; this message has no nested field builders to create.
            if(GeneratedMessageV3.alwaysUseFieldBuilders) {
            }
        }

        public Builder mergeFromAny(Message other) {
            if(other instanceof TextMessage) {
                return this.mergeFromTextMessage(((TextMessage)other));
            }

            // Only a TextMessage takes the typed merge. Any other Message goes to super.mergeFrom.
            super.mergeFrom(other);
            return this;
        }

        public Builder mergeFromTextMessage(TextMessage other) {
            // The shared default has nothing to merge, so the method returns at once.
            if(other == TextMessage.getDefaultInstance()) {
                return this;
            }

            // Merges by proto3 rules: the incoming value replaces the current one only if it is
            // non-empty. Merging a message with an empty value into a builder holding "a" keeps
            // "a".
            if(!other.getValue().isEmpty()) {
                // Copies the raw object, so whichever cached form the source holds is shared.
                this.value_ = other.value_;
                this.onChanged();
            }

            // Unknown fields are merged, not replaced. onChanged tells any parent builder of the
            // change.
            this.mergeUnknownFields(other.unknownFields);
            this.onChanged();
            return this;
        }

        @Override
        public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
            return (Builder) super.mergeUnknownFields(unknownFields);
        }

        @Override
        public Builder setField(Descriptors.FieldDescriptor field, Object value) {
            super.setField(field, value);
            return this;
        }

        /**
         * A null argument throws a NullPointerException via throw null. An empty string is
         * accepted and is left out on the wire, just like a cleared value.
         */
        public Builder setValue(String value) {
            if(value == null) {
                throw null;
            }

            this.value_ = value;
            this.onChanged();
            return this;
        }

        public String getValue() {
            Object value = this.value_;
            if(value instanceof String) {
                return ((String)value);
            }

            String text = ((ByteString)value).toStringUtf8();
            this.value_ = text;
            return text;
        }

        public ByteString getValueBytes() {
            Object value = this.value_;
            if(value instanceof String) {
                ByteString bytes = ByteString.copyFromUtf8(((String)value));
                this.value_ = bytes;
                return bytes;
            }

            return (ByteString)value;
        }

        /**
         * Stores the bytes as given; getValue decodes them to a String only when asked.
         */
        public Builder setValueBytes(ByteString value) {
            if(value == null) {
                throw null;
            }

            this.value_ = value;
            this.onChanged();
            return this;
        }

        /**
         * Resets to the empty default, which writeTo omits.
         */
        public Builder clearValue() {
            this.value_ = "";
            this.onChanged();
            return this;
        }

        @Override
        public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
            super.setUnknownFields(unknownFields);
            return this;
        }

        /**
         * Delegates to mergeFromStream, which keeps partial data on failure.
         */
        @Override
        public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
            this.mergeFromStream(input, extensionRegistry);
            return this;
        }

        /**
         * Routes through mergeFromAny, so only a TextMessage gets the typed merge.
         */
        @Override
        public Builder mergeFrom(Message other) {
            this.mergeFromAny(other);
            return this;
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            GeneratedMessageV3.FieldAccessorTable table = RecordsProto.textMessageFieldAccessorTable;
            table.ensureFieldAccessorsInitialized(TextMessage.class, Builder.class);
            return table;
        }

        /**
         * Nothing here is required, so the builder reports itself initialized.
         */
        @Override
        public final boolean isInitialized() {
            return true;
        }

        @Override
        public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
            super.addRepeatedField(field, value);
            return this;
        }

        @Override
        public TextMessage build() {
            // buildPartial builds the message, and the isInitialized check then decides whether
            // build throws. With no required fields, the check passes.
            TextMessage result = this.buildPartial();
            if(!result.isInitialized()) {
                throw AbstractMessage.Builder.newUninitializedMessageException(result);
            }

            return result;
        }

        @Override
        public TextMessage buildPartial() {
            // The new message gets the builder's unknown fields from the superclass constructor,
            // then shares the builder's value_ object. onBuilt marks the builder clean, so its
            // next change notifies a parent builder.
            TextMessage result = new TextMessage(this);
            result.value_ = this.value_;
            this.onBuilt();
            return result;
        }

        @Override
        public Builder clone() {
            return (Builder) super.clone();
        }

        @Override
        public TextMessage getDefaultInstanceForType() {
            return TextMessage.getDefaultInstance();
        }

        @Override
        public Descriptors.Descriptor getDescriptorForType() {
            return RecordsProto.textMessageDescriptor;
        }

        /**
         * Parses a full message from the stream and merges it in. On a parse error, the unfinished
         * message is taken from the exception and still merged in the finally block before the
         * error is rethrown. Fields read before the failure therefore remain in the builder.
         */
        public Builder mergeFromStream(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
            try {
                TextMessage parsedMessage = null;
                try {
                    parsedMessage = TextMessage.PARSER.parsePartialFrom(input, extensionRegistry);
                }
                catch(InvalidProtocolBufferException e) {
                    parsedMessage = (TextMessage)e.getUnfinishedMessage();
                    // unwrapIOException hands back the underlying IOException when the parse
                    // failure wraps one, and otherwise the exception itself.
                    throw e.unwrapIOException();
                }
                finally {
                    if(parsedMessage != null) {
                        this.mergeFromTextMessage(parsedMessage);
                    }
                }

                return this;
            }
            catch(Throwable thrown) {
                throw rethrow(thrown);
            }
        }

        // Rethrows any throwable, checked ones included, without declaring it.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

}
