/*
 * Defines a protobuf message made of two optional nested Span messages, each holding two int32
 * values, with a builder for each type. Messages come either from the static parser, whose private
 * constructors read wire tags into fields, or from a builder's buildPartial, which copies the
 * builder's state into a new instance. Serialization goes through writeTo, and getSerializedSize
 * caches its total in memoizedSize. Builders merge field by field: present sub-messages merge
 * recursively, and nonzero ints overwrite. Descriptors and reflection accessor tables come from
 * PairDescriptors, so reflective access needs those to match fields 1 and 2 here.
 */
package app.names;

import com.google.protobuf.AbstractMessage;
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
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;

/**
 * Immutable once built: the parsing constructor and buildPartial are the only code that assigns
 * firstSpan and secondSpan.
 */
final public class Pair extends GeneratedMessageV3 implements
MessageOrBuilder
{
    /**
     * Shared empty message. toBuilder, newBuilder and PairBuilder.mergeFrom compare against this
     * exact instance by identity, so it has to stay the one object that getDefaultInstance
     * returns.
     */
    private static final Pair defaultInstance = new Pair();
    /**
     * Each parse builds a new Pair through the private parsing constructor, which reads until tag
     * 0 or until parseUnknownField reports the end.
     */
    private static final Parser<Pair> parser = new AbstractParser<Pair>() {
            public Pair parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new Pair(input, extensionRegistry);
            }
        };
    /**
     * Cached result of isInitialized: -1 means not yet computed and 1 means true.
     */
    private byte memoizedIsInitialized = -1;
    /**
     * A null value marks the field as absent; getSecondSpan returns Span's default instance
     * instead, so callers never see null.
     */
    private Span secondSpan;
    private Span firstSpan;
    
    private Pair()
    {
    }
    
    /**
     * Reads fields from input until the end of the stream. Any error still leaves the partly
     * filled message attached to the thrown exception.
     */
    private Pair(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException
    {
        this();
        // A null registry fails here with a NullPointerException before any byte is read.
        if (extensionRegistry == null) {
            throw null;
        }
        // Collects fields with numbers this message does not declare, so that writeTo can emit
        // them again and a parse then serialize round trip keeps them.
        UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            while (!done) {
                // A tag packs the field number and the wire type as (number << 3) | type, and
                // readTag returns 0 at the end of the input.
                int tag = input.readTag();
                switch (tag) {
                case 0: 
                    done = true;
                    break;
                // 10 is field 1 with wire type 2 (length-delimited), that is, 1 << 3 | 2.
                case 10: {
                    Span.SpanBuilder subBuilder = null;
                    // When field 1 appears more than once, the new Span merges into the earlier
                    // one. For example, an earlier (start 3, end 0) followed by (start 0, end 7)
                    // gives (3, 7), because SpanBuilder.mergeFrom only copies nonzero values.
                    if (firstSpan != null) {
                        subBuilder = firstSpan.toBuilder();
                    }
                    firstSpan = input.readMessage(Span.parser(), extensionRegistry);
                    if (subBuilder != null) {
                        subBuilder.mergeFrom(firstSpan);
                        firstSpan = subBuilder.buildPartial();
                    }
                    break;
                }
                // 18 is field 2 with wire type 2, that is, 2 << 3 | 2. It merges repeated
                // occurrences the same way as field 1.
                case 18: {
                    Span.SpanBuilder subBuilder = null;
                    if (secondSpan != null) {
                        subBuilder = secondSpan.toBuilder();
                    }
                    secondSpan = input.readMessage(Span.parser(), extensionRegistry);
                    if (subBuilder != null) {
                        subBuilder.mergeFrom(secondSpan);
                        secondSpan = subBuilder.buildPartial();
                    }
                    break;
                }
                default: 
                    // Any other tag is handed to parseUnknownField together with unknownFields. A false result
                    // ends the loop the same way tag 0 does.
                    if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                        done = true;
                    }
                    break;
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Attaching this half-read message lets PairBuilder.parseAndMerge keep whatever fields
            // were read before the failure.
            e.setUnfinishedMessage(this);
            throw e;
        } catch (IOException e) {
            // Any other I/O failure is wrapped, so callers only have to handle
            // InvalidProtocolBufferException.
            InvalidProtocolBufferException exception = new InvalidProtocolBufferException(
                    e);
            exception.setUnfinishedMessage(this);
            throw exception;
        } finally {
            // This runs on both success and failure, so the unfinished message attached to an
            // exception also carries its unknown fields.
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }
    
    /**
     * Used only by buildPartial, which assigns the span fields right after this call.
     */
    private Pair(GeneratedMessageV3.Builder<?> builder)
    {
        super(builder);
    }
    
    public static PairBuilder newBuilder() {
        // On the default instance, toBuilder returns a plain new builder, so the result starts
        // empty.
        return defaultInstance.toBuilder();
    }

    public static PairBuilder newBuilderFrom(Pair prototype) {
        // Copies only the fields that are present in prototype. Absent fields stay unset in the
        // new builder.
        return defaultInstance.toBuilder().mergeFrom(prototype);
    }

    public static Parser<Pair> parser() {
        return parser;
    }

    public static Pair getDefaultInstance() {
        return defaultInstance;
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return PairDescriptors.pairDescriptor;
    }

    public Span getSecondSpan() {
      // Never returns null: an absent field reads as an all-zero Span. Use hasSecondSpan to tell
      // absent apart from set.
      return secondSpan == null ? Span.getDefaultInstance() : secondSpan;
    }
    
    public boolean hasFirstSpan() {
        // Presence depends only on the reference. A field explicitly set to Span's default
        // instance still counts as present and is still serialized.
        return firstSpan != null;
    }

    public boolean hasSecondSpan() {
        return secondSpan != null;
    }

    public PairBuilder newBuilderForType() {
      return newBuilder();
    }
    
    protected PairBuilder newBuilderForType(
        GeneratedMessageV3.BuilderParent parent) {
        return new PairBuilder(parent);
    }
    
    public PairBuilder toBuilder() {
        // The identity check against the default instance skips a merge that would copy nothing.
        return defaultInstance == this ? new PairBuilder() : new PairBuilder().mergeFrom(this);
    }

    protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        // Backs the reflective field access in GeneratedMessageV3, and checks that the accessors
        // are set up before it returns the table.
        return PairDescriptors.pairAccessorTable
        .ensureFieldAccessorsInitialized(Pair.class, PairBuilder.class);
    }

    /**
     * Two Pairs are equal only if the same fields are present, the present spans are equal and the
     * unknown fields are equal. An absent span and an explicitly set empty span therefore compare
     * unequal.
     */
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof Pair)) {
            // Objects that are not Pairs go to the superclass comparison.
            return super.equals(obj);
        }
        Pair other = (Pair)obj;

        boolean result = true;
        result = result && (hasFirstSpan() == other.hasFirstSpan());
        if (hasFirstSpan()) {
            result = result && getFirstSpan().equals(other.getFirstSpan());
        }
        result = result && (hasSecondSpan() == other.hasSecondSpan());
        if (hasSecondSpan()) {
            result = result && getSecondSpan().equals(other.getSecondSpan());
        }
        result = result && unknownFields.equals(other.unknownFields);
        return result;
    }
    
    protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
        return new Pair();
    }
    
    public int hashCode() {
        // Caches the hash in memoizedHashCode, with 0 meaning not yet computed; a hash that really
        // comes out as 0 is computed again on each call.
        if (memoizedHashCode != 0) return memoizedHashCode;
        int hash = 41;
        hash = (19 * hash) + getDescriptor().hashCode();
        if (hasFirstSpan()) {
            // Mixing in the field number (1 or 2) before each span's hash means the same Span
            // placed in the other field gives a different hash.
            hash = (37 * hash) + 1;
            hash = (53 * hash) + getFirstSpan().hashCode();
        }
        if (hasSecondSpan()) {
            hash = (37 * hash) + 2;
            hash = (53 * hash) + getSecondSpan().hashCode();
        }
        hash = (29 * hash) + unknownFields.hashCode();
        this.memoizedHashCode = hash;
        return hash;
    }

    /**
     * No field is required, so the check always ends by storing 1 and returning true.
     */
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        memoizedIsInitialized = 1;
        return true;
    }
    
    public Parser<Pair> getParserForType() {
        return parser;
    }

    /**
     * Writes field 1, then field 2, then the preserved unknown fields. Absent spans are left out,
     * which matches getSerializedSize.
     */
    public void writeTo(CodedOutputStream output) throws IOException {
        if (firstSpan != null) {
            output.writeMessage(1, getFirstSpan());
        }
        if (secondSpan != null) {
            output.writeMessage(2, getSecondSpan());
        }
        unknownFields.writeTo(output);
    }
    
    public int getSerializedSize() {
        int size = memoizedSize;
        // -1 means the size has not been computed yet. Once computed, it never changes, because
        // the message is immutable.
        if (size != -1) return size;

        size = 0;
        if (firstSpan != null) {
            // computeMessageSize counts the tag byte, the length prefix and the body. For a first
            // span with start 0 and end 5, the body is 2 bytes, so this adds 1 + 1 + 2 = 4.
            size += CodedOutputStream.computeMessageSize(1, getFirstSpan());
        }
        if (secondSpan != null) {
            size += CodedOutputStream.computeMessageSize(2, getSecondSpan());
        }
        size += unknownFields.getSerializedSize();
        memoizedSize = size;
        return size;
    }

    public final UnknownFieldSet getUnknownFields() {
        return unknownFields;
    }
    
    public Pair getDefaultInstanceForType() {
        return defaultInstance;
    }

    public Span getFirstSpan() {
        return firstSpan == null ? Span.getDefaultInstance() : firstSpan;
    }
    
    /**
     * Holds each span either as a plain Span or inside a SingleFieldBuilderV3 once a nested
     * builder has been requested. The shown methods keep at most one of each pair non-null, and
     * every getter checks the nested builder first.
     */
    public static final class PairBuilder extends
    GeneratedMessageV3.Builder<PairBuilder> implements MessageOrBuilder {
        /**
         * Created lazily by getFirstSpanBuilder. From then on, set and merge calls on field 1 go
         * to it instead of firstSpan.
         */
        private SingleFieldBuilderV3<Span, Span.SpanBuilder, MessageOrBuilder> firstSpanBuilder;
        private Span firstSpan;
        private Span secondSpan;
        private SingleFieldBuilderV3<Span, Span.SpanBuilder, MessageOrBuilder> secondSpanBuilder;
        
        private PairBuilder() {
            maybeForceBuilderInitialization();
        }
        
        private PairBuilder(GeneratedMessageV3.BuilderParent parent) {
            super(parent);
            maybeForceBuilderInitialization();
        }

        private void maybeForceBuilderInitialization() {
            // The branch is empty, so both constructors leave the nested field builders to be
            // created on demand.
            if (GeneratedMessageV3.alwaysUseFieldBuilders) {
            }
        }

        public PairBuilder mergeFrom(Message other) {
            // A Pair takes the typed merge below. Any other Message is merged by the superclass
            // through descriptors.
            if (other instanceof Pair) {
                return mergeFrom((Pair)other);
            }
            super.mergeFrom(other);
            return this;
        }

        public PairBuilder mergeFrom(Pair other) {
            // Merging the shared empty instance changes nothing, so it returns before onChanged is
            // called.
            if (other == Pair.getDefaultInstance()) return this;
            if (other.hasFirstSpan()) {
                mergeFirstSpan(other.getFirstSpan());
            }
            if (other.hasSecondSpan()) {
                mergeSecondSpan(other.getSecondSpan());
            }
            // Unknown fields from other are added to those already in this builder, not put in
            // their place.
            mergeUnknownFields(other.unknownFields);
            onChanged();
            return this;
        }
        
        /**
         * If a span is already set, the two merge field by field, with nonzero values from value
         * winning. Otherwise value is stored as it is. With a nested builder active, the merge
         * goes into that builder instead.
         */
        public PairBuilder mergeFirstSpan(Span value) {
            if (firstSpanBuilder == null) {
                if (firstSpan != null) {
                    firstSpan = Span.newBuilderFrom(firstSpan)
                    .mergeFrom(value).buildPartial();
                } else {
                  firstSpan = value;
                }
                onChanged();
            } else {
              firstSpanBuilder.mergeFrom(value);
            }
            return this;
        }

        public boolean hasFirstSpan() {
            // Present if either form holds a value. A nested builder counts as present even when
            // it holds only defaults.
            return firstSpanBuilder != null || firstSpan != null;
        }

        public Span getFirstSpan() {
            if (firstSpanBuilder != null) {
                // getMessage returns the nested builder's current contents, so edits made through
                // getFirstSpanBuilder show up here.
                return firstSpanBuilder.getMessage();
            }
            return firstSpan == null ? Span.getDefaultInstance() : firstSpan;
        }

        public PairBuilder clearFirstSpan() {
            // Dropping both the plain value and the nested builder makes hasFirstSpan false again.
            firstSpan = null;
            firstSpanBuilder = null;
            onChanged();
            return this;
        }

        /**
         * Switches field 1 to nested-builder mode, seeded with the current value or with defaults,
         * and makes the field present even if it was absent. The builder it returns stays live:
         * later edits change what buildPartial produces.
         */
        public Span.SpanBuilder getFirstSpanBuilder() {
            if (firstSpanBuilder == null) {
                // isClean lets the new field builder know whether this builder's parent still has
                // to be told about changes.
                firstSpanBuilder = new SingleFieldBuilderV3<>(getFirstSpan(), getParentForChildren(), isClean());
                // Cleared so that the nested builder is the only holder of the value, as
                // hasFirstSpan and getFirstSpan expect.
                firstSpan = null;
            }
            onChanged();
            return firstSpanBuilder.getBuilder();
        }

        public boolean hasSecondSpan() {
            return secondSpanBuilder != null || secondSpan != null;
        }

        public Span getSecondSpan() {
            if (secondSpanBuilder != null) {
                return secondSpanBuilder.getMessage();
            }
            return secondSpan == null ? Span.getDefaultInstance() : secondSpan;
        }

        public PairBuilder clearSecondSpan() {
            secondSpan = null;
            secondSpanBuilder = null;
            onChanged();
            return this;
        }

        public Span.SpanBuilder getSecondSpanBuilder() {
            // Same switch as for field 1, applied to field 2.
            if (secondSpanBuilder == null) {
                secondSpanBuilder = new SingleFieldBuilderV3<>(getSecondSpan(), getParentForChildren(), isClean());
                secondSpan = null;
            }
            onChanged();
            return secondSpanBuilder.getBuilder();
        }
        
        public PairBuilder mergeSecondSpan(Span value) {
            // Same merge rules as mergeFirstSpan, applied to field 2.
            if (secondSpanBuilder == null) {
                if (secondSpan != null) {
                    secondSpan = Span.newBuilderFrom(secondSpan)
                    .mergeFrom(value).buildPartial();
                } else {
                  secondSpan = value;
                }
                onChanged();
            } else {
              secondSpanBuilder.mergeFrom(value);
            }
            return this;
        }
        
        public final PairBuilder mergeUnknownFields(UnknownFieldSet unknownFields) {
            // Narrows the superclass's return type so that calls can keep chaining.
            return (PairBuilder)super.mergeUnknownFields(unknownFields);
        }

        public PairBuilder setField(Descriptors.FieldDescriptor field, Object value) {
            super.setField(field, value);
            return this;
        }
        
        /**
         * Replaces the whole span, with no merging. A null value throws a NullPointerException
         * only when no nested builder exists. Otherwise the value goes to setMessage.
         */
        public PairBuilder setFirstSpan(Span value) {
            if (firstSpanBuilder == null) {
                if (value == null) {
                    throw null;
                }
                this.firstSpan = value;
                onChanged();
            } else {
                firstSpanBuilder.setMessage(value);
            }
            return this;
        }

        public PairBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException
        {
            // Parsing goes through parseAndMerge, so on failure the fields read so far still end
            // up in this builder.
            parseAndMerge(input, extensionRegistry);
            return this;
        }
        
        public PairBuilder setSecondSpan(Span value) {
            if (secondSpanBuilder == null) {
                if (value == null) {
                    throw null;
                }
                this.secondSpan = value;
                onChanged();
            } else {
                secondSpanBuilder.setMessage(value);
            }
            return this;
        }

        public final PairBuilder setUnknownFields(UnknownFieldSet unknownFields) {
            super.setUnknownFields(unknownFields);
            return this;
        }

        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return PairDescriptors.pairAccessorTable
            .ensureFieldAccessorsInitialized(Pair.class, PairBuilder.class);
        }

        public final boolean isInitialized() {
            // Pair declares no required fields, so a builder is always ready to build.
            return true;
        }
        
        public PairBuilder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
            super.addRepeatedField(field, value);
            return this;
        }

        public Pair build() {
            Pair result = buildPartial();
            // Pair.isInitialized always returns true, so in practice build returns whatever
            // buildPartial returns.
            if (!result.isInitialized()) {
                throw AbstractMessage.Builder.newUninitializedMessageException(result);
            }
            return result;
        }

        /**
         * Each nested builder is built into an immutable Span. The builder itself keeps its state,
         * so further changes and later builds stay possible.
         */
        public Pair buildPartial() {
            Pair result = new Pair(this);
            result.firstSpan = firstSpanBuilder == null ? firstSpan : firstSpanBuilder.build();
            result.secondSpan = secondSpanBuilder == null ? secondSpan : secondSpanBuilder.build();
            onBuilt();
            return result;
        }

        public PairBuilder clone() {
            return (PairBuilder)super.clone();
        }
        
        public Pair getDefaultInstanceForType() {
            return Pair.getDefaultInstance();
        }

        public Descriptors.Descriptor getDescriptorForType() {
            return PairDescriptors.pairDescriptor;
        }

        public PairBuilder parseAndMerge(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException
        {
            Pair parsedMessage = null;
            try {
                // Parses a whole new Pair from the stream, then merges it into this builder in the
                // finally block.
                parsedMessage = (Pair)Pair.parser.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                // Keeps the half-read message so that its fields are merged before the I/O error
                // propagates to the caller.
                parsedMessage = (Pair)e.getUnfinishedMessage();
                throw e.unwrapIOException();
            } finally {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }
    }
    

    /**
     * A nested message with two int32 fields. A value of 0 is the default and is never written, so
     * on the wire an unset value and a zero look the same.
     */
    public static final class Span extends GeneratedMessageV3 implements
    MessageOrBuilder
    {
        private int start_;
        private int end_;
        
        private Span()
        {
        }
        
        /**
         * Same read loop as Pair's parsing constructor, but both fields are scalars.
         */
        private Span(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException
        {
            this();
            // A null registry throws a NullPointerException before anything is read.
            if (extensionRegistry == null) {
                throw null;
            }
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                    case 0:
                        done = true;
                        break;
                    // 8 is field 1 with wire type 0 (varint), that is, 1 << 3 | 0. A repeated
                    // occurrence overwrites the earlier value.
                    case 8:
                        start_ = input.readInt32();
                        break;
                    // 16 is field 2 with wire type 0, that is, 2 << 3 | 0.
                    case 16:
                        end_ = input.readInt32();
                        break;
                    default: 
                        if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // Attaches the half-read Span so that SpanBuilder.parseAndMerge can keep its
                // fields.
                e.setUnfinishedMessage(this);
                throw e;
            } catch (IOException e) {
                InvalidProtocolBufferException exception = new InvalidProtocolBufferException(
                        e);
                exception.setUnfinishedMessage(this);
                throw exception;
            } finally {
                // Runs on every exit path, so even a failed parse leaves unknownFields set.
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        private Span(GeneratedMessageV3.Builder<?> builder)
        {
            super(builder);
        }

        /**
         * Shared all-zero instance. Pair's getters return it for absent spans, and toBuilder and
         * mergeFrom recognize it by identity.
         */
        private static final Span defaultInstance = new Span();
        private static final Parser<Span> parser = new AbstractParser<Span>() {
            public Span parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new Span(input, extensionRegistry);
            }
        };
        
        public static SpanBuilder newBuilder() {
            return defaultInstance.toBuilder();
        }

        public static SpanBuilder newBuilderFrom(Span prototype) {
            return defaultInstance.toBuilder().mergeFrom(prototype);
        }

        public static Parser<Span> parser() {
            return parser;
        }

        public static Span getDefaultInstance() {
            return defaultInstance;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return PairDescriptors.spanDescriptor;
        }

        public int getEnd() {
            return end_;
        }
        
        public SpanBuilder newBuilderForType() {
            return newBuilder();
        }
        
        protected SpanBuilder newBuilderForType(
            GeneratedMessageV3.BuilderParent parent) {
            return new SpanBuilder(parent);
        }
        
        public SpanBuilder toBuilder() {
            // On the default instance, this returns an empty builder directly instead of merging
            // in zeros.
            return defaultInstance == this ? new SpanBuilder() : new SpanBuilder().mergeFrom(this);
        }

        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return PairDescriptors.spanAccessorTable
            .ensureFieldAccessorsInitialized(Span.class, SpanBuilder.class);
        }

        /**
         * Compares the values and the unknown fields only. A Span has no presence of its own, so
         * zero and unset are the same.
         */
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Span)) {
                return super.equals(obj);
            }
            Span other = (Span)obj;

            boolean result = true;
            result = result && getStart() == other.getStart();
            result = result && getEnd() == other.getEnd();
            result = result && unknownFields.equals(other.unknownFields);
            return result;
        }
        
        protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
            return new Span();
        }
        
        public int hashCode() {
            // Uses the same memoization scheme as Pair.hashCode, with 0 meaning not yet computed.
            if (memoizedHashCode != 0) return memoizedHashCode;
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            hash = (37 * hash) + 1;
            // The raw int value is added directly, and the arithmetic wraps on overflow as Java
            // int arithmetic does.
            hash = (53 * hash) + getStart();
            hash = (37 * hash) + 2;
            hash = (53 * hash) + getEnd();
            hash = (29 * hash) + unknownFields.hashCode();
            this.memoizedHashCode = hash;
            return hash;
        }

        private byte memoizedIsInitialized = -1;
        /**
         * Span has no required fields, so once computed the result is always true.
         */
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            memoizedIsInitialized = 1;
            return true;
        }

        public Parser<Span> getParserForType() {
            return parser;
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            // Zero values are skipped. For example, start 0 and end 5 write only field 2, as two
            // bytes: the tag 16, then 5.
            if (start_ != 0) {
                output.writeInt32(1, start_);
            }
            if (end_ != 0) {
                output.writeInt32(2, end_);
            }
            unknownFields.writeTo(output);
        }
        
        public int getSerializedSize() {
            int size = memoizedSize;
            // -1 means not yet computed. The message is immutable, so the cached size stays valid.
            if (size != -1) return size;

            size = 0;
            if (start_ != 0) {
                // A negative int32 is sign-extended to a 10-byte varint, so start = -1 adds 1 + 10
                // = 11 bytes, while start = 5 adds 2.
                size += CodedOutputStream.computeInt32Size(1, start_);
            }
            if (end_ != 0) {
                size += CodedOutputStream.computeInt32Size(2, end_);
            }
            size += unknownFields.getSerializedSize();
            memoizedSize = size;
            return size;
        }

        public final UnknownFieldSet getUnknownFields() {
            return unknownFields;
        }
        
        public Span getDefaultInstanceForType() {
            return defaultInstance;
        }

        public int getStart() {
            return start_;
        }
        
        /**
         * Holds plain copies of both ints. buildPartial copies them into a new Span, and the
         * builder can still be used afterwards.
         */
        public static final class SpanBuilder extends
        GeneratedMessageV3.Builder<SpanBuilder> implements MessageOrBuilder {
            private int start_;
            private int end_;
            
            private SpanBuilder() {
                maybeForceBuilderInitialization();
            }
            
            private SpanBuilder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                }
            }

            public SpanBuilder mergeFrom(Message other) {
                if (other instanceof Span) {
                    return mergeFrom((Span)other);
                }
                // Messages that are not Spans are merged reflectively by the superclass.
                super.mergeFrom(other);
                return this;
            }

            /**
             * Only nonzero values overwrite. Merging (0, 7) into a builder holding (3, 2) gives
             * (3, 7), and merging the default instance returns without calling onChanged.
             */
            public SpanBuilder mergeFrom(Span other) {
                if (other == Span.getDefaultInstance()) return this;
                if (other.getStart() != 0) {
                    setStart(other.getStart());
                }
                if (other.getEnd() != 0) {
                    setEnd(other.getEnd());
                }
                mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }
            
            public final SpanBuilder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return (SpanBuilder)super.mergeUnknownFields(unknownFields);
            }

            public SpanBuilder setField(Descriptors.FieldDescriptor field, Object value) {
                super.setField(field, value);
                return this;
            }
            
            /**
             * Accepts any int, including 0, which afterwards is simply not serialized.
             */
            public SpanBuilder setStart(int value) {
                
                start_ = value;
                onChanged();
                return this;
            }
            
            public SpanBuilder setEnd(int value) {
                
                end_ = value;
                onChanged();
                return this;
            }

            public int getStart() {
                return start_;
            }

            public SpanBuilder clearStart() {
                // Resetting to 0 has the same effect as never setting the value: writeTo leaves
                // the field out.
                start_ = 0;
                onChanged();
                return this;
            }

            public int getEnd() {
                return end_;
            }

            public SpanBuilder clearEnd() {
                end_ = 0;
                onChanged();
                return this;
            }

            public final SpanBuilder setUnknownFields(UnknownFieldSet unknownFields) {
                super.setUnknownFields(unknownFields);
                return this;
            }

            public SpanBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                    throws IOException
            {
                // Delegates to parseAndMerge, so a failed parse still merges the fields read
                // before the error.
                parseAndMerge(input, extensionRegistry);
                return this;
            }

            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return PairDescriptors.spanAccessorTable
                .ensureFieldAccessorsInitialized(Span.class, SpanBuilder.class);
            }

            public final boolean isInitialized() {
                return true;
            }
            
            public SpanBuilder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                super.addRepeatedField(field, value);
                return this;
            }

            public Span build() {
                Span result = buildPartial();
                // SpanBuilder declares no required fields and Span.isInitialized returns true, so
                // this check does not throw.
                if (!result.isInitialized()) {
                    throw AbstractMessage.Builder.newUninitializedMessageException(result);
                }
                return result;
            }

            public Span buildPartial() {
                // The Span constructor that takes a builder carries over the builder's unknown
                // fields, and the two ints are copied right after.
                Span result = new Span(this);
                result.start_ = start_;
                result.end_ = end_;
                onBuilt();
                return result;
            }

            public SpanBuilder clone() {
                return (SpanBuilder)super.clone();
            }
            public Span getDefaultInstanceForType() {
                return Span.getDefaultInstance();
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return PairDescriptors.spanDescriptor;
            }

            public SpanBuilder parseAndMerge(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                    throws IOException
            {
                Span parsedMessage = null;
                try {
                    // Parses a separate Span and merges it in, which means only nonzero parsed
                    // values change this builder.
                    parsedMessage = (Span)Span.parser.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    // The partial Span is merged in the finally block before the unwrapped
                    // IOException reaches the caller.
                    parsedMessage = (Span)e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }
        }
        
        
    }
}
