/*
 * Write side for one value: typed write*Value methods, writeObjectValue through a
 * SerializationStrategy, and flush. openNested, openField and getFieldWriter reach the writers for
 * a structure's fields.
 */
package serial.fields;

import kotlinx.serialization.modules.SerializersModule;

import kotlinx.serialization.SerializationStrategy;

import kotlinx.serialization.descriptors.SerialDescriptor;

public interface ValueEncoder {
    void startField(SerialDescriptor field, int flags);

    FieldWriter getFieldWriter(SerialDescriptor field);

    void writeName(String name);

    void writeIntValue(int value);

    void writeCharValue(char value);

    void flush();

    void writeDoubleValue(double value);

    ValueEncoder openNested(SerialDescriptor field);

    void writeFloatValue(float value);

    void writeLongValue(long value);

    void writeShortValue(short value);

    void writeBooleanValue(boolean value);

    void writeObjectValue(SerializationStrategy ref, Object value);

    /**
     * Unlike getFieldWriter, this takes a flags word along with the descriptor.
     */
    FieldWriter openField(SerialDescriptor field, int flags);

    SerializersModule getDescriptor();

    void writeByteValue(byte value);
}
