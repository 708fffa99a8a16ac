/*
 * Builds the descriptor of the Pair .proto file, which the cache file depends on, and exposes Pair
 * and its nested Span with their accessor tables.
 */
package app.names;

import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedMessageV3;

/**
 * Descriptors of Pair and its nested Span.
 */
public final class PairDescriptors {
   private PairDescriptors() {
   }

   /**
    * The file name must equal the dependency 'app/names/pair.proto' listed by CacheProto. No
    * dependencies are passed, since Span resolves inside this file.
    */
   static final Descriptors.FileDescriptor file = CacheProto.buildFile(
         "name: 'app/names/pair.proto' package: 'app.names' syntax: 'proto3'"
         + " message_type { name: 'Pair'"
         + "  field { name: 'first_span' number: 1 label: LABEL_OPTIONAL type: TYPE_MESSAGE type_name: '.app.names.Pair.Span' }"
         + "  field { name: 'second_span' number: 2 label: LABEL_OPTIONAL type: TYPE_MESSAGE type_name: '.app.names.Pair.Span' }"
         + "  nested_type { name: 'Span'"
         + "   field { name: 'start' number: 1 label: LABEL_OPTIONAL type: TYPE_INT32 }"
         + "   field { name: 'end' number: 2 label: LABEL_OPTIONAL type: TYPE_INT32 } } }");

   static final Descriptors.Descriptor pairDescriptor = file.getMessageTypes().get(0);
   static final GeneratedMessageV3.FieldAccessorTable pairAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
         pairDescriptor, new String[] {"FirstSpan", "SecondSpan"});
   /**
    * Span is Pair's first and only nested type, holding start and end.
    */
   static final Descriptors.Descriptor spanDescriptor = pairDescriptor.getNestedTypes().get(0);
   static final GeneratedMessageV3.FieldAccessorTable spanAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
         spanDescriptor, new String[] {"Start", "End"});
}
