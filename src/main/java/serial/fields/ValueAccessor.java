package serial.fields;

import app.data2.WebHelper;

import serializers.KSerializerRef;

import descriptors.FieldInfo;

/**
 * View of a single value. Nested fields are reached through getField and getReader, and scalars
 * through the as* methods.
 */
public interface ValueAccessor {
    ValueAccessor getField(FieldInfo field);

    FieldReader getReader(FieldInfo field);

    WebHelper getDescriptor();

    boolean isPresent();

    boolean isEmpty();

    int indexOf(FieldInfo field);

    Object readWith(KSerializerRef ref);

    byte asByte();

    short asShort();

    int asInt();

    long asLong();

    float asFloat();

    double asDouble();

    String asString();

    char asChar();
}
