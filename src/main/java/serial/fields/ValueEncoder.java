package serial.fields;

import app.data2.WebHelper;

import serializers.KSerializerRef;

import descriptors.FieldInfo;

/**
 * Scalars are written directly with the write*Value methods. Per-field writes go through openField
 * or getFieldWriter, and nested values through openNested.
 */
public interface ValueEncoder {
    void startField(FieldInfo field, int flags);

    FieldWriter getFieldWriter(FieldInfo field);

    void writeName(String name);

    void writeIntValue(int value);

    void writeCharValue(char value);

    void flush();

    void writeDoubleValue(double value);

    ValueEncoder openNested(FieldInfo field);

    void writeFloatValue(float value);

    void writeLongValue(long value);

    void writeShortValue(short value);

    void writeBooleanValue(boolean value);

    void writeObjectValue(KSerializerRef ref, Object value);

    FieldWriter openField(FieldInfo field, int flags);

    WebHelper getDescriptor();

    void writeByteValue(byte value);
}
