/*
 * Implements a protobuf message type with no declared fields, so everything it carries sits in the
 * unknown-field set inherited from GeneratedMessageV3. Each new builder starts from the shared,
 * empty defaultInstance through toBuilder, and the parser fills such a builder from the stream.
 * buildPartial then turns the builder into a message that holds its unknown fields. CacheProto
 * supplies the descriptor: KeyInfo is its fifth message type, which SettingsMessage uses for its
 * first and second fields.
 */
package app.names;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;

/**
 * A message with no declared fields, like Ping: whatever it is sent is kept as unknown fields
 * through parsing, merging, equality and serialization.
 */
public final class KeyInfo extends GeneratedMessageV3 implements MessageOrBuilder {
    private static final KeyInfo defaultInstance = new KeyInfo();
    /**
     * A malformed stream still yields the partly read message, attached to the thrown exception.
     * Other IOExceptions are wrapped, so only InvalidProtocolBufferException escapes.
     */
    private static final Parser<KeyInfo> parser = new AbstractParser<KeyInfo>() {
        @Override
        public KeyInfo parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // The inherited builder merge reads every tag into the unknown fields.
            Builder builder = newBuilder();
            try {
                builder.mergeFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(builder.buildPartial());
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e).setUnfinishedMessage(builder.buildPartial());
            }
            return builder.buildPartial();
        }
    };

    private KeyInfo() {
    }

    /**
     * Called only from buildPartial; the superclass constructor keeps the builder's unknown fields
     * as this message's.
     */
    private KeyInfo(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
    }

    public static KeyInfo getDefaultInstance() {
        return defaultInstance;
    }

    public static Parser<KeyInfo> parser() {
        return parser;
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return CacheProto.keyInfoDescriptor;
    }

    public static Builder newBuilder() {
        return defaultInstance.toBuilder();
    }

    /**
     * The static type KeyInfo selects the mergeFrom(KeyInfo) overload, which copies the
     * prototype's unknown fields into the empty builder.
     */
    public static Builder newBuilderFrom(KeyInfo prototype) {
        return newBuilder().mergeFrom(prototype);
    }

    @Override
    public Builder toBuilder() {
        // Copying the default would merge nothing, so it gets a plain new Builder.
        return this == defaultInstance ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    public Builder newBuilderForType() {
        return newBuilder();
    }

    /**
     * Gives a builder that reports its changes to the parent builder it is nested in.
     */
    @Override
    protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
        return new Builder(parent);
    }

    @Override
    protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return CacheProto.keyInfoFieldAccessorTable.ensureFieldAccessorsInitialized(KeyInfo.class, Builder.class);
    }

    /**
     * Library hook that creates a fresh empty message rather than returning the shared default.
     */
    @Override
    protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
        return new KeyInfo();
    }

    @Override
    public Parser<KeyInfo> getParserForType() {
        return parser;
    }

    @Override
    public KeyInfo getDefaultInstanceForType() {
        return defaultInstance;
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
        return unknownFields;
    }

    public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements MessageOrBuilder {
        private Builder() {
        }

        private Builder(GeneratedMessageV3.BuilderParent parent) {
            super(parent);
        }

        @Override
        public Builder mergeFrom(Message other) {
            // The cast binds the call to mergeFrom(KeyInfo) at compile time, so this does not
            // recurse. Other Message types go through the superclass's generic merge.
            return other instanceof KeyInfo ? mergeFrom((KeyInfo) other) : super.mergeFrom(other);
        }

        public Builder mergeFrom(KeyInfo other) {
            // The default instance has no unknown fields, so merging it is skipped and onChanged
            // is not fired.
            if (other != defaultInstance) {
                mergeUnknownFields(other.unknownFields);
                onChanged();
            }
            return this;
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return CacheProto.keyInfoFieldAccessorTable.ensureFieldAccessorsInitialized(KeyInfo.class, Builder.class);
        }

        @Override
        public Descriptors.Descriptor getDescriptorForType() {
            return CacheProto.keyInfoDescriptor;
        }

        @Override
        public KeyInfo getDefaultInstanceForType() {
            return defaultInstance;
        }

        /**
         * No fields means nothing is required, so build adds no check to buildPartial.
         */
        @Override
        public KeyInfo build() {
            return buildPartial();
        }

        @Override
        public KeyInfo buildPartial() {
            KeyInfo result = new KeyInfo(this);
            onBuilt();
            return result;
        }
    }
}
