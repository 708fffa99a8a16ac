/*
 * Builds the descriptor of the records .proto file through CacheProto.buildFile and exposes each
 * of its six message types with its FieldAccessorTable. The file depends on the Duration file,
 * which DurationProto supplies. Each descriptor is picked by its position in the text, from Ping
 * at 0 to TimedMessage at 5, so the entries must stay in that order.
 */
package app.proto.records;

import app.names.CacheProto;

import com.google.protobuf.Descriptors;
import com.google.protobuf.DurationProto;
import com.google.protobuf.GeneratedMessageV3;

/**
 * Descriptors of the record messages: Ping, Record, Record2, RecordList, TextMessage and
 * TimedMessage.
 */
public final class RecordsProto {
    private RecordsProto() {
    }

    /**
     * The dependency passed must be the file named in the dependency entry, or linking fails.
     * RecordList's element type Record2 lives in this file and needs no dependency.
     */
    static final Descriptors.FileDescriptor file = CacheProto.buildFile(
            "name: 'app/proto/records/records.proto' package: 'app.proto.records' syntax: 'proto3'"
            + " dependency: 'google/protobuf/duration.proto'"
            + " message_type { name: 'Ping' }"
            + " message_type { name: 'Record'"
            + "  field { name: 'label' number: 1 label: LABEL_OPTIONAL type: TYPE_STRING }"
            + "  field { name: 'count' number: 2 label: LABEL_OPTIONAL type: TYPE_INT64 } }"
            + " message_type { name: 'Record2'"
            + "  field { name: 'data' number: 1 label: LABEL_OPTIONAL type: TYPE_BYTES }"
            + "  field { name: 'count' number: 2 label: LABEL_OPTIONAL type: TYPE_UINT32 }"
            + "  field { name: 'label' number: 3 label: LABEL_OPTIONAL type: TYPE_STRING }"
            + "  field { name: 'flag' number: 4 label: LABEL_OPTIONAL type: TYPE_BOOL } }"
            + " message_type { name: 'RecordList'"
            + "  field { name: 'records' number: 1 label: LABEL_REPEATED type: TYPE_MESSAGE type_name: '.app.proto.records.Record2' } }"
            + " message_type { name: 'TextMessage'"
            + "  field { name: 'value' number: 1 label: LABEL_OPTIONAL type: TYPE_STRING } }"
            + " message_type { name: 'TimedMessage'"
            + "  field { name: 'label' number: 1 label: LABEL_OPTIONAL type: TYPE_STRING }"
            + "  field { name: 'duration' number: 2 label: LABEL_OPTIONAL type: TYPE_MESSAGE type_name: '.google.protobuf.Duration' } }",
            DurationProto.getDescriptor());

    static final Descriptors.Descriptor pingDescriptor = file.getMessageTypes().get(0);
    /**
     * Ping declares no fields, hence the empty name array.
     */
    static final GeneratedMessageV3.FieldAccessorTable pingFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
            pingDescriptor, new String[0]);
    static final Descriptors.Descriptor recordDescriptor = file.getMessageTypes().get(1);
    /**
     * Accessor names are the fields' camel-case names in field order, label then count. They must
     * match the accessor methods of the message class.
     */
    static final GeneratedMessageV3.FieldAccessorTable recordFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
            recordDescriptor, new String[] {"Label", "Count"});
    static final Descriptors.Descriptor record2Descriptor = file.getMessageTypes().get(2);
    /**
     * Record2 lists all four fields in declaration order: data, count, label, flag.
     */
    static final GeneratedMessageV3.FieldAccessorTable record2FieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
            record2Descriptor, new String[] {"Data", "Count", "Label", "Flag"});
    static final Descriptors.Descriptor recordListDescriptor = file.getMessageTypes().get(3);
    static final GeneratedMessageV3.FieldAccessorTable recordListFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
            recordListDescriptor, new String[] {"Records"});
    static final Descriptors.Descriptor textMessageDescriptor = file.getMessageTypes().get(4);
    static final GeneratedMessageV3.FieldAccessorTable textMessageFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
            textMessageDescriptor, new String[] {"Value"});
    static final Descriptors.Descriptor timedMessageDescriptor = file.getMessageTypes().get(5);
    /**
     * Duration is the accessor name for the field typed as google.protobuf.Duration.
     */
    static final GeneratedMessageV3.FieldAccessorTable timedMessageFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
            timedMessageDescriptor, new String[] {"Label", "Duration"});
}
