/*
 * Defines a read-only protobuf message with seven fields and its mutable Builder: a repeated
 * string list, a map from int to NameList, a byte payload, two KeyInfo sub-messages, a Pair and an
 * int priority. Bytes are read by the private stream constructor behind PARSER and written by
 * writeTo, whose length getSerializedSize works out in advance; both use the same field order and
 * leave out the same default values. A Builder collects values, copying the name list and map
 * before changing them. buildPartial hands the Builder's state to a new message, so the Builder
 * copies before any later edit and the message stays unchanged. The descriptor and accessor table
 * come from CacheProto, and the map entry prototype comes from the MapDefaults holder.
 */
package app.names;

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
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.LazyStringList;
import com.google.protobuf.MapEntry;
import com.google.protobuf.MapField;
import com.google.protobuf.Message;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtocolStringList;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;
import com.google.protobuf.WireFormat;

import java.io.IOException;
import java.util.Map;

public final class SettingsMessage extends GeneratedMessageV3 implements MessageOrBuilder {
   /**
    * Repeated field 1. It starts as the shared empty list, is replaced by a list of its own on the
    * first parsed value, and is then wrapped read-only.
    */
   private LazyStringList names;
   /**
    * Map field 2. It stays null when nothing was parsed or set, and getAttributesMap substitutes
    * an empty map.
    */
   private MapField<Integer, NameList> attributes;
   private ByteString payload;
   /**
    * Fields 4, 5 and 6 stay null when absent. Their getters return the type's default instance
    * instead, while the has methods report the null.
    */
   private KeyInfo first;
   private KeyInfo second;
   private Pair options;
   /**
    * Field 7. The value 0 doubles as unset and is never written to the wire.
    */
   private int priority;
   /**
    * -1 means not yet checked; isInitialized stores 1.
    */
   private byte memoizedIsInitialized = -1;
   private static final SettingsMessage DEFAULT_INSTANCE = new SettingsMessage();
   /**
    * Parsing runs the private stream constructor, which attaches the half-built message to any
    * InvalidProtocolBufferException it throws.
    */
   private static final Parser<SettingsMessage> PARSER = new AbstractParser<SettingsMessage>() {
      @Override
      public SettingsMessage parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
         return new SettingsMessage(input, extensionRegistry);
      }
   };

   /**
    * Used by Builder.buildPartial, which fills the fields directly after this call.
    */
   private SettingsMessage(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
   }

   /**
    * Defaults are an empty name list and an empty payload; the map and sub-messages are left null.
    */
   private SettingsMessage() {
      this.names = LazyStringArrayList.EMPTY;
      this.payload = ByteString.EMPTY;
   }

   @Override
   protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter parameter) {
      return new SettingsMessage();
   }

   @Override
   public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
   }

   /**
    * Reads tagged fields until tag 0 or until parseUnknownField returns false for an unrecognised tag.
    */
   private SettingsMessage(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
      // this() sets the defaults first, so fields absent from the input keep them.
      this();
      if(extensionRegistry == null) {
         // A null registry ends in a NullPointerException from throw null before any byte is read.
         throw null;
      } else {
         // Bit 1 records that names holds a list of its own, and bit 2 that attributes was
         // created; each bit is set on the first value of its field.
         int mutableBits = 0;
         UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();

         try {
            boolean done = false;

            while(!done) {
               // A tag packs the field number and wire type as number times 8 plus type. So 10 is
               // field 1 with type 2 (length-delimited), and 56 is field 7 with type 0 (varint).
               int tag = input.readTag();
               switch(tag) {
               case 0:
                  done = true;
                  break;
               case 10:
                  String name = input.readStringRequireUtf8();
                  // The default list is the shared empty instance, so a new list must replace it
                  // before the first add.
                  if((mutableBits & 1) == 0) {
                     this.names = new LazyStringArrayList();
                     mutableBits |= 1;
                  }

                  this.names.add(name);
                  break;
               case 18:
                  if((mutableBits & 2) == 0) {
                     // Each entry arrives as its own length-delimited MapEntry message; a repeated
                     // key overwrites the earlier value.
                     this.attributes = MapField.newMapField(MapDefaults.attributesDefaultEntry);
                     mutableBits |= 2;
                  }

                  MapEntry entry = input.readMessage(MapDefaults.attributesDefaultEntry.getParserForType(), extensionRegistry);
                  ((Map)this.attributes.getMutableMap()).put(entry.getKey(), entry.getValue());
                  break;
               case 26:
                  // If the payload field appears more than once, only the last value is kept.
                  this.payload = input.readBytes();
                  break;
               case 34:
                  // If field 4 appears twice, the second value is merged into the first rather
                  // than replacing it; fields 5 and 6 follow the same rule.
                  KeyInfo.Builder firstBuilder = null;
                  if(this.first != null) {
                     firstBuilder = this.first.toBuilder();
                  }

                  this.first = input.readMessage(KeyInfo.parser(), extensionRegistry);
                  if(firstBuilder != null) {
                     firstBuilder.mergeFrom(this.first);
                     this.first = firstBuilder.buildPartial();
                  }
                  break;
               case 42:
                  KeyInfo.Builder secondBuilder = null;
                  if(this.second != null) {
                     secondBuilder = this.second.toBuilder();
                  }

                  this.second = input.readMessage(KeyInfo.parser(), extensionRegistry);
                  if(secondBuilder != null) {
                     secondBuilder.mergeFrom(this.second);
                     this.second = secondBuilder.buildPartial();
                  }
                  break;
               case 50:
                  Pair.PairBuilder optionsBuilder = null;
                  if(this.options != null) {
                     optionsBuilder = this.options.toBuilder();
                  }

                  this.options = input.readMessage(Pair.parser(), extensionRegistry);
                  if(optionsBuilder != null) {
                     optionsBuilder.mergeFrom(this.options);
                     this.options = optionsBuilder.buildPartial();
                  }
                  break;
               case 56:
                  // The last occurrence of priority wins.
                  this.priority = input.readInt32();
                  break;
               // Unrecognised tags go to unknownFields through parseUnknownField; a false result ends the loop as
               // tag 0 would.
               default:
                  if(!this.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                     done = true;
                  }
               }
            }
         } catch (InvalidProtocolBufferException e) {
            // The partly filled message travels with the exception, so a caller such as
            // Builder.parseAndMerge can keep what was read.
            e.setUnfinishedMessage(this);
            throw sneakyThrow(e);
         } catch (IOException e) {
            // Plain I/O failures are wrapped the same way, so callers see one exception type that
            // carries the partial message.
            InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(e);
            wrapped.setUnfinishedMessage(this);
            throw sneakyThrow(wrapped);
         } finally {
            // This runs on success and failure alike, so even a partial message gets a read-only
            // names list and built unknown fields.
            if((mutableBits & 1) != 0) {
               this.names = this.names.getUnmodifiableView();
            }

            this.unknownFields = unknownFields.build();
            this.makeExtensionsImmutable();
         }

      }
   }

   public static final Descriptors.Descriptor getDescriptor() {
      return CacheProto.descriptor;
   }

   @Override
   protected MapField internalGetMapField(int number) {
      // Reflection entry point for map fields: only field number 2 is a map, and any other number
      // throws.
      switch(number) {
      case 2:
         return this.getAttributesMap();
      default:
         throw new RuntimeException("Invalid map field number: " + number);
      }
   }

   @Override
   protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
      // The shared table is filled lazily for this class and its Builder before first reflective
      // use.
      GeneratedMessageV3.FieldAccessorTable table = CacheProto.fieldAccessorTable;
      table.ensureFieldAccessorsInitialized(SettingsMessage.class, SettingsMessage.Builder.class);
      return table;
   }

   public int getNamesCount() {
      return this.names.size();
   }

   public ProtocolStringList getNamesList() {
      return this.names;
   }

   public String getNames(int index) {
      return this.names.get(index);
   }

   private MapField<Integer, NameList> getAttributesMap() {
      // An unset map reads as an empty MapField built from the default entry, so callers never get
      // null.
      return this.attributes == null?MapField.emptyMapField(MapDefaults.attributesDefaultEntry):this.attributes;
   }

   public ByteString getPayload() {
      return this.payload;
   }

   public KeyInfo getFirst() {
      // An absent sub-message reads as the default instance; use hasFirst to tell absence apart
      // from a default value.
      return this.first == null?KeyInfo.getDefaultInstance():this.first;
   }

   public int getPriority() {
      return this.priority;
   }

   public KeyInfo getSecond() {
      return this.second == null?KeyInfo.getDefaultInstance():this.second;
   }

   public Pair getOptions() {
      return this.options == null?Pair.getDefaultInstance():this.options;
   }

   public boolean hasFirst() {
      return this.first != null;
   }

   public boolean hasSecond() {
      return this.second != null;
   }

   public boolean hasOptions() {
      return this.options != null;
   }

   @Override
   public final boolean isInitialized() {
      // Only 1 is ever stored here, so the first call caches it and each call returns true.
      byte initialized = this.memoizedIsInitialized;
      if(initialized == 1) {
         return true;
      } else if(initialized == 0) {
         return false;
      } else {
         this.memoizedIsInitialized = 1;
         return true;
      }
   }

   /**
    * Fields are written in ascending field number. Empty payload, absent sub-messages and priority
    * 0 are left out, matching the size sum in getSerializedSize().
    */
   @Override
   public void writeTo(CodedOutputStream output) throws IOException {
      // getRaw passes the stored String or ByteString as it is, and each element becomes its own
      // field-1 record.
      for(int i = 0; i < this.names.size(); ++i) {
         GeneratedMessageV3.writeString(output, 1, this.names.getRaw(i));
      }

      // Each map entry is written as a separate field-2 message; an empty map writes nothing.
      GeneratedMessageV3.serializeIntegerMapTo(output, this.getAttributesMap(), MapDefaults.attributesDefaultEntry, 2);
      if(!this.payload.isEmpty()) {
         output.writeBytes(3, this.payload);
      }

      if(this.first != null) {
         output.writeMessage(4, this.getFirst());
      }

      if(this.second != null) {
         output.writeMessage(5, this.getSecond());
      }

      if(this.options != null) {
         output.writeMessage(6, this.getOptions());
      }

      if(this.priority != 0) {
         output.writeInt32(7, this.priority);
      }

      // Unknown fields kept from parsing are written last, after the known ones.
      this.unknownFields.writeTo(output);
   }

   /**
    * The size is cached in memoizedSize, with -1 meaning not yet computed. This relies on the message not
    * changing after construction.
    */
   @Override
   public int getSerializedSize() {
      int memoized = this.memoizedSize;
      if(memoized != -1) {
         return memoized;
      } else {
         // Example: names "ab" and "c" give data sizes 3 and 2 (one length byte plus the bytes),
         // so dataSize is 5.
         int dataSize = 0;

         for(int i = 0; i < this.names.size(); ++i) {
            dataSize += GeneratedMessageV3.computeStringSizeNoTag(this.names.getRaw(i));
         }

         // Each name adds one byte for its tag 10, which fits in a single varint byte. With the
         // two names above, size becomes 7.
         int size = dataSize + this.getNamesList().size() * 1;

         for(Map.Entry entry : this.getAttributesMap().getMap().entrySet()) {
            // Each entry is rebuilt as a MapEntry message so that its size, tag and length prefix
            // for field 2 included, matches what serializeIntegerMapTo writes.
            MapEntry.Builder entryBuilder = MapDefaults.attributesDefaultEntry.newBuilderForType();
            entryBuilder.setKey(entry.getKey());
            entryBuilder.setValue(entry.getValue());
            size += CodedOutputStream.computeMessageSize(2, entryBuilder.build());
         }

         if(!this.payload.isEmpty()) {
            size += CodedOutputStream.computeBytesSize(3, this.payload);
         }

         if(this.first != null) {
            size += CodedOutputStream.computeMessageSize(4, this.getFirst());
         }

         if(this.second != null) {
            size += CodedOutputStream.computeMessageSize(5, this.getSecond());
         }

         if(this.options != null) {
            size += CodedOutputStream.computeMessageSize(6, this.getOptions());
         }

         if(this.priority != 0) {
            size += CodedOutputStream.computeInt32Size(7, this.priority);
         }

         size += this.unknownFields.getSerializedSize();
         this.memoizedSize = size;
         return size;
      }
   }

   @Override
   public boolean equals(Object obj) {
      if(obj == this) {
         return true;
      } else if(!(obj instanceof SettingsMessage)) {
         // Objects that are not SettingsMessage are left to the superclass comparison.
         return super.equals(obj);
      } else {
         SettingsMessage other = (SettingsMessage)obj;
         boolean result = true;
         result = result && this.getNamesList().equals(other.getNamesList());
         result = result && this.getAttributesMap().equals(other.getAttributesMap());
         result = result && this.getPayload().equals(other.getPayload());
         // Sub-messages are compared by presence first, so a set default value differs from an
         // unset one.
         result = result && this.hasFirst() == other.hasFirst();
         if(this.hasFirst()) {
            result = result && this.getFirst().equals(other.getFirst());
         }

         result = result && this.hasSecond() == other.hasSecond();
         if(this.hasSecond()) {
            result = result && this.getSecond().equals(other.getSecond());
         }

         result = result && this.hasOptions() == other.hasOptions();
         if(this.hasOptions()) {
            result = result && this.getOptions().equals(other.getOptions());
         }

         result = result && this.getPriority() == other.getPriority();
         // Unknown fields count too, so two messages that differ only in unrecognised data are
         // unequal.
         result = result && this.unknownFields.equals(other.unknownFields);
         return result;
      }
   }

   @Override
   public int hashCode() {
      // The hash is cached in memoizedHashCode with 0 meaning not yet computed; a hash that works out to 0 is
      // recomputed on every call.
      if(this.memoizedHashCode != 0) {
         return this.memoizedHashCode;
      } else {
         // Each included field first mixes in 37 times the hash plus its field number, then 53
         // times the hash plus the value's hash. Names, the map and sub-messages are mixed in only
         // when non-empty or present, while payload and priority always are.
         int hash = 779 + getDescriptor().hashCode();
         if(this.getNamesCount() > 0) {
            hash = 37 * hash + 1;
            hash = 53 * hash + this.getNamesList().hashCode();
         }

         if(!this.getAttributesMap().getMap().isEmpty()) {
            hash = 37 * hash + 2;
            hash = 53 * hash + this.getAttributesMap().hashCode();
         }

         hash = 37 * hash + 3;
         hash = 53 * hash + this.getPayload().hashCode();
         if(this.hasFirst()) {
            hash = 37 * hash + 4;
            hash = 53 * hash + this.getFirst().hashCode();
         }

         if(this.hasSecond()) {
            hash = 37 * hash + 5;
            hash = 53 * hash + this.getSecond().hashCode();
         }

         if(this.hasOptions()) {
            hash = 37 * hash + 6;
            hash = 53 * hash + this.getOptions().hashCode();
         }

         hash = 37 * hash + 7;
         hash = 53 * hash + this.getPriority();
         // Unknown fields are folded in last, with factor 29.
         hash = 29 * hash + this.unknownFields.hashCode();
         this.memoizedHashCode = hash;
         return hash;
      }
   }

   @Override
   public SettingsMessage.Builder toBuilder() {
      // The default instance gets a fresh empty builder; any other message is copied into the
      // builder through mergeValues.
      return this == DEFAULT_INSTANCE?new SettingsMessage.Builder():(new SettingsMessage.Builder()).mergeValues(this);
   }

   public static SettingsMessage.Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
   }

   public static SettingsMessage.Builder newBuilderFrom(SettingsMessage prototype) {
      // Starts from the empty builder and merges prototype, so fields left at their defaults in
      // prototype are not copied.
      return DEFAULT_INSTANCE.toBuilder().mergeValues(prototype);
   }

   @Override
   public SettingsMessage.Builder newBuilderForType() {
      return newBuilder();
   }

   @Override
   protected SettingsMessage.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
      // Builder with a parent, used when this message is edited as a nested field of another
      // builder.
      return new SettingsMessage.Builder(parent);
   }

   public static SettingsMessage getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static Parser<SettingsMessage> parser() {
      return PARSER;
   }

   @Override
   public Parser<SettingsMessage> getParserForType() {
      return PARSER;
   }

   @Override
   public SettingsMessage getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
   }

   // Rethrows a checked exception without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }

   /**
    * Mutable counterpart of SettingsMessage; buildPartial() produces the message, and the builder can keep
    * being used after that.
    */
   public static final class Builder extends GeneratedMessageV3.Builder implements MessageOrBuilder {
      /**
       * Bit 1 set means names is this builder's own modifiable list. Cleared means the list may be
       * shared and must be copied before any change.
       */
      private int bitField0;
      private LazyStringList names;
      private MapField<Integer, NameList> attributes;
      private ByteString payload;
      private KeyInfo first;
      /**
       * When a field builder exists it owns the value and the plain field is null. The getters,
       * has methods and buildPartial check the field builder first; the same pairing holds for
       * second and options.
       */
      private SingleFieldBuilderV3<KeyInfo, KeyInfo.Builder, MessageOrBuilder> firstBuilder;
      private KeyInfo second;
      private SingleFieldBuilderV3<KeyInfo, KeyInfo.Builder, MessageOrBuilder> secondBuilder;
      private Pair options;
      private SingleFieldBuilderV3<Pair, Pair.PairBuilder, MessageOrBuilder> optionsBuilder;
      private int priority;

      @Override
      protected MapField internalGetMapField(int number) {
         switch(number) {
         case 2:
            return this.getAttributesMap();
         default:
            throw new RuntimeException("Invalid map field number: " + number);
         }
      }

      @Override
      protected MapField internalGetMutableMapField(int number) {
         // Used for reflective writes; returns the map after making it this builder's own copy.
         switch(number) {
         case 2:
            return this.getMutableAttributes();
         default:
            throw new RuntimeException("Invalid map field number: " + number);
         }
      }

      @Override
      protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
         GeneratedMessageV3.FieldAccessorTable table = CacheProto.fieldAccessorTable;
         table.ensureFieldAccessorsInitialized(SettingsMessage.class, SettingsMessage.Builder.class);
         return table;
      }

      private Builder() {
         this.names = LazyStringArrayList.EMPTY;
         this.payload = ByteString.EMPTY;
         this.maybeForceBuilderInitialization();
      }

      private Builder(GeneratedMessageV3.BuilderParent parent) {
         super(parent);
         this.names = LazyStringArrayList.EMPTY;
         this.payload = ByteString.EMPTY;
         this.maybeForceBuilderInitialization();
      }

      private void maybeForceBuilderInitialization() {
         if(GeneratedMessageV3.alwaysUseFieldBuilders) {
            ;
         }

      }

      @Override
      public Descriptors.Descriptor getDescriptorForType() {
         return CacheProto.descriptor;
      }

      @Override
      public SettingsMessage getDefaultInstanceForType() {
         return SettingsMessage.getDefaultInstance();
      }

      @Override
      public SettingsMessage build() {
         // build() adds an initialization check on top of buildPartial.
         SettingsMessage result = this.buildPartial();
         if(!result.isInitialized()) {
            throw AbstractMessage.Builder.newUninitializedMessageException(result);
         } else {
            return result;
         }
      }

      @Override
      public SettingsMessage buildPartial() {
         SettingsMessage result = new SettingsMessage(this);
         // The list is wrapped read-only and bit 1 is cleared, so the message and builder share it
         // and the next builder edit copies it first. Example: bitField0 of 1 becomes 1 & -2 = 0.
         if((this.bitField0 & 1) != 0) {
            this.names = this.names.getUnmodifiableView();
            this.bitField0 &= -2;
         }

         result.names = this.names;
         // The built message holds the same MapField object; getMutableAttributes calls copy() when
         // isMutable() is false before any later put.
         result.attributes = this.getAttributesMap();
         result.attributes.makeImmutable();
         result.payload = this.payload;
         // A field builder, if present, is built into its current message; otherwise the stored
         // value, possibly null, is taken.
         result.first = this.firstBuilder == null?this.first:this.firstBuilder.build();
         result.second = this.secondBuilder == null?this.second:this.secondBuilder.build();
         result.options = this.optionsBuilder == null?this.options:this.optionsBuilder.build();
         result.priority = this.priority;
         this.onBuilt();
         return result;
      }

      @Override
      public SettingsMessage.Builder clone() {
         return (SettingsMessage.Builder)super.clone();
      }

      @Override
      public SettingsMessage.Builder setField(Descriptors.FieldDescriptor field, Object value) {
         super.setField(field, value);
         return this;
      }

      @Override
      public SettingsMessage.Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
         super.addRepeatedField(field, value);
         return this;
      }

      public SettingsMessage.Builder mergeFrom(Message other) {
         // Messages of other types go through the superclass's descriptor-driven merge.
         if(other instanceof SettingsMessage) {
            return this.mergeValues((SettingsMessage)other);
         } else {
            super.mergeFrom(other);
            return this;
         }
      }

      public SettingsMessage.Builder mergeValues(SettingsMessage other) {
         // The default instance has nothing to add, so it is skipped by reference.
         if(other == SettingsMessage.getDefaultInstance()) {
            return this;
         } else {
            if(!other.names.isEmpty()) {
               // An empty builder list simply adopts the other message's read-only list and clears
               // bit 1, so a later edit copies it; otherwise the names are appended.
               if(this.names.isEmpty()) {
                  this.names = other.names;
                  this.bitField0 &= -2;
               } else {
                  this.ensureNamesIsMutable();
                  this.names.addAll(other.names);
               }

               this.onChanged();
            }

            // Entries from other are added and replace entries with the same key.
            // getMutableAttributes also calls onChanged when other's map is empty.
            this.getMutableAttributes().mergeFrom(other.getAttributesMap());
            // Payload is compared by reference to the shared empty instance; when the two differ,
            // other's payload overwrites this builder's.
            if(other.getPayload() != ByteString.EMPTY) {
               this.setPayload(other.getPayload());
            }

            // Present sub-messages are merged field by field rather than replaced.
            if(other.hasFirst()) {
               this.mergeFirst(other.getFirst());
            }

            if(other.hasSecond()) {
               this.mergeSecond(other.getSecond());
            }

            if(other.hasOptions()) {
               this.mergeOptions(other.getOptions());
            }

            // Priority 0 counts as unset and leaves the current value.
            if(other.getPriority() != 0) {
               this.setPriority(other.getPriority());
            }

            this.mergeUnknownFields(other.unknownFields);
            this.onChanged();
            return this;
         }
      }

      @Override
      public final boolean isInitialized() {
         return true;
      }

      public SettingsMessage.Builder parseAndMerge(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
         // Parse errors still merge whatever was read before the failure, through the finally
         // block. The exception is then rethrown, unwrapped to its IOException cause when it wraps
         // one.
         SettingsMessage unfinished = null;

         SettingsMessage parsed;
         try {
            parsed = (SettingsMessage)SettingsMessage.PARSER.parsePartialFrom(input, extensionRegistry);
         } catch (InvalidProtocolBufferException e) {
            unfinished = (SettingsMessage)e.getUnfinishedMessage();
            throw sneakyThrow(e.unwrapIOException());
         } finally {
            if(unfinished != null) {
               this.mergeValues(unfinished);
            }

         }

         if(parsed != null) {
            this.mergeValues(parsed);
         }

         return this;
      }

      private void ensureNamesIsMutable() {
         if((this.bitField0 & 1) == 0) {
            // Copy-on-write: the current list may be shared with a built message or be the empty
            // default, so it is copied before the first change.
            this.names = new LazyStringArrayList(this.names);
            this.bitField0 |= 1;
         }

      }

      public SettingsMessage.Builder addNames(String name) {
         if(name == null) {
            throw null;
         } else {
            this.ensureNamesIsMutable();
            this.names.add(name);
            this.onChanged();
            return this;
         }
      }

      private MapField<Integer, NameList> getAttributesMap() {
         return this.attributes == null?MapField.emptyMapField(MapDefaults.attributesDefaultEntry):this.attributes;
      }

      private MapField<Integer, NameList> getMutableAttributes() {
         // onChanged runs on every call, even when the caller ends up only reading.
         this.onChanged();
         if(this.attributes == null) {
            this.attributes = MapField.newMapField(MapDefaults.attributesDefaultEntry);
         }

         // After buildPartial has made the map immutable, the next write copies it, so the built
         // message stays unchanged.
         if(!this.attributes.isMutable()) {
            this.attributes = this.attributes.copy();
         }

         return this.attributes;
      }

      public SettingsMessage.Builder putAttributes(int key, NameList value) {
         if(value == null) {
            throw null;
         } else {
            // An existing key is overwritten; onChanged has already run inside
            // getMutableAttributes.
            this.getMutableAttributes().getMutableMap().put(key, value);
            return this;
         }
      }

      public SettingsMessage.Builder setPayload(ByteString value) {
         if(value == null) {
            throw null;
         } else {
            // ByteString is immutable, so the value is stored without copying.
            this.payload = value;
            this.onChanged();
            return this;
         }
      }

      /**
       * With no field builder an existing value is merged with the new one, otherwise the new
       * value is stored as is. With a field builder the value goes to its mergeFrom.
       */
      public SettingsMessage.Builder mergeFirst(KeyInfo value) {
         if(this.firstBuilder == null) {
            if(this.first != null) {
               this.first = KeyInfo.newBuilderFrom(this.first).mergeFrom(value).buildPartial();
            } else {
               this.first = value;
            }

            this.onChanged();
         } else {
            this.firstBuilder.mergeFrom(value);
         }

         return this;
      }

      public SettingsMessage.Builder mergeSecond(KeyInfo value) {
         // Same merge rules as mergeFirst, applied to field 5.
         if(this.secondBuilder == null) {
            if(this.second != null) {
               this.second = KeyInfo.newBuilderFrom(this.second).mergeFrom(value).buildPartial();
            } else {
               this.second = value;
            }

            this.onChanged();
         } else {
            this.secondBuilder.mergeFrom(value);
         }

         return this;
      }

      public SettingsMessage.Builder mergeOptions(Pair value) {
         // Same merge rules as mergeFirst, applied to field 6.
         if(this.optionsBuilder == null) {
            if(this.options != null) {
               this.options = Pair.newBuilderFrom(this.options).mergeFrom(value).buildPartial();
            } else {
               this.options = value;
            }

            this.onChanged();
         } else {
            this.optionsBuilder.mergeFrom(value);
         }

         return this;
      }

      public SettingsMessage.Builder setPriority(int value) {
         // Setting 0 has the same effect as clearing, since writeTo skips it.
         this.priority = value;
         this.onChanged();
         return this;
      }

      /**
       * Null is rejected only when no field builder exists; otherwise the value goes to setMessage.
       */
      public SettingsMessage.Builder setOptions(Pair value) {
         if(this.optionsBuilder == null) {
            if(value == null) {
               throw null;
            }

            this.options = value;
            this.onChanged();
         } else {
            this.optionsBuilder.setMessage(value);
         }

         return this;
      }

      public ProtocolStringList getNamesList() {
         // Callers get a read-only view, so edits must go through addNames or setNames.
         return this.names.getUnmodifiableView();
      }

      public int getNamesCount() {
         return this.names.size();
      }

      public String getNames(int index) {
         return this.names.get(index);
      }

      /**
       * index must lie within the current list; set throws otherwise.
       */
      public SettingsMessage.Builder setNames(int index, String name) {
         if(name == null) {
            throw null;
         } else {
            this.ensureNamesIsMutable();
            this.names.set(index, name);
            this.onChanged();
            return this;
         }
      }

      public SettingsMessage.Builder clearNames() {
         // Returns to the shared empty list with bit 1 cleared, so the next add makes a new list.
         this.names = LazyStringArrayList.EMPTY;
         this.bitField0 &= -2;
         this.onChanged();
         return this;
      }

      public ByteString getPayload() {
         return this.payload;
      }

      public SettingsMessage.Builder clearPayload() {
         this.payload = ByteString.EMPTY;
         this.onChanged();
         return this;
      }

      public boolean hasFirst() {
         // True once getFirstBuilder has run, even if no value was ever set.
         return this.firstBuilder != null || this.first != null;
      }

      public KeyInfo getFirst() {
         if(this.firstBuilder != null) {
            return this.firstBuilder.getMessage();
         }

         return this.first == null?KeyInfo.getDefaultInstance():this.first;
      }

      public SettingsMessage.Builder setFirst(KeyInfo value) {
         if(this.firstBuilder == null) {
            if(value == null) {
               throw null;
            }

            this.first = value;
            this.onChanged();
         } else {
            this.firstBuilder.setMessage(value);
         }

         return this;
      }

      public SettingsMessage.Builder clearFirst() {
         // Both the value and any field builder are dropped, because hasFirst checks either one.
         this.first = null;
         this.firstBuilder = null;
         this.onChanged();
         return this;
      }

      public KeyInfo.Builder getFirstBuilder() {
         if(this.firstBuilder == null) {
            // The field builder starts from the current value, or the default instance, and takes
            // ownership. first is set to null so the two never both hold a value.
            this.firstBuilder = new SingleFieldBuilderV3<>(this.getFirst(), this.getParentForChildren(), this.isClean());
            this.first = null;
         }

         this.onChanged();
         return this.firstBuilder.getBuilder();
      }

      public boolean hasSecond() {
         return this.secondBuilder != null || this.second != null;
      }

      public KeyInfo getSecond() {
         if(this.secondBuilder != null) {
            return this.secondBuilder.getMessage();
         }

         return this.second == null?KeyInfo.getDefaultInstance():this.second;
      }

      public SettingsMessage.Builder setSecond(KeyInfo value) {
         if(this.secondBuilder == null) {
            if(value == null) {
               throw null;
            }

            this.second = value;
            this.onChanged();
         } else {
            this.secondBuilder.setMessage(value);
         }

         return this;
      }

      public SettingsMessage.Builder clearSecond() {
         this.second = null;
         this.secondBuilder = null;
         this.onChanged();
         return this;
      }

      public KeyInfo.Builder getSecondBuilder() {
         if(this.secondBuilder == null) {
            // Same hand-over as getFirstBuilder: the field builder takes the current or default
            // value, and second is set to null.
            this.secondBuilder = new SingleFieldBuilderV3<>(this.getSecond(), this.getParentForChildren(), this.isClean());
            this.second = null;
         }

         this.onChanged();
         return this.secondBuilder.getBuilder();
      }

      public boolean hasOptions() {
         return this.optionsBuilder != null || this.options != null;
      }

      public Pair getOptions() {
         if(this.optionsBuilder != null) {
            return this.optionsBuilder.getMessage();
         }

         return this.options == null?Pair.getDefaultInstance():this.options;
      }

      public SettingsMessage.Builder clearOptions() {
         this.options = null;
         this.optionsBuilder = null;
         this.onChanged();
         return this;
      }

      public Pair.PairBuilder getOptionsBuilder() {
         if(this.optionsBuilder == null) {
            // Same hand-over as getFirstBuilder, for options.
            this.optionsBuilder = new SingleFieldBuilderV3<>(this.getOptions(), this.getParentForChildren(), this.isClean());
            this.options = null;
         }

         this.onChanged();
         return this.optionsBuilder.getBuilder();
      }

      public int getPriority() {
         return this.priority;
      }

      public SettingsMessage.Builder clearPriority() {
         // Back to 0, which writeTo leaves out.
         this.priority = 0;
         this.onChanged();
         return this;
      }

      @Override
      public final SettingsMessage.Builder setUnknownFields(UnknownFieldSet unknownFields) {
         super.setUnknownFields(unknownFields);
         return this;
      }

      @Override
      public final SettingsMessage.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
         return (SettingsMessage.Builder)super.mergeUnknownFields(unknownFields);
      }

      @Override
      public SettingsMessage.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
         // Stream merging goes through parseAndMerge, which parses a whole message and then merges
         // it.
         this.parseAndMerge(input, extensionRegistry);
         return this;
      }

      // Rethrows a checked exception without declaring it.
      private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
         throw (T) thrown;
      }
   }

   private static final class MapDefaults {
      /**
       * Prototype entry with int32 key default 0 and the NameList default value; parsing, writing
       * and sizing of field 2 all use it. Because it sits in a nested holder class, it is created
       * when first touched rather than together with SettingsMessage.
       */
      static final MapEntry<Integer, NameList> attributesDefaultEntry = MapEntry.<Integer, NameList>newDefaultInstance(CacheProto.attributesKey, WireFormat.FieldType.INT32, 0, WireFormat.FieldType.MESSAGE, NameList.getDefaultInstance());
   }
}
