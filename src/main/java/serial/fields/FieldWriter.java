package serial.fields;

import serializers.KSerializerRef;

import descriptors.FieldInfo;

/**
 * Writing counterpart of FieldReader. Each typed write takes the field, a flags word and the
 * value.
 */
public interface FieldWriter {
    ValueEncoder startNested(FieldInfo field, int flags);

    boolean isFieldSet(FieldInfo field);

    void writeChar(FieldInfo field, int flags, char value);

    void endObject(FieldInfo field);

    void writeByte(FieldInfo field, int flags, byte value);

    void writeShort(FieldInfo field, int flags, short value);

    /**
     * Argument order differs here: flags and value come before the field, so callers must not
     * follow the pattern of the other writes.
     */
    void writeInt(int flags, int value, FieldInfo field);

    void writeLong(FieldInfo field, int flags, long value);

    void writeBoolean(FieldInfo field, int flags, boolean value);

    void writeFloat(FieldInfo field, int flags, float value);

    void writeDouble(FieldInfo field, int flags, double value);

    void writeString(FieldInfo field, int flags, String value);

    void writeObject(FieldInfo field, int flags, KSerializerRef ref, Object value);

    void writeRepeated(FieldInfo field, int flags, KSerializerRef ref, Object value);
}
