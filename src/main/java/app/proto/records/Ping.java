/*
 * Defines an immutable message type with no declared fields, whose only content is the unknown
 * fields kept from parsing. Bytes enter through the shared parser, whose private constructor reads
 * tags until the end and puts the tags it reads into an unknown-field set. PingBuilder merges
 * those fields from parsed or existing messages, and buildPartial turns the builder's state into a
 * new instance. Equality, hashing, size and writing all depend on that unknown-field set alone,
 * and one default instance stands for the empty message and is the starting point for new
 * builders.
 */
package app.proto.records;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;

public final class Ping extends
        GeneratedMessageV3 implements
        MessageOrBuilder {
    /**
     * Single parser shared by parser(), getParserForType() and the builder's stream merge; each
     * call builds a fresh Ping from the stream through the private constructor.
     */
    private static final Parser<Ping> parser = new AbstractParser<Ping>() {
        @Override
        public Ping parsePartialFrom(
                final CodedInputStream input,
                final ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return new Ping(input, extensionRegistry);
        }
    };

    /**
     * Shared empty message returned by getDefaultInstance; toBuilder and PingBuilder.mergeFrom
     * compare against it by identity to skip copying.
     */
    private static final Ping defaultInstance;

    static {
        defaultInstance = new Ping();
    }

    /**
     * Cache for isInitialized: -1 means not yet checked and 1 means checked and true.
     */
    private byte memoizedIsInitialized = -1;

    // Use Ping.newBuilder() to construct.
    private Ping(final GeneratedMessageV3.Builder<?> builder) {
        super(builder);
    }

    private Ping() {
    }

    private Ping(
            final CodedInputStream input,
            final ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        // Runs the no-arg constructor first so the message starts empty before any input is read.
        this();
        // A null registry ends construction at once with a NullPointerException, before any input
        // is consumed.
        if (extensionRegistry == null) {
            throw null;
        }
        final UnknownFieldSet.Builder unknownFields =
                UnknownFieldSet.newBuilder();
        boolean done = false;
        try {
            while (!done) {
                final int tag = input.readTag();
                // readTag returns 0 at end of input, which ends the loop; every other tag goes to
                // the unknown-field set because Ping declares no fields.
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
                }
            }
        } catch (final InvalidProtocolBufferException e) {
            // Attaches this partly read message so a caller such as the builder's stream merge can
            // keep what was read before the error.
            throw e.setUnfinishedMessage(this);
        } catch (final java.io.IOException e) {
            // Other I/O failures are wrapped so callers only see InvalidProtocolBufferException,
            // again with the partial message attached.
            throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
        } finally {
            // Runs on success and failure alike, so the message handed out through
            // setUnfinishedMessage also carries the fields read so far.
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }

    public static Parser<Ping> parser() {
        return parser;
    }

    public static final class PingBuilder extends
            GeneratedMessageV3.Builder implements
            MessageOrBuilder {
        // Construct using Ping.newBuilder()
        private PingBuilder() {
            super();
            initFields();
        }

        private PingBuilder(
                final GeneratedMessageV3.BuilderParent parent) {
            super(parent);
            initFields();
        }

        private void initFields() {
            if (GeneratedMessageV3.alwaysUseFieldBuilders) {
            }
        }

        /**
         * Copies only the other message's unknown fields, adding them to what the builder already
         * holds; merging the default instance returns at once without marking the builder changed.
         */
        public PingBuilder mergeFrom(final Ping other) {
            if (other == getDefaultInstance()) {
                return this;
            }
            mergeUnknownFields(other.unknownFields);
            onChanged();
            return this;
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            // Binds the reflective field accessors from RecordsProto to Ping and PingBuilder on
            // first use.
            return RecordsProto.pingFieldAccessorTable
                    .ensureFieldAccessorsInitialized(Ping.class, PingBuilder.class);
        }

        @Override
        public final boolean isInitialized() {
            return true;
        }

        @Override
        public Ping getDefaultInstanceForType() {
            return Ping.getDefaultInstance();
        }

        @Override
        public Ping build() {
            // Ping.isInitialized returns true on every call, so this check does not throw for this
            // type.
            final Ping result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public Ping buildPartial() {
            // new Ping(this) hands the builder's state, here only its unknown fields, to the base
            // constructor.
            final Ping result = new Ping(this);
            onBuilt();
            return result;
        }

        @Override
        public PingBuilder clone() {
            return (PingBuilder) super.clone();
        }

        @Override
        public PingBuilder addRepeatedField(
                final Descriptors.FieldDescriptor field,
                final Object value) {
            super.addRepeatedField(field, value);
            return this;
        }

        @Override
        public PingBuilder setField(
                final Descriptors.FieldDescriptor field,
                final Object value) {
            super.setField(field, value);
            return this;
        }

        @Override
        public final PingBuilder setUnknownFields(
                final UnknownFieldSet unknownFields) {
            super.setUnknownFields(unknownFields);
            return this;
        }

        @Override
        public final PingBuilder mergeUnknownFields(final UnknownFieldSet unknownFields) {
            return (PingBuilder) super.mergeUnknownFields(unknownFields);
        }

        @Override
        public PingBuilder mergeFrom(
                final CodedInputStream input,
                final ExtensionRegistryLite extensionRegistry)
                throws IOException {
            // Parses into a separate message and merges it afterwards. On a parse error, the
            // partly read message is taken from the exception and still merged in the finally
            // block before the underlying IOException is rethrown, so fields read before the error
            // stay in the builder.
            Ping parsedMessage = null;
            try {
                parsedMessage = Ping.parser.parsePartialFrom(input, extensionRegistry);
            } catch (final InvalidProtocolBufferException e) {
                parsedMessage = (Ping) e.getUnfinishedMessage();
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
            return RecordsProto.pingDescriptor;
        }

        @Override
        public PingBuilder mergeFrom(final Message other) {
            // A Ping goes through the typed merge above; any other message goes through the base
            // class's descriptor-based merge.
            if (other instanceof Ping) {
                return mergeFrom((Ping) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }
    }

    public static Ping getDefaultInstance() {
        return defaultInstance;
    }

    public static final Descriptors.Descriptor
    getDescriptor() {
        return RecordsProto.pingDescriptor;
    }

    public static PingBuilder newBuilder() {
        return defaultInstance.toBuilder();
    }

    public static PingBuilder newBuilder(final Ping prototype) {
        // Starts from a fresh empty builder and merges the prototype's unknown fields into it.
        return defaultInstance.toBuilder().mergeFrom(prototype);
    }

    @Override
    public PingBuilder toBuilder() {
        // The default instance has nothing to copy, so it gets a plain empty builder without a
        // merge.
        if (this == defaultInstance) {
            return new PingBuilder();
        } else {
            return new PingBuilder().mergeFrom(this);
        }
    }

    @Override
    protected PingBuilder newBuilderForType(
            final GeneratedMessageV3.BuilderParent parent) {
        final PingBuilder builder = new PingBuilder(parent);
        return builder;
    }

    @Override
    public PingBuilder newBuilderForType() {
        return newBuilder();
    }

    @Override
    protected GeneratedMessageV3.FieldAccessorTable
    internalGetFieldAccessorTable() {
        return RecordsProto.pingFieldAccessorTable
                .ensureFieldAccessorsInitialized(Ping.class, PingBuilder.class);
    }

    @Override
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        // Non-Ping objects are handed to the base class comparison; two Pings are equal exactly
        // when their unknown-field sets are equal.
        if (!(obj instanceof Ping)) {
            return super.equals(obj);
        }
        final Ping other = (Ping) obj;

        return unknownFields.equals(other.unknownFields);
    }

    @Override
    public int hashCode() {
        // Zero marks an uncomputed hash, so a message whose hash happens to be 0 recomputes it on
        // each call; caching holds because the message does not change after construction.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        // Starts at 41, then mixes in the descriptor's hash with multiplier 19 and the unknown
        // fields' hash with 29.
        int hash = 41;
        hash = (19 * hash) + getDescriptor().hashCode();
        hash = (29 * hash) + unknownFields.hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    @Override
    public final boolean isInitialized() {
        // Ping has no required fields, so the first call stores 1 and every call returns true.
        final byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) {
            return true;
        }
        if (isInitialized == 0) {
            return false;
        }

        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(
            final CodedOutputStream output)
            throws IOException {
        // Writes the unknown fields back unchanged, so a Ping read from bytes reserializes to the
        // same fields; an empty Ping writes nothing.
        unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // -1 marks a size not yet computed; the result is the unknown fields' size alone, 0 for an
        // empty message.
        int size = memoizedSize;
        if (size != -1) {
            return size;
        }

        size = 0;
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
        // Returns a new empty Ping, separate from the shared default instance.
        return new Ping();
    }

    @Override
    public Parser<Ping> getParserForType() {
        return parser;
    }

    @Override
    public Ping getDefaultInstanceForType() {
        return defaultInstance;
    }
}
