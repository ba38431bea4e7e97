package serial.fields;

import app.data2.WebHelper;

import serializers.KSerializerRef;

import descriptors.FieldInfo;

/**
 * Reads typed values for one field at a time. Each typed read takes the field's FieldInfo and an
 * int flags word; beginObject and readCount take only the field.
 */
public interface FieldReader {
    void beginObject(FieldInfo field);

    WebHelper getDescriptor();

    char readChar(FieldInfo field, int flags);

    ValueAccessor readNested(FieldInfo field, int flags);

    Object readObject(FieldInfo field, int flags, KSerializerRef ref, Object callerBuffer);

    Object readRepeated(FieldInfo field, int flags, KSerializerRef ref, Object callerBuffer);

    byte readByte(FieldInfo field, int flags);

    short readShort(FieldInfo field, int flags);

    int readInt(FieldInfo field, int flags);

    /**
     * Unlike the other reads, this takes no flags.
     */
    int readCount(FieldInfo field);

    long readLong(FieldInfo field, int flags);

    boolean readBoolean(FieldInfo field, int flags);

    float readFloat(FieldInfo field, int flags);

    double readDouble(FieldInfo field, int flags);

    String readString(FieldInfo field, int flags);
}
