/*
 * Implements a field-less protobuf message type whose whole content is the unknown-field set kept
 * by GeneratedMessageV3. Builders start from the shared, empty defaultInstance, the parser merges
 * the wire bytes into one, and buildPartial hands its unknown fields to a new message. The
 * descriptor is CacheProto's sixth message type. That type is the value type of the attributes map
 * in SettingsMessage, so each map value is a NameList.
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
public final class NameList extends GeneratedMessageV3 implements MessageOrBuilder {
    private static final NameList defaultInstance = new NameList();
    /**
     * The exception thrown for a malformed stream carries the partly parsed message. Any other
     * IOException is wrapped into InvalidProtocolBufferException first.
     */
    private static final Parser<NameList> parser = new AbstractParser<NameList>() {
        @Override
        public NameList parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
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

    private NameList() {
    }

    /**
     * Reached only through buildPartial; the superclass constructor adopts the builder's unknown
     * fields.
     */
    private NameList(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
    }

    public static NameList getDefaultInstance() {
        return defaultInstance;
    }

    public static Parser<NameList> parser() {
        return parser;
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return CacheProto.nameListDescriptor;
    }

    public static Builder newBuilder() {
        return defaultInstance.toBuilder();
    }

    /**
     * Declared as NameList, the prototype binds to the mergeFrom(NameList) overload, so its
     * unknown fields are copied into the empty builder.
     */
    public static Builder newBuilderFrom(NameList prototype) {
        return newBuilder().mergeFrom(prototype);
    }

    @Override
    public Builder toBuilder() {
        // The shared default holds no unknown fields, so it needs no merge and gets a bare
        // Builder.
        return this == defaultInstance ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    public Builder newBuilderForType() {
        return newBuilder();
    }

    /**
     * Used when a NameList is built inside a parent builder, so that edits here mark the parent
     * changed.
     */
    @Override
    protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
        return new Builder(parent);
    }

    @Override
    protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return CacheProto.nameListFieldAccessorTable.ensureFieldAccessorsInitialized(NameList.class, Builder.class);
    }

    /**
     * Library hook returning a fresh empty instance instead of the shared default.
     */
    @Override
    protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
        return new NameList();
    }

    @Override
    public Parser<NameList> getParserForType() {
        return parser;
    }

    @Override
    public NameList getDefaultInstanceForType() {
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
            // Casting selects the mergeFrom(NameList) overload at compile time, so this does not
            // call itself. Any other Message falls back to the superclass's descriptor-based
            // merge.
            return other instanceof NameList ? mergeFrom((NameList) other) : super.mergeFrom(other);
        }

        public Builder mergeFrom(NameList other) {
            // Skips the default instance, which has no unknown fields, so no needless onChanged
            // reaches a parent.
            if (other != defaultInstance) {
                // Merging combines the two unknown-field sets; a field number present in both
                // keeps the values from each.
                mergeUnknownFields(other.unknownFields);
                onChanged();
            }
            return this;
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return CacheProto.nameListFieldAccessorTable.ensureFieldAccessorsInitialized(NameList.class, Builder.class);
        }

        @Override
        public Descriptors.Descriptor getDescriptorForType() {
            return CacheProto.nameListDescriptor;
        }

        @Override
        public NameList getDefaultInstanceForType() {
            return defaultInstance;
        }

        /**
         * With no fields there is nothing required, so build is simply buildPartial.
         */
        @Override
        public NameList build() {
            return buildPartial();
        }

        @Override
        public NameList buildPartial() {
            NameList result = new NameList(this);
            onBuilt();
            return result;
        }
    }
}
