/*
 * LinkedIterableMap variant that keeps a HashMap from key to entry, so lookups skip the linear
 * walk. putEntry and removeEntry keep the index in step with the list.
 */
package util.safemap;

import java.util.HashMap;

public final class IndexedLinkedIterableMap extends LinkedIterableMap {
    public final HashMap index = new HashMap();

    @Override
    public final MapEntry findNode(Object key) {
        // Keys are matched by HashMap's hashCode and equals rather than by the base class's walk.
        return (MapEntry)this.index.get(key);
    }

    @Override
    public final Object putEntry(Object key, Object value) {
        MapEntry existing = this.findNode(key);
        // An existing key keeps its old value; the new value is dropped and the old one returned.
        if (existing != null) {
            return existing.value;
        }
        HashMap<Object, MapEntry> index = this.index;
        MapEntry entry = new MapEntry(key, value);
        ++this.size;
        MapEntry tail = this.tail;
        if (tail == null) {
            this.head = entry;
            this.tail = entry;
        } else {
            tail.next = entry;
            entry.previous = tail;
            this.tail = entry;
        }
        index.put(key, entry);
        return null;
    }

    @Override
    public final Object removeEntry(Object key) {
        // The base removal finds the node through findNode, which here reads the index, so the
        // index entry must stay until super returns.
        Object v = super.removeEntry(key);
        this.index.remove(key);
        return v;
    }
}
