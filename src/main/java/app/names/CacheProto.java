/*
 * Builds the descriptor of the cache .proto file once, at class initialization, from an inline
 * text-format FileDescriptorProto. It then gives each message's Descriptor and FieldAccessorTable
 * to the message classes of this package. The file depends on the Pair file, so the FileDescriptor
 * from PairDescriptors is passed to buildFile, which parses the text and links it. Every static
 * field below picks a message type by its position in the text, so the order of the message_type
 * entries decides which descriptor each field gets.
 */
package app.names;

import com.google.protobuf.DescriptorProtos;
import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.TextFormat;

/**
 * Descriptors of the cache messages: SettingsMessage with its attributes map entry, PageBundle,
 * TextRecord, and the field-less Header, KeyInfo and NameList.
 */
public final class CacheProto {
   private CacheProto() {
   }

   /**
    * Type names are fully qualified with a leading dot, and each must resolve within this file or
    * the passed dependencies, or buildFrom fails validation. 'attributes' is a repeated field of
    * the nested AttributesEntry, which map_entry turns into a map from int32 keys to NameList
    * values.
    */
   static final Descriptors.FileDescriptor file = buildFile(
         "name: 'app/names/cache.proto' package: 'app.names' syntax: 'proto3' dependency: 'app/names/pair.proto'"
         + " message_type { name: 'SettingsMessage'"
         + "  field { name: 'names' number: 1 label: LABEL_REPEATED type: TYPE_STRING }"
         + "  field { name: 'attributes' number: 2 label: LABEL_REPEATED type: TYPE_MESSAGE type_name: '.app.names.SettingsMessage.AttributesEntry' }"
         + "  field { name: 'payload' number: 3 label: LABEL_OPTIONAL type: TYPE_BYTES }"
         + "  field { name: 'first' number: 4 label: LABEL_OPTIONAL type: TYPE_MESSAGE type_name: '.app.names.KeyInfo' }"
         + "  field { name: 'second' number: 5 label: LABEL_OPTIONAL type: TYPE_MESSAGE type_name: '.app.names.KeyInfo' }"
         + "  field { name: 'options' number: 6 label: LABEL_OPTIONAL type: TYPE_MESSAGE type_name: '.app.names.Pair' }"
         + "  field { name: 'priority' number: 7 label: LABEL_OPTIONAL type: TYPE_INT32 }"
         + "  nested_type { name: 'AttributesEntry' options { map_entry: true }"
         + "   field { name: 'key' number: 1 label: LABEL_OPTIONAL type: TYPE_INT32 }"
         + "   field { name: 'value' number: 2 label: LABEL_OPTIONAL type: TYPE_MESSAGE type_name: '.app.names.NameList' } } }"
         + " message_type { name: 'PageBundle'"
         + "  field { name: 'key' number: 1 label: LABEL_OPTIONAL type: TYPE_BYTES }"
         + "  field { name: 'page_count' number: 2 label: LABEL_OPTIONAL type: TYPE_INT32 }"
         + "  field { name: 'header' number: 3 label: LABEL_OPTIONAL type: TYPE_MESSAGE type_name: '.app.names.Header' }"
         + "  field { name: 'footer' number: 4 label: LABEL_OPTIONAL type: TYPE_MESSAGE type_name: '.app.names.TextRecord' } }"
         + " message_type { name: 'TextRecord'"
         + "  field { name: 'count' number: 1 label: LABEL_OPTIONAL type: TYPE_INT32 }"
         + "  field { name: 'text' number: 2 label: LABEL_OPTIONAL type: TYPE_STRING } }"
         + " message_type { name: 'Header' } message_type { name: 'KeyInfo' } message_type { name: 'NameList' }",
         PairDescriptors.file);

   /**
    * Index 0 is SettingsMessage, the first message_type in the text, and indices 1 to 5 below
    * follow the same order, so reordering the text means changing every index.
    */
   static final Descriptors.Descriptor descriptor = file.getMessageTypes().get(0);
   /**
    * The names are the fields' camel-case names in declaration order, one per field, so
    * 'page_count' becomes PageCount below. The accessors are resolved from them when a message
    * class calls ensureFieldAccessorsInitialized.
    */
   static final GeneratedMessageV3.FieldAccessorTable fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
         descriptor, new String[] {"Names", "Attributes", "Payload", "First", "Second", "Options", "Priority"});
   /**
    * The nested AttributesEntry, the key/value type behind the attributes map.
    */
   static final Descriptors.Descriptor attributesKey = descriptor.getNestedTypes().get(0);
   static final Descriptors.Descriptor pageBundleDescriptor = file.getMessageTypes().get(1);
   static final GeneratedMessageV3.FieldAccessorTable pageBundleFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
         pageBundleDescriptor, new String[] {"Key", "PageCount", "Header", "Footer"});
   static final Descriptors.Descriptor textRecordDescriptor = file.getMessageTypes().get(2);
   static final GeneratedMessageV3.FieldAccessorTable textRecordFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
         textRecordDescriptor, new String[] {"Count", "Text"});
   static final Descriptors.Descriptor headerDescriptor = file.getMessageTypes().get(3);
   /**
    * The name array is empty here, and for KeyInfo and NameList below, because these messages
    * declare no fields.
    */
   static final GeneratedMessageV3.FieldAccessorTable headerFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
         headerDescriptor, new String[0]);
   static final Descriptors.Descriptor keyInfoDescriptor = file.getMessageTypes().get(4);
   static final GeneratedMessageV3.FieldAccessorTable keyInfoFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
         keyInfoDescriptor, new String[0]);
   static final Descriptors.Descriptor nameListDescriptor = file.getMessageTypes().get(5);
   static final GeneratedMessageV3.FieldAccessorTable nameListFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
         nameListDescriptor, new String[0]);

   /**
    * Builds a file descriptor from its FileDescriptorProto in text format.
    */
   public static Descriptors.FileDescriptor buildFile(String proto, Descriptors.FileDescriptor... dependencies) {
      try {
         DescriptorProtos.FileDescriptorProto.Builder builder = DescriptorProtos.FileDescriptorProto.newBuilder();
         // TextFormat.merge fills the builder from the text, and a syntax error throws
         // ParseException.
         TextFormat.merge(proto, builder);
         // buildFrom links the proto against the given dependencies, which must cover every file
         // named in its dependency list.
         return Descriptors.FileDescriptor.buildFrom(builder.build(), dependencies);
      } catch (TextFormat.ParseException | Descriptors.DescriptorValidationException e) {
         // Both failures are rethrown unchecked, so when a static initializer calls this, bad
         // descriptor text stops the class from initializing.
         throw new IllegalStateException(e);
      }
   }
}
