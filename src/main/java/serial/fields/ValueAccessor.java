/*
 * Read access to one decoded value. It offers typed as* getters, presence and emptiness checks,
 * field lookup by descriptor, and readWith to decode through a DeserializationStrategy.
 */
package serial.fields;

import kotlinx.serialization.modules.SerializersModule;

import kotlinx.serialization.DeserializationStrategy;

import kotlinx.serialization.descriptors.SerialDescriptor;

public interface ValueAccessor {
    ValueAccessor getField(SerialDescriptor field);

    /**
     * Gives a FieldReader for reading a structure's fields one at a time.
     */
    FieldReader getReader(SerialDescriptor field);

    SerializersModule getDescriptor();

    boolean isPresent();

    boolean isEmpty();

    int indexOf(SerialDescriptor field);

    Object readWith(DeserializationStrategy ref);

    byte asByte();

    short asShort();

    int asInt();

    long asLong();

    float asFloat();

    double asDouble();

    String asString();

    char asChar();
}
