/*
 * Defines a protobuf message holding a repeated field 1 of nested Record2 messages, with
 * RecordListBuilder to assemble it. The builder keeps the list in one of two modes. In plain mode
 * it is a List, and bit 0 of bitField0 marks whether that list is a private ArrayList the builder
 * may change. In field-builder mode a RepeatedFieldBuilderV3 holds the records and records is
 * null; this starts once getRecordsBuilder is called or alwaysUseFieldBuilders is set. Lists are
 * shared between builder and messages until a change makes ensureRecordsIsMutable copy them. The
 * message parses from its stream constructor, writes each record as a length-delimited field 1,
 * and caches its size and hash.
 */
package app.proto.records;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractParser;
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
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class RecordList extends GeneratedMessageV3 implements MessageOrBuilder {
    /**
     * Builder for RecordList, whose records live either in records or in recordsBuilder, never
     * both at once.
     */
    public static final class RecordListBuilder extends GeneratedMessageV3.Builder<RecordListBuilder> implements MessageOrBuilder {

        /**
         * Appends the other message's records after the builder's own: a builder holding [a]
         * merged with [b, c] gives [a, b, c]. An empty builder list adopts the message's list
         * directly with bit 0 cleared, so the first later change copies it instead of altering the
         * message.
         */
        public RecordList.RecordListBuilder mergeFromRecordList(RecordList record) {
            if (record == RecordList.getDefaultInstance()) {
                return this;
            } else {
                if (this.recordsBuilder == null) {
                    if (!record.records.isEmpty()) {
                        if (this.records.isEmpty()) {
                            this.records = record.records;
                            // -2 is ~1 in two's complement, so this clears bit 0 only. For
                            // example, 1 & -2 = 0.
                            this.bitField0 &= -2;
                        } else {
                            this.ensureRecordsIsMutable();
                            this.records.addAll(record.records);
                        }

                        this.onChanged();
                    }
                } else if (!record.records.isEmpty()) {
                    // When the field builder isEmpty(), it is discarded and the list is taken over as
                    // on the plain path. A new field builder is created only when
                    // alwaysUseFieldBuilders is set.
                    if (this.recordsBuilder.isEmpty()) {
                        this.recordsBuilder.dispose();
                        this.recordsBuilder = null;
                        this.records = record.records;
                        this.bitField0 &= -2;
                        this.recordsBuilder = alwaysUseFieldBuilders ? this.getRecordsFieldBuilder() : null;
                    } else {
                        // A non-empty field builder appends the messages itself.
                        this.recordsBuilder.addAllMessages(record.records);
                    }
                }

                // Unknown fields are merged, keeping any the builder already had.
                this.mergeUnknownFields(record.unknownFields);
                this.onChanged();
                return this;
            }
        }

        @Override
        public Descriptors.Descriptor getDescriptorForType() {
            return RecordsProto.recordListDescriptor;
        }

        @Override
        protected FieldAccessorTable internalGetFieldAccessorTable() {
            return RecordsProto.recordListFieldAccessorTable.ensureFieldAccessorsInitialized(RecordList.class, RecordList.RecordListBuilder.class);
        }

        @Override
        public RecordList.RecordListBuilder setField(Descriptors.FieldDescriptor field, Object value) {
            super.setField(field, value);
            return this;
        }

        @Override
        public RecordList.RecordListBuilder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
            super.addRepeatedField(field, value);
            return this;
        }

        @Override
        public final RecordList.RecordListBuilder setUnknownFields(UnknownFieldSet unknownFields) {
            super.setUnknownFields(unknownFields);
            return this;
        }

        @Override
        public final boolean isInitialized() {
            return true;
        }

        @Override
        public final RecordList.RecordListBuilder mergeUnknownFields(UnknownFieldSet unknownFields) {
            return (RecordList.RecordListBuilder)super.mergeUnknownFields(unknownFields);
        }

        @Override
        public RecordList build() {
            RecordList result = this.buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public RecordList buildPartial() {
            // In plain mode an owned list is frozen and bit 0 is cleared, so the message and the
            // builder share one unmodifiable list and any later builder change copies it first. A
            // list that was never made mutable is already shared and passes through as it is.
            RecordList result = new RecordList(this);
            if (this.recordsBuilder == null) {
                if ((this.bitField0 & 1) != 0) {
                    this.records = Collections.unmodifiableList(this.records);
                    this.bitField0 &= -2;
                }
                result.records = this.records;
            } else {
                // In field-builder mode, the field builder produces the message list.
                result.records = this.recordsBuilder.build();
            }
            this.onBuilt();
            return result;
        }

        @Override
        public RecordList.RecordListBuilder clone() {
            return (RecordList.RecordListBuilder)super.clone();
        }

        @Override
        public RecordList getDefaultInstanceForType() {
            return RecordList.getDefaultInstance();
        }

        @Override
        public RecordList.RecordListBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            this.mergeFromStream(input, extensionRegistry);
            return this;
        }

        @Override
        public RecordList.RecordListBuilder mergeFrom(Message other) {
            this.mergeFromMessage(other);
            return this;
        }

        /**
         * Bit 0 set means records is a private ArrayList. Bit 0 clear means the list is shared or
         * immutable and must be copied before any change.
         */
        private int bitField0;
        private List<Record2> records;
        /**
         * Non-null only in field-builder mode, during which records is null.
         */
        private RepeatedFieldBuilderV3<Record2, Record2.RecordBuilder, MessageOrBuilder> recordsBuilder;

        /**
         * Starts from the shared immutable empty list with bit 0 clear, so the first add creates
         * an ArrayList.
         */
        private RecordListBuilder() {
            this.records = Collections.emptyList();
            this.maybeForceBuilderInitialization();
        }

        private RecordListBuilder(GeneratedMessageV3.BuilderParent parent) {
            super(parent);
            this.records = Collections.emptyList();
            this.maybeForceBuilderInitialization();
        }

        /**
         * With alwaysUseFieldBuilders set, the builder enters field-builder mode at once.
         */
        private void maybeForceBuilderInitialization() {
            if (alwaysUseFieldBuilders) {
                this.getRecordsFieldBuilder();
            }

        }

        public RecordList.RecordListBuilder mergeFromMessage(Message other) {
            if (other instanceof RecordList) {
                return this.mergeFromRecordList((RecordList)other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        public RecordList.RecordListBuilder mergeFromStream(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            // On a parse error the partly read message is merged before the exception is rethrown,
            // so records read before the failure stay in the builder.
            RecordList parsedMessage = null;

            try {
                parsedMessage = (RecordList)RecordList.PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                parsedMessage = (RecordList)e.getUnfinishedMessage();
                throw e.unwrapIOException();
            } finally {
                if (parsedMessage != null) {
                    this.mergeFromRecordList(parsedMessage);
                }

            }

            return this;
        }

        /**
         * Copy-on-write: the first change after sharing copies the list into an ArrayList and sets
         * bit 0, and later changes reuse that copy. For example, after adopting a message's
         * 2-element list, addRecords copies it into a new ArrayList and then appends a third
         * element.
         */
        private void ensureRecordsIsMutable() {
            if ((this.bitField0 & 1) == 0) {
                this.records = new ArrayList(this.records);
                this.bitField0 |= 1;
            }

        }

        public List<Record2> getRecordsList() {
            // The plain list is wrapped read-only so that callers cannot change it without going
            // through the bit-0 copy rule.
            return this.recordsBuilder == null ? Collections.unmodifiableList(this.records) : this.recordsBuilder.getMessageList();
        }

        public int getRecordsCount() {
            return this.recordsBuilder == null ? this.records.size() : this.recordsBuilder.getCount();
        }

        public Record2 getRecords(int index) {
            return this.recordsBuilder == null ? this.records.get(index) : this.recordsBuilder.getMessage(index);
        }

        public RecordList.RecordListBuilder setRecords(int index, Record2 value) {
            if (this.recordsBuilder == null) {
                // Null is rejected before the copy, so a failed call leaves the list untouched.
                if (value == null) {
                    throw new NullPointerException();
                }
                this.ensureRecordsIsMutable();
                // An index outside 0 to size-1 makes the list throw IndexOutOfBoundsException.
                this.records.set(index, value);
                this.onChanged();
            } else {
                this.recordsBuilder.setMessage(index, value);
            }
            return this;
        }

        public RecordList.RecordListBuilder addRecords(Record2 value) {
            if (this.recordsBuilder == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.ensureRecordsIsMutable();
                this.records.add(value);
                this.onChanged();
            } else {
                this.recordsBuilder.addMessage(value);
            }
            return this;
        }

        public RecordList.RecordListBuilder clearRecords() {
            if (this.recordsBuilder == null) {
                // Clearing in plain mode switches back to the shared empty list rather than
                // emptying a list that may be shared with a message.
                this.records = Collections.emptyList();
                this.bitField0 &= -2;
                this.onChanged();
            } else {
                this.recordsBuilder.clear();
            }
            return this;
        }

        /**
         * Switches the builder into field-builder mode for good, so edits made on the returned
         * nested builder show up in this list.
         */
        public Record2.RecordBuilder getRecordsBuilder(int index) {
            return this.getRecordsFieldBuilder().getBuilder(index);
        }

        private RepeatedFieldBuilderV3<Record2, Record2.RecordBuilder, MessageOrBuilder> getRecordsFieldBuilder() {
            if (this.recordsBuilder == null) {
                // The field builder takes over the current list. The second argument tells it
                // whether it already owns a mutable copy, and changes are reported through
                // getParentForChildren. records is then nulled so that only the field builder
                // holds the elements.
                this.recordsBuilder = new RepeatedFieldBuilderV3(this.records, (this.bitField0 & 1) != 0, this.getParentForChildren(), this.isClean());
                this.records = null;
            }

            return this.recordsBuilder;
        }
    }

    private static final RecordList defaultInstance;
    /**
     * Fixed after construction: it is the shared empty list, an unmodifiable list from the parser,
     * or the list frozen by buildPartial.
     */
    private List<Record2> records;

    private RecordList() {
        this.records = Collections.emptyList();
    }

    private RecordList(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
    }

    /**
     * Parsing constructor. Tag 10 is field 1 with wire type 2 ((1 << 3) | 2). Each occurrence
     * holds one nested Record2, appended in wire order. Other tags go to parseUnknownField, and tag 0 or a false
     * result from it ends the loop.
     */
    private RecordList(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        this();
        if (extensionRegistry==null){
            throw new NullPointerException();
        }
        UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
        // Bit 0 records whether the parser has created its own ArrayList, so a message with no
        // records keeps the shared empty list.
        int mutableBitField0 = 0;

        try {
            boolean done = false;

            while(!done) {
                int tag = input.readTag();
                switch(tag) {
                    case 0:
                        done = true;
                        break;
                    case 10:
                        if ((mutableBitField0 & 1) == 0) {
                            this.records = new ArrayList();
                            mutableBitField0 |= 1;
                        }

                        // Each tag-10 entry is parsed as a length-limited nested Record2 using the
                        // same extension registry, and it is appended in the order read.
                        this.records.add(input.readMessage(Record2.parser(), extensionRegistry));
                        break;
                    default:
                        if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                            done = true;
                        }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
        } finally {
            // Freezes the list even when parsing failed, so an unfinished message passed to a
            // caller is also read-only.
            if ((mutableBitField0 & 1) != 0) {
                this.records = Collections.unmodifiableList(this.records);
            }

            this.unknownFields = unknownFields.build();
            this.makeExtensionsImmutable();
        }

    }

    public static RecordList.RecordListBuilder newBuilder() {
        return defaultInstance.toBuilder();
    }

    public static RecordList.RecordListBuilder newBuilder(RecordList prototype) {
        // Returns a fresh builder with the prototype's records and unknown fields merged in.
        return defaultInstance.toBuilder().mergeFromRecordList(prototype);
    }

    @Override
    public RecordList.RecordListBuilder newBuilderForType() {
        return newBuilder();
    }

    @Override
    public RecordList.RecordListBuilder toBuilder() {
        RecordList.RecordListBuilder builder;
        // The default instance has no records, so a fresh builder already matches it and the merge
        // is skipped.
        if (this == defaultInstance) {
            builder = new RecordList.RecordListBuilder();
        } else {
            builder = new RecordList.RecordListBuilder();
            builder.mergeFromRecordList(this);
        }

        return builder;
    }

    @Override
    protected RecordList.RecordListBuilder newBuilderForType(BuilderParent parent) {
        return new RecordList.RecordListBuilder(parent);
    }

    private static final Parser<RecordList> PARSER = new AbstractParser<RecordList>() {
        @Override
        public RecordList parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return new RecordList(input, extensionRegistry);
        }
    };

    public static final Descriptors.Descriptor getDescriptor() {
        return RecordsProto.recordListDescriptor;
    }

    @Override
    protected FieldAccessorTable internalGetFieldAccessorTable() {
        return RecordsProto.recordListFieldAccessorTable.ensureFieldAccessorsInitialized(RecordList.class, RecordList.RecordListBuilder.class);
    }

    public static Parser<RecordList> parser() {
        return PARSER;
    }

    @Override
    public Parser<RecordList> getParserForType() {
        return PARSER;
    }

    public int getRecordsCount() {
        return this.records.size();
    }

    public List<Record2> getRecordsList() {
        // Returns the stored list itself, which is unmodifiable, so callers cannot change the
        // message through it.
        return this.records;
    }

    public Record2 getRecords(int index) {
        return this.records.get(index);
    }

    private byte memoizedIsInitialized = -1;

    @Override
    public final boolean isInitialized() {
        // There are no required fields, so the cached flag only ever becomes 1.
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized == 1) {
            return true;
        } else if (isInitialized == 0) {
            return false;
        } else {
            this.memoizedIsInitialized = 1;
            return true;
        }
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Records are written in list order, each as tag 10 followed by its length and its bytes,
        // with unknown fields last. An empty list writes only the unknown fields.
        for(int i = 0; i < this.records.size(); ++i) {
            output.writeMessage(1, (MessageLite)this.records.get(i));
        }

        unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        int size = this.memoizedSize;
        if (size != -1) {
            return size;
        } else {
            size = 0;

            int i;
            for(i = 0; i < this.records.size(); ++i) {
                // computeMessageSize counts the tag, the length varint and the body. For example,
                // a Record2 holding only count 5 (2 bytes) adds 1 + 1 + 2 = 4.
                size += CodedOutputStream.computeMessageSize(1, (MessageLite)this.records.get(i));
            }

            size += unknownFields.getSerializedSize();
            this.memoizedSize = size;
            return size;
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (!(obj instanceof RecordList)) {
            return super.equals(obj);
        } else {
            RecordList other = (RecordList)obj;
            // List equality compares the elements in order using Record2.equals, so the same
            // records in a different order are not equal.
            if (!this.getRecordsList().equals(other.getRecordsList())) {
                return false;
            } else if (!unknownFields.equals(other.unknownFields)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public int hashCode() {
        if (this.memoizedHashCode != 0) {
            return this.memoizedHashCode;
        } else {
            int hash = 41;
            hash = 19 * hash + getDescriptor().hashCode();
            // Field 1 is mixed in only when the list is non-empty, so an empty message hashes from
            // its descriptor and unknown fields alone.
            if (this.getRecordsCount() > 0) {
                hash = 37 * hash + 1;
                hash = 53 * hash + this.getRecordsList().hashCode();
            }

            hash = 29 * hash + unknownFields.hashCode();
            this.memoizedHashCode = hash;
            return hash;
        }
    }

    @Override
    protected Object newInstance(UnusedPrivateParameter unused) {
        // Returns an empty message holding the shared empty list.
        return new RecordList();
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
        return unknownFields;
    }

    public static RecordList getDefaultInstance() {
        return defaultInstance;
    }

    @Override
    public RecordList getDefaultInstanceForType() {
        return defaultInstance;
    }

    static {
        // Runs after PARSER's initializer, because static initializers run in text order.
        defaultInstance = new RecordList();
    }
}
