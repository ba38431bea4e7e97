/*
 * Insertion-ordered map built as a doubly linked list of MapEntry nodes with head, tail and size.
 * Lookups walk from head and compare keys with equals, and putEntry appends only keys not yet
 * present. Every iterator from iterator() is recorded in a WeakHashMap. removeEntry notifies each
 * recorded iterator before it unlinks the node, so iterators carry on through removals, and
 * unreferenced iterators drop out of that map.
 */
package util.safemap;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public class LinkedIterableMap
implements Iterable {
    public MapEntry head;
    /**
     * Keys are live iterators and the values are unused; weak keys let abandoned iterators be
     * collected.
     */
    public final WeakHashMap iterators = new WeakHashMap();
    public int size = 0;
    public MapEntry tail;

    public MapEntry findNode(Object key) {
        MapEntry current = this.head;
        // Stored keys must be non-null, since equals is called on them.
        while (current != null && !current.key.equals(key)) {
            current = current.next;
        }
        return current;
    }

    public Object putEntry(Object key, Object value) {
        MapEntry existing = this.findNode(key);
        // Put never overwrites: for an existing key it returns the current value and leaves the
        // map unchanged. Null means a new entry was appended.
        if (existing != null) {
            return existing.value;
        }
        MapEntry entry = new MapEntry(key, value);
        ++this.size;
        MapEntry tail = this.tail;
        if (tail == null) {
            this.head = entry;
            this.tail = entry;
            return null;
        }
        tail.next = entry;
        entry.previous = tail;
        this.tail = entry;
        return null;
    }

    public Object removeEntry(Object key) {
        MapEntry entry = this.findNode(key);
        if (entry == null) {
            return null;
        }
        --this.size;
        // live iterators are told about the removal so they can step past the entry
        if (!this.iterators.isEmpty()) {
            Iterator<Object> iterator = this.iterators.keySet().iterator();
            while (iterator.hasNext()) {
                SafeIteratorBase iter = (SafeIteratorBase)iterator.next();
                iter.onNodeRemoved(entry);
            }
        }
        // Unlinking comes after the iterators are notified, so they can still follow the removed
        // node's links to its neighbours.
        MapEntry prev = entry.previous;
        MapEntry next = entry.next;
        if (prev != null) {
            prev.next = next;
        } else {
            this.head = next;
        }
        if (next != null) {
            next.previous = prev;
        } else {
            this.tail = prev;
        }
        // Clearing the removed node's links keeps it from pointing back into the list.
        entry.next = null;
        entry.previous = null;
        return entry.value;
    }

    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof LinkedIterableMap)) {
            return false;
        }
        LinkedIterableMap map = (LinkedIterableMap)o;
        // Maps of different sizes are unequal without walking them.
        if (this.size != map.size) {
            return false;
        }
        Iterator<MapEntry> first = this.iterator();
        Iterator<MapEntry> second = map.iterator();
        // Entries are compared in pairs, in order, so the same pairs in a different order make the
        // maps unequal.
        while (true) {
            if (!first.hasNext() || !second.hasNext()) {
                if (first.hasNext()) return false;
                if (second.hasNext()) return false;
                return true;
            }
            MapEntry thisNext = first.next();
            Object otherNext = second.next();
            if (thisNext == null && otherNext != null) {
                return false;
            }
            if (thisNext != null && !thisNext.equals(otherNext)) {
                return false;
            }
        }
    }

    public final int hashCode() {
        int h = 0;
        Iterator<MapEntry> iterator = this.iterator();
        while (iterator.hasNext()) {
            // Sums entry hashes, so the hash ignores order even though equals does not; maps equal
            // in order always hash alike.
            h+=iterator.next().hashCode();
        }
        return h;
    }

    public final Iterator iterator() {
        // Walks from the current head to the current tail with direction 0. Entries appended later
        // lie past the saved end and are not reached.
        DirectionalIterator iterator = new DirectionalIterator(this.head, this.tail, 0);
        // Registered so that removeEntry can notify it.
        this.iterators.put(iterator, Boolean.FALSE);
        return iterator;
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("[");
        Iterator<MapEntry> iterator = this.iterator();
        while (iterator.hasNext()) {
            builder.append(iterator.next().toString());
            // The separator goes only between entries: {a=1, b=2} prints as [a=1, b=2], and an
            // empty map prints as [].
            if (!iterator.hasNext()) continue;
            builder.append(", ");
        }
        builder.append("]");
        return builder.toString();
    }
}
