/*
 * Holds a protobuf message with a UTF-8 label in field 1 and an optional Duration in field 2, plus
 * a mutable Builder. PARSER runs the stream constructor, which reads tags until the input ends and
 * merges repeated Duration fields into one. Builder.mergeFromStream merges a parsed or partly
 * parsed message into the builder. The label is a String or ByteString whose getters cache their
 * conversion. In the Builder the Duration lives in duration_ or, after getDurationBuilder, in a
 * SingleFieldBuilderV3, and buildPartial reads whichever is active.
 */
package app.proto.records;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.Duration;
import com.google.protobuf.DurationOrBuilder;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;

public final class TimedMessage extends GeneratedMessageV3 implements MessageOrBuilder {
    /**
     * Shared empty message; toBuilder and mergeFromTimedMessage check for it by identity.
     */
    private static final TimedMessage DEFAULT_INSTANCE = new TimedMessage();
    /**
     * Each call reads a fresh message from the stream without an initialization check.
     */
    private static final Parser<TimedMessage> PARSER = new AbstractParser<TimedMessage>() {
        @Override
        public TimedMessage parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
            return new TimedMessage(input, extensionRegistry);
        }
    };
    private byte memoizedIsInitialized;
    /**
     * A String or a ByteString. volatile makes the cached conversion written by one getter visible
     * to other threads.
     */
    private volatile Object label_;
    /**
     * null means no Duration. getDuration then returns Duration's default instance, and
     * hasDuration reports false.
     */
    private Duration duration_;

    private TimedMessage() {
        this.memoizedIsInitialized = -1;
        // Only the label gets a default. duration_ stays null, so a field 2 absent from the input
        // stays absent.
        this.label_ = "";
    }

    private TimedMessage(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
        this();
        // throw null raises a NullPointerException, so a null registry is rejected before reading.
        if(extensionRegistry == null) {
            throw null;
        }

        try {
            UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
            boolean done = false;
            try {
                while(!done) {
                    // A tag of 0 marks the end of the input.
                    int tag = input.readTag();
                    if(tag == 0) {
                        done = true;
                    }
                    else if(tag == 10) {
                        // Tag 10 is field 1 with wire type 2; a repeated label overwrites the
                        // earlier one.
                        this.label_ = input.readStringRequireUtf8();
                    }
                    else if(tag == 18) {
                        // Tag 18 is field 2 with wire type 2 (2 << 3 | 2 = 18). A second
                        // occurrence is merged into the first rather than replacing it: a first
                        // Duration of seconds 3, then a second of nanos 500, yields seconds 3,
                        // nanos 500.
                        Duration.Builder durationBuilder = null;
                        if(this.duration_ != null) {
                            durationBuilder = this.duration_.toBuilder();
                        }

                        // Reads the embedded message by its length prefix, passing the same
                        // registry along.
                        this.duration_ = input.readMessage(Duration.parser(), extensionRegistry);
                        if(durationBuilder != null) {
                            durationBuilder.mergeFrom(this.duration_);
                            this.duration_ = durationBuilder.buildPartial();
                        }
                    }
                    else if(!this.parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                        // parseUnknownField stores unrecognized fields and returns false on an
                        // end-group tag, which stops reading.
                        done = true;
                    }
                }
            }
            catch(InvalidProtocolBufferException e) {
                // The partly read message rides on the exception, so mergeFromStream can keep what
                // was parsed.
                e.setUnfinishedMessage(this);
                throw e;
            }
            catch(IOException e) {
                // Other I/O errors are wrapped, so callers see a single exception type that
                // carries the unfinished message.
                throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
            }
            finally {
                // Runs whether parsing succeeds or fails, so an unfinished message still holds the
                // unknown fields read so far.
                this.unknownFields = unknownFieldsBuilder.build();
                this.makeExtensionsImmutable();
            }
        }
        catch(Throwable thrown) {
            // Rethrows unchanged. The generic helper lets checked exceptions leave this
            // constructor.
            throw rethrow(thrown);
        }
    }

    /**
     * Used by buildPartial, which copies the fields in after the superclass constructor takes the
     * builder's unknown fields.
     */
    private TimedMessage(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
        this.memoizedIsInitialized = -1;
    }

    public static Builder newBuilder() {
        return TimedMessage.DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilderFrom(TimedMessage prototype) {
        // The merge copies a non-empty label, merges a present Duration and merges the unknown
        // fields.
        Builder builder = TimedMessage.DEFAULT_INSTANCE.toBuilder();
        builder.mergeFromTimedMessage(prototype);
        return builder;
    }

    public static Parser<TimedMessage> parser() {
        return TimedMessage.PARSER;
    }

    public static TimedMessage getDefaultInstance() {
        return TimedMessage.DEFAULT_INSTANCE;
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return RecordsProto.timedMessageDescriptor;
    }

    /**
     * Decodes the bytes once and caches the String back into label_.
     */
    public String getLabel() {
        Object label = this.label_;
        if(label instanceof String) {
            return ((String)label);
        }

        String text = ((ByteString)label).toStringUtf8();
        this.label_ = text;
        return text;
    }

    /**
     * Encodes the String to UTF-8 once and caches the result. writeTo and getSerializedSize call
     * this to test for emptiness and then reuse the bytes.
     */
    public ByteString getLabelBytes() {
        Object label = this.label_;
        if(label instanceof String) {
            ByteString bytes = ByteString.copyFromUtf8(((String)label));
            this.label_ = bytes;
            return bytes;
        }

        return (ByteString)label;
    }

    /**
     * True even when the Duration is all zeros, as long as one was set or parsed.
     */
    public boolean hasDuration() {
        return this.duration_ != null;
    }

    @Override
    public Builder newBuilderForType() {
        return TimedMessage.newBuilder();
    }

    @Override
    protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
        return new Builder(parent);
    }

    /**
     * The default instance yields a plain empty Builder; any other message is copied in with
     * mergeFromTimedMessage.
     */
    @Override
    public Builder toBuilder() {
        Builder builder;
        if(this == TimedMessage.DEFAULT_INSTANCE) {
            builder = new Builder();
        }
        else {
            builder = new Builder();
            builder.mergeFromTimedMessage(this);
        }

        return builder;
    }

    @Override
    protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        GeneratedMessageV3.FieldAccessorTable table = RecordsProto.timedMessageFieldAccessorTable;
        table.ensureFieldAccessorsInitialized(TimedMessage.class, Builder.class);
        return table;
    }

    @Override
    public boolean equals(Object obj) {
        if(obj == this) {
            return true;
        }

        // Other types are left to the superclass comparison.
        if(!(obj instanceof TimedMessage)) {
            return super.equals(obj);
        }

        TimedMessage other = (TimedMessage)obj;
        // Labels compare as decoded strings, so the cached form does not matter.
        if(!this.getLabel().equals(other.getLabel())) {
            return false;
        }

        // Presence must match first, so an absent Duration never equals an explicit zero Duration.
        if(this.hasDuration() != other.hasDuration()) {
            return false;
        }

        // The Duration values are compared only when both messages hold one.
        if((this.hasDuration()) && !this.getDuration().equals(other.getDuration())) {
            return false;
        }

        if(!this.unknownFields.equals(other.unknownFields)) {
            return false;
        }

        return true;
    }

    @Override
    protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
        return new TimedMessage();
    }

    @Override
    public int hashCode() {
        // 0 means not yet computed, so a real hash of 0 is recomputed on each call.
        int hash = this.memoizedHashCode;
        if(hash != 0) {
            return hash;
        }

        // Mixes the descriptor hash, field number 1 and the label hash, using the multipliers 37
        // and 53.
        hash = (((779 + TimedMessage.getDescriptor().hashCode()) * 37 + 1) * 53 + this.getLabel().hashCode());
        // Field 2 is mixed in only when present, first as field number 2 and then as the
        // Duration's hash, so the hash agrees with equals on presence.
        if(this.hasDuration()) {
            hash = hash * 37 + 2;
            hash = hash * 53 + this.getDuration().hashCode();
        }

        // Unknown fields are mixed in last with multiplier 29, and the result is cached.
        hash = hash * 29 + this.unknownFields.hashCode();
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

        // No required fields, so the first call caches 1 and returns true.
        this.memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public Parser<TimedMessage> getParserForType() {
        return TimedMessage.PARSER;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // An empty label is left out. getLabelBytes first turns label_ into cached bytes, which
        // writeString then writes.
        if(!this.getLabelBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 1, this.label_);
        }

        // Field 2 is written whenever a Duration is present, even an all-zero one.
        if(this.duration_ != null) {
            output.writeMessage(2, this.getDuration());
        }

        this.unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        int size = this.memoizedSize;
        // -1 means not yet computed.
        if(size != -1) {
            return size;
        }

        size = 0;
        if(!this.getLabelBytes().isEmpty()) {
            size = 0 + GeneratedMessageV3.computeStringSize(1, this.label_);
        }

        if(this.duration_ != null) {
            // Counts the tag, the length prefix and the Duration's size; an empty Duration takes 1
            // + 1 + 0 = 2 bytes.
            size += CodedOutputStream.computeMessageSize(2, this.getDuration());
        }

        size += this.unknownFields.getSerializedSize();
        this.memoizedSize = size;
        return size;
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    /**
     * Returns the default Duration when none is set. Use hasDuration to tell that case apart from
     * a set zero value.
     */
    public Duration getDuration() {
        Duration duration = this.duration_;
        if(duration == null) {
            duration = Duration.getDefaultInstance();
        }

        return duration;
    }

    @Override
    public TimedMessage getDefaultInstanceForType() {
        return TimedMessage.DEFAULT_INSTANCE;
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Mutable holder whose Duration lives in one of two places: duration_ until getDurationBuilder
     * is called, and durationBuilder_ alone after that.
     */
    public static final class Builder extends GeneratedMessageV3.Builder implements MessageOrBuilder {
        private Object label_;
        /**
         * Created lazily by getDurationBuilder. Once it is non-null, it owns the Duration and
         * duration_ is null.
         */
        private SingleFieldBuilderV3<Duration, Duration.Builder, DurationOrBuilder> durationBuilder_;
        /**
         * Holds the Duration while no field builder exists; null means absent.
         */
        private Duration duration_;

        private Builder() {
            this.label_ = "";
            this.forceBuilderInit();
        }

        private Builder(GeneratedMessageV3.BuilderParent parent) {
            super(parent);
            this.label_ = "";
            this.forceBuilderInit();
        }

        private void forceBuilderInit() {
            // Only reads the flag; no field builder is created here.
            if(GeneratedMessageV3.alwaysUseFieldBuilders) {
            }
        }

        /**
         * Parses a whole message and merges it in. On a parse error, the unfinished message from
         * the exception is still merged in the finally block before the error is rethrown. Fields
         * read before the failure therefore stay in the builder.
         */
        public Builder mergeFromStream(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
            try {
                TimedMessage parsedMessage = null;
                try {
                    parsedMessage = TimedMessage.PARSER.parsePartialFrom(input, extensionRegistry);
                }
                catch(InvalidProtocolBufferException e) {
                    parsedMessage = (TimedMessage)e.getUnfinishedMessage();
                    // unwrapIOException returns the wrapped IOException when there is one, and
                    // otherwise the exception itself.
                    throw e.unwrapIOException();
                }
                finally {
                    if(parsedMessage != null) {
                        this.mergeFromTimedMessage(parsedMessage);
                    }
                }

                return this;
            }
            catch(Throwable thrown) {
                throw rethrow(thrown);
            }
        }

        /**
         * Only a TimedMessage takes the typed merge. Any other Message goes to super.mergeFrom.
         */
        public Builder mergeFromAny(Message other) {
            if(other instanceof TimedMessage) {
                return this.mergeFromTimedMessage(((TimedMessage)other));
            }

            super.mergeFrom(other);
            return this;
        }

        public Builder mergeFromTimedMessage(TimedMessage other) {
            // The shared default has nothing to merge.
            if(other == TimedMessage.getDefaultInstance()) {
                return this;
            }

            // Only a non-empty label replaces the current one, and the raw String or ByteString
            // object is shared.
            if(!other.getLabel().isEmpty()) {
                this.label_ = other.label_;
                this.onChanged();
            }

            // A present Duration is merged field by field into any existing one rather than
            // replacing it.
            if(other.hasDuration()) {
                this.mergeDuration(other.getDuration());
            }

            // Unknown fields are merged in; onChanged notifies any parent builder.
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

        @Override
        public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
            super.setUnknownFields(unknownFields);
            return this;
        }

        /**
         * Routes through mergeFromAny, so only a TimedMessage gets the typed merge.
         */
        @Override
        public Builder mergeFrom(Message other) {
            this.mergeFromAny(other);
            return this;
        }

        @Override
        public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
            this.mergeFromStream(input, extensionRegistry);
            return this;
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            GeneratedMessageV3.FieldAccessorTable table = RecordsProto.timedMessageFieldAccessorTable;
            table.ensureFieldAccessorsInitialized(TimedMessage.class, Builder.class);
            return table;
        }

        /**
         * No required fields, so the builder reports itself initialized.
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
        public TimedMessage build() {
            // buildPartial makes the message, and isInitialized decides whether build throws. With
            // no required fields, the check passes.
            TimedMessage result = this.buildPartial();
            if(!result.isInitialized()) {
                throw AbstractMessage.Builder.newUninitializedMessageException(result);
            }

            return result;
        }

        @Override
        public TimedMessage buildPartial() {
            // The superclass constructor takes the unknown fields, and label_ is shared as it is.
            TimedMessage result = new TimedMessage(this);
            result.label_ = this.label_;
            // Reads the Duration from whichever holder is active; the field builder's build
            // returns its current message.
            if(this.durationBuilder_ == null) {
                result.duration_ = this.duration_;
            }
            else {
                result.duration_ = this.durationBuilder_.build();
            }

            // onBuilt marks the builder clean, so its next change notifies a parent builder.
            this.onBuilt();
            return result;
        }

        @Override
        public Builder clone() {
            return (Builder) super.clone();
        }

        @Override
        public TimedMessage getDefaultInstanceForType() {
            return TimedMessage.getDefaultInstance();
        }

        @Override
        public Descriptors.Descriptor getDescriptorForType() {
            return RecordsProto.timedMessageDescriptor;
        }

        /**
         * Merges into the current Duration by proto3 rules, where non-zero fields of value win:
         * existing seconds 5, nanos 10, merged with seconds 0, nanos 20, gives seconds 5, nanos
         * 20. With no current Duration, value is taken as it is.
         */
        public Builder mergeDuration(Duration value) {
            if(this.durationBuilder_ == null) {
                if(this.duration_ != null) {
                    this.duration_ = Duration.newBuilder(this.duration_).mergeFrom(value).buildPartial();
                }
                else {
                    this.duration_ = value;
                }

                this.onChanged();
            }
            else {
                // With a field builder active, the merge happens there instead, and the field
                // builder tracks the change.
                this.durationBuilder_.mergeFrom(value);
            }

            return this;
        }

        /**
         * Uses the same lazy String and ByteString caching as the message's getters.
         */
        public String getLabel() {
            Object label = this.label_;
            if(label instanceof String) {
                return ((String)label);
            }

            String text = ((ByteString)label).toStringUtf8();
            this.label_ = text;
            return text;
        }

        /**
         * Encodes once and caches the bytes in label_.
         */
        public ByteString getLabelBytes() {
            Object label = this.label_;
            if(label instanceof String) {
                ByteString bytes = ByteString.copyFromUtf8(((String)label));
                this.label_ = bytes;
                return bytes;
            }

            return (ByteString)label;
        }

        /**
         * throw null raises a NullPointerException for a null label. An empty label is accepted
         * and omitted on the wire.
         */
        public Builder setLabel(String value) {
            if(value == null) {
                throw null;
            }

            this.label_ = value;
            this.onChanged();
            return this;
        }

        /**
         * Stores the bytes as given; getLabel decodes them only when asked.
         */
        public Builder setLabelBytes(ByteString value) {
            if(value == null) {
                throw null;
            }

            this.label_ = value;
            this.onChanged();
            return this;
        }

        /**
         * Resets to the empty default, which writeTo omits.
         */
        public Builder clearLabel() {
            this.label_ = "";
            this.onChanged();
            return this;
        }

        /**
         * An active field builder counts as present even if nothing was set on it.
         */
        public boolean hasDuration() {
            return this.durationBuilder_ != null || this.duration_ != null;
        }

        /**
         * Reads from the field builder when one exists, and otherwise from duration_, falling back
         * to the default Duration.
         */
        public Duration getDuration() {
            if(this.durationBuilder_ != null) {
                return this.durationBuilder_.getMessage();
            }

            return this.duration_ == null ? Duration.getDefaultInstance() : this.duration_;
        }

        public Builder setDuration(Duration value) {
            // Without a field builder, a null value is rejected here with a NullPointerException;
            // otherwise the field builder takes the value.
            if(this.durationBuilder_ == null) {
                if(value == null) {
                    throw null;
                }

                this.duration_ = value;
                this.onChanged();
            }
            else {
                this.durationBuilder_.setMessage(value);
            }

            return this;
        }

        /**
         * Dropping both holders makes the Duration absent. Edits through a Duration.Builder
         * obtained earlier no longer affect what this builder builds.
         */
        public Builder clearDuration() {
            this.duration_ = null;
            this.durationBuilder_ = null;
            this.onChanged();
            return this;
        }

        public Duration.Builder getDurationBuilder() {
            if(this.durationBuilder_ == null) {
                // Seeds the field builder with the current Duration, or the default one, and
                // passes this builder as parent, so nested edits mark it changed.
                this.durationBuilder_ = new SingleFieldBuilderV3<>(this.getDuration(), this.getParentForChildren(), this.isClean());
                // The field builder now owns the value; clearing duration_ leaves it as the single
                // source.
                this.duration_ = null;
            }

            // After this call hasDuration is true even if nothing is set. A fresh builder then
            // builds a message that writes an empty field 2 taking 2 bytes.
            this.onChanged();
            return this.durationBuilder_.getBuilder();
        }

        // Rethrows any throwable, checked ones included, without declaring it.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

}
