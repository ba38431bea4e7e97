package serial.fields;

import kotlinx.serialization.modules.SerializersModule;

import kotlinx.serialization.DeserializationStrategy;

import kotlinx.serialization.descriptors.SerialDescriptor;

/**
 * Reads typed values for one field at a time. Each typed read takes the field's SerialDescriptor and an
 * int flags word; beginObject and readCount take only the field.
 */
public interface FieldReader {
    void beginObject(SerialDescriptor field);

    SerializersModule getDescriptor();

    char readChar(SerialDescriptor field, int flags);

    ValueAccessor readNested(SerialDescriptor field, int flags);

    Object readObject(SerialDescriptor field, int flags, DeserializationStrategy ref, Object callerBuffer);

    Object readRepeated(SerialDescriptor field, int flags, DeserializationStrategy ref, Object callerBuffer);

    byte readByte(SerialDescriptor field, int flags);

    short readShort(SerialDescriptor field, int flags);

    int readInt(SerialDescriptor field, int flags);

    /**
     * Unlike the other reads, this takes no flags.
     */
    int readCount(SerialDescriptor field);

    long readLong(SerialDescriptor field, int flags);

    boolean readBoolean(SerialDescriptor field, int flags);

    float readFloat(SerialDescriptor field, int flags);

    double readDouble(SerialDescriptor field, int flags);

    String readString(SerialDescriptor field, int flags);
}
