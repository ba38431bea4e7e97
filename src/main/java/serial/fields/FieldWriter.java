/*
 * Write-side counterpart of FieldReader: it writes one field's value at a time. Most typed writes
 * take the field's SerialDescriptor, an int flags word and the value. startNested opens nested
 * values, and endObject closes an object.
 */
package serial.fields;

import kotlinx.serialization.SerializationStrategy;

import kotlinx.serialization.descriptors.SerialDescriptor;

public interface FieldWriter {
    ValueEncoder startNested(SerialDescriptor field, int flags);

    /**
     * Asks about a field by its descriptor alone, with no flags.
     */
    boolean isFieldSet(SerialDescriptor field);

    void writeChar(SerialDescriptor field, int flags, char value);

    void endObject(SerialDescriptor field);

    void writeByte(SerialDescriptor field, int flags, byte value);

    void writeShort(SerialDescriptor field, int flags, short value);

    /**
     * Parameter order differs from the other writes: flags and value come before the descriptor.
     */
    void writeInt(int flags, int value, SerialDescriptor field);

    void writeLong(SerialDescriptor field, int flags, long value);

    void writeBoolean(SerialDescriptor field, int flags, boolean value);

    void writeFloat(SerialDescriptor field, int flags, float value);

    void writeDouble(SerialDescriptor field, int flags, double value);

    void writeString(SerialDescriptor field, int flags, String value);

    /**
     * Objects and repeated values are written through a SerializationStrategy rather than a typed
     * method.
     */
    void writeObject(SerialDescriptor field, int flags, SerializationStrategy ref, Object value);

    void writeRepeated(SerialDescriptor field, int flags, SerializationStrategy ref, Object value);
}
