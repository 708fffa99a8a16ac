/*
 * Holds a protobuf message with an int count (field 1), a UTF-8 text (field 2) and any
 * unrecognized fields, together with its mutable Builder and a shared parser. Bytes enter through
 * the static parser, which runs the stream constructor to read tags until input ends;
 * Builder.mergeFromStream uses that parser and merges the result into the builder.
 * Builder.buildPartial copies the builder's fields into a new message, while getSerializedSize and
 * writeTo skip any field still at its default of 0 or empty text. Text is stored as either a
 * String or a ByteString and converted on demand, with the converted form cached in place.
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
import com.google.protobuf.Message;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;

public final class TextRecord extends GeneratedMessageV3 implements MessageOrBuilder {
   /**
    * Empty message with count 0 and text "", built once in the static block; toBuilder and
    * mergeFromRecord compare against it by identity.
    */
   private static final TextRecord defaultInstance;
   private static final Parser<TextRecord> parser;
   /**
    * Cache for isInitialized, where -1 means not yet computed and 1 means initialized.
    */
   private byte memoizedIsInitialized = -1;

   private TextRecord() {
      // Text starts empty; count needs no assignment because a Java int field starts at 0.
      this.text = "";
   }

   private TextRecord(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
   }

   /**
    * Reads one message from the stream, one tag per loop pass, where a tag is the field number
    * shifted left by 3 plus the wire type: 8 is field 1 as a varint and 18 is field 2 as
    * length-delimited bytes.
    */
   private TextRecord(CodedInputStream input, ExtensionRegistryLite registry) {
      this();
      try {
         // A null registry throws NullPointerException here, which the outer catch rethrows
         // unchanged.
         if (registry == null) {
            throw null;
         } else {
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            boolean done = false;

            try {
               while (!done) {
                  try {
                     int tag = input.readTag();
                     if (tag != 0) {
                        // field 1: count (varint)
                        if (tag == 8) {
                           this.count = input.readInt32();
                           continue;
                        }

                        // field 2: text (length-delimited)
                        if (tag == 18) {
                           // Input bytes that are not valid UTF-8 raise
                           // InvalidProtocolBufferException instead of being stored.
                           this.text = input.readStringRequireUtf8();
                           continue;
                        }

                        // Unrecognized fields are kept so that writeTo emits them again; a false
                        // return, such as an end-group tag, stops the loop the same way tag 0 (end
                        // of input) does.
                        if (parseUnknownField(input, unknownFields, registry, tag)) {
                           continue;
                        }
                     }

                     done = true;
                  } catch (InvalidProtocolBufferException e) {
                     // The half-filled message travels with the exception so that
                     // Builder.mergeFromStream can still merge what was read.
                     e.setUnfinishedMessage(this);
                     throw e;
                  } catch (IOException e) {
                     InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(e);
                     wrapped.setUnfinishedMessage(this);
                     throw wrapped;
                  }
               }
            } finally {
               // Runs on failure as well, so even a partial message gets a built unknown-field
               // set.
               this.unknownFields = unknownFields.build();
               this.makeExtensionsImmutable();
            }
         }
      } catch (Throwable thrown) {
         // Rethrows the original exception unchanged, since this constructor declares no checked
         // exceptions.
         throw sneakyThrow(thrown);
      }
   }

   /**
    * Starts from an empty builder and merges the record, so only its non-default fields are
    * copied.
    */
   public static Builder newBuilder(TextRecord record) {
      return getDefaultInstance().toBuilder().mergeFromRecord(record);
   }

   public static TextRecord getDefaultInstance() {
      return defaultInstance;
   }

   public static Parser<TextRecord> parser() {
      return parser;
   }

   public static final Descriptors.Descriptor getDescriptor() {
      return CacheProto.textRecordDescriptor;
   }

   @Override
   public TextRecord getDefaultInstanceForType() {
      return defaultInstance;
   }

   /**
    * Decodes stored bytes once and caches the String; the field is volatile so other threads see
    * the cached form.
    */
   public String getText() {
      Object value = this.text;
      String result;
      if (value instanceof String) {
         result = (String)value;
      } else {
         result = ((ByteString)value).toStringUtf8();
         this.text = result;
      }

      return result;
   }

   /**
    * Encodes to UTF-8 bytes once and caches them, so later size and write calls reuse the same
    * bytes.
    */
   public ByteString getTextBytes() {
      Object value = this.text;
      if (value instanceof String) {
         ByteString bytes = ByteString.copyFromUtf8((String)value);
         this.text = bytes;
         return bytes;
      } else {
         return (ByteString)value;
      }
   }

   @Override
   public Builder newBuilderForType() {
      return newBuilder();
   }

   @Override
   protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
      return new Builder(parent);
   }

   @Override
   public Builder toBuilder() {
      Builder builder;
      // A fresh builder already holds the defaults, so merging the default instance would add
      // nothing.
      if (this == defaultInstance) {
         builder = new Builder();
      } else {
          builder = new Builder();
          builder.mergeFromRecord(this);
      }

      return builder;
   }

   @Override
   protected FieldAccessorTable internalGetFieldAccessorTable() {
      FieldAccessorTable table = CacheProto.textRecordFieldAccessorTable;
      // Binds the reflective field accessors to this class and its Builder on first use.
      table.ensureFieldAccessorsInitialized(TextRecord.class, Builder.class);
      return table;
   }

   @Override
   protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter parameter) {
      return new TextRecord();
   }

   @Override
   public Parser<TextRecord> getParserForType() {
      return parser;
   }

   public int getCount() {
      return this.count;
   }

   @Override
   public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
   }

   /**
    * Example: count 5 and text "ab" give 2 bytes for field 1 (tag plus one-byte varint) and 4 for
    * field 2 (tag, length, two bytes), 6 in total plus unknown fields; a negative count takes a
    * 10-byte varint, so 11 bytes.
    */
   @Override
   public int getSerializedSize() {
      int size = this.memoizedSize;
      if (size != -1) {
         return size;
      } else {
         size = 0;
         int total = this.count;
         if (total != 0) {
            size = 0 + CodedOutputStream.computeInt32Size(1, total);
         }

         // From here on, total holds the running size that includes the count field.
         total = size;
         if (!this.getTextBytes().isEmpty()) {
            total = size + GeneratedMessageV3.computeStringSize(2, this.text);
         }

         this.memoizedSize = total + this.unknownFields.getSerializedSize();
         return this.memoizedSize;
      }
   }

   @Override
   public final boolean isInitialized() {
      byte state = this.memoizedIsInitialized;
      if (state == 1) {
         return true;
      } else if (state == 0) {
         return false;
      } else {
         // The first call records 1, so every later call returns true straight from the cache.
         this.memoizedIsInitialized = 1;
         return true;
      }
   }

   @Override
   public boolean equals(Object other) {
      if (other == this) {
         return true;
      } else if (!(other instanceof TextRecord)) {
         // Objects of other types are left to the superclass comparison.
         return super.equals(other);
      } else {
         TextRecord record = (TextRecord)other;
         if (this.getCount() != record.getCount()) {
            return false;
         } else if (!this.getText().equals(record.getText())) {
            return false;
         } else {
            // Count, decoded text and unknown fields must all match for equality.
            return !this.unknownFields.equals(record.unknownFields) ? false : true;
         }
      }
   }

   @Override
   public int hashCode() {
      int hash = this.memoizedHashCode;
      if (hash != 0) {
         return hash;
      } else {
         // Mixes the descriptor with each field number and value, using the multipliers 37 and 53.
         hash = ((((779 + getDescriptor().hashCode()) * 37 + 1) * 53 + this.getCount()) * 37 + 2) * 53 + this.getText().hashCode();
         hash = hash * 29 + this.unknownFields.hashCode();
         // Zero means not yet computed, so a hash that works out to 0 is computed again on every
         // call.
         this.memoizedHashCode = hash;
         return hash;
      }
   }

   @Override
   public void writeTo(CodedOutputStream output) throws IOException {
      int value = this.count;
      if (value != 0) {
         // Writes fields in number order and skips defaults exactly as getSerializedSize does, so
         // the precomputed size matches the bytes written.
         output.writeInt32(1, value);
      }

      if (!this.getTextBytes().isEmpty()) {
         GeneratedMessageV3.writeString(output, 2, this.text);
      }

      this.unknownFields.writeTo(output);
   }

   // Rethrows a checked exception without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // Erasure makes this cast unchecked, so the throwable is thrown as it is; the
      // RuntimeException return type only lets callers write throw sneakyThrow(...), and the
      // method never returns normally.
      throw (T) thrown;
   }

	/**
	 * Mutable counterpart of the message, holding its own count and text until buildPartial copies
	 * them out.
	 */
	public static final class Builder extends GeneratedMessageV3.Builder implements MessageOrBuilder {
       private int count;
       private Object text = "";

       private Builder() {
          this.maybeForceBuilderInitialization();
       }

       private Builder(GeneratedMessageV3.BuilderParent parent) {
          super(parent);
          this.maybeForceBuilderInitialization();
       }

       // No nested field builders to set up.
       private void maybeForceBuilderInitialization() {
       }

       /**
        * TextRecord inputs take the field-by-field merge; other message types go through the
        * superclass's descriptor-based merge.
        */
       public Builder mergeFromMessage(Message message) {
          if (message instanceof TextRecord) {
             return this.mergeFromRecord((TextRecord)message);
          } else {
             super.mergeFrom(message);
             return this;
          }
       }

       /**
        * Only non-default values overwrite: with a builder at count 3 and a record with count 0
        * and text "x", the builder keeps count 3 and takes text "x".
        */
       public Builder mergeFromRecord(TextRecord record) {
          if (record == TextRecord.getDefaultInstance()) {
             return this;
          } else {
             if (record.getCount() != 0) {
                this.setCount(record.getCount());
             }

             if (!record.getText().isEmpty()) {
                // Copies the stored object as it is, whether String or ByteString, without
                // converting it.
                this.text = record.text;
                this.onChanged();
             }

             this.mergeUnknownFields(record.unknownFields);
             this.onChanged();
             return this;
          }
       }

       @Override
       public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
          return (Builder)super.mergeUnknownFields(unknownFields);
       }

       public Builder setCount(int count) {
          this.count = count;
          this.onChanged();
          return this;
       }

       public int getCount() {
          return this.count;
       }

       public Builder clearCount() {
          this.count = 0;
          this.onChanged();
          return this;
       }

       public String getText() {
          Object value = this.text;
          if (value instanceof String) {
             return (String)value;
          } else {
             String result = ((ByteString)value).toStringUtf8();
             this.text = result;
             return result;
          }
       }

       public ByteString getTextBytes() {
          Object value = this.text;
          if (value instanceof String) {
             ByteString bytes = ByteString.copyFromUtf8((String)value);
             this.text = bytes;
             return bytes;
          } else {
             return (ByteString)value;
          }
       }

       public Builder setText(String text) {
          if (text == null) {
             // A null argument throws NullPointerException before any state changes.
             throw null;
          }
          this.text = text;
          this.onChanged();
          return this;
       }

       public Builder setTextBytes(ByteString text) {
          if (text == null) {
             throw null;
          }
          // The bytes are stored without a UTF-8 check; conversion happens only when getText is
          // called.
          this.text = text;
          this.onChanged();
          return this;
       }

       public Builder clearText() {
          this.text = "";
          this.onChanged();
          return this;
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

       @Override
       public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite registry) {
          return this.mergeFromStream(input, registry);
       }

       @Override
       public Builder mergeFrom(Message message) {
    	  return this.mergeFromMessage(message);
       }

       @Override
       protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
          GeneratedMessageV3.FieldAccessorTable table = CacheProto.textRecordFieldAccessorTable;
          table.ensureFieldAccessorsInitialized(TextRecord.class, Builder.class);
          return table;
       }

       @Override
       public final boolean isInitialized() {
          // No field is required, so the builder always reports itself ready.
          return true;
       }

       @Override
       public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
    	  super.addRepeatedField(field, value);
    	  return this;
       }

       @Override
       public TextRecord build() {
          TextRecord record = this.buildPartial();
          // This check goes through the message's cached isInitialized rather than the builder's.
          if (record.isInitialized()) {
             return record;
          } else {
             throw AbstractMessage.Builder.newUninitializedMessageException(record);
          }
       }

       @Override
       public TextRecord buildPartial() {
          // The new message shares the builder's text object, which is safe to share because
          // String and ByteString values are immutable.
          TextRecord record = new TextRecord(this);
          record.count = this.count;
          record.text = this.text;
          this.onBuilt();
          return record;
       }

       @Override
       public Builder clone() {
          return (Builder)super.clone();
       }

       @Override
       public TextRecord getDefaultInstanceForType() {
          return TextRecord.getDefaultInstance();
       }

       @Override
       public Descriptors.Descriptor getDescriptorForType() {
          return CacheProto.textRecordDescriptor;
       }

       public Builder mergeFromStream(CodedInputStream input, ExtensionRegistryLite registry) {
          TextRecord parsed = null;
          try {
             // Calls the shared parser, which runs the stream constructor against this input.
             parsed = (TextRecord)TextRecord.parser.parsePartialFrom(input, registry);
          } catch (InvalidProtocolBufferException e) {
             // keep whatever was read before the failure
             parsed = (TextRecord)e.getUnfinishedMessage();
             // unwrapIOException exposes the underlying IOException when the parse error wrapped
             // one.
             throw sneakyThrow(e.unwrapIOException());
          } finally {
             if (parsed != null) {
                // Runs even when parsing failed, so the fields read before the error reach the
                // builder before the exception propagates.
                this.mergeFromRecord(parsed);
             }
          }

          return this;
       }
    }


   static {
      // Both objects are created once when the class loads, before any parse or newBuilder call
      // can use them.
      defaultInstance = new TextRecord();
      parser = new AbstractParser<TextRecord>() {
         @Override
         public TextRecord parsePartialFrom(CodedInputStream input, ExtensionRegistryLite registry) {
            // AbstractParser builds its other parse overloads on top of this method.
            return new TextRecord(input, registry);
         }
      };
   }

   public static Builder newBuilder() {
      // Because the default instance takes the fresh-builder branch of toBuilder, this returns an
      // empty Builder.
      return getDefaultInstance().toBuilder();
   }

   private int count;
   /**
    * Holds a String or a ByteString; the getters swap in the converted form, which is why the
    * field is volatile.
    */
   private volatile Object text;
}
