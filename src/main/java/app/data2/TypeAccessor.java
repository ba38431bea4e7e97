/*
 * An immutable pairing of a ValueReader with a Serializer, used for one stored value type.
 */
package app.data2;

public final class TypeAccessor {
    public final ValueReader reader;
    public final Serializer serializer;

    public TypeAccessor(ValueReader valueReader, Serializer serializer) {
        this.reader = valueReader;
        this.serializer = serializer;
    }
}
