/*
 * Key and value pair that is also a node of LinkedIterableMap's doubly linked list; the map sets
 * the next and previous links. The value cannot be changed, so setValue throws.
 */
package util.safemap;

import java.util.Map;

public final class MapEntry
implements Map.Entry {
    public MapEntry next;
    public MapEntry previous;
    public final Object key;
    public final Object value;

    public MapEntry(Object key, Object value) {
        this.key = key;
        this.value = value;
    }

    public final Object getKey() {
        return this.key;
    }

    public final Object getValue() {
        return this.value;
    }

    /**
     * Always throws; replacing a value means removing the entry and putting it again.
     */
    public final Object setValue(Object object) {
        throw new UnsupportedOperationException("An entry modification is not supported");
    }

    public final String toString() {
        return String.valueOf(this.key) + "=" + String.valueOf(this.value);
    }

    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof MapEntry)) {
            return false;
        }
        MapEntry entry = (MapEntry)o;
        // Key and value must both be non-null here; they are compared with their own equals.
        return this.key.equals(entry.key) && this.value.equals(entry.value);
    }

    public final int hashCode() {
        // XOR of the key and value hashes, the Map.Entry formula for non-null parts.
        return this.key.hashCode() ^ this.value.hashCode();
    }
}
