/*
 * Iterator over a LinkedIterableMap that starts before the head and reads links at each step, so
 * entries appended during iteration are reached. When its current entry is removed, it steps back
 * to the previous entry, or to before-start if there is none.
 */
package util.safemap;

import java.util.Iterator;

public final class StartFirstIterator extends SafeIteratorBase implements Iterator {
    public MapEntry current;
    public boolean beforeStart = true;
    public final LinkedIterableMap map;

    public StartFirstIterator(LinkedIterableMap map) {
        this.map = map;
    }

    @Override
    public final void onNodeRemoved(MapEntry node) {
        if (node == this.current) {
            // Example: removing the head while it is current sets current to null and beforeStart
            // to true, so next() then returns the new head.
            this.beforeStart = (this.current = this.current.previous) == null;
        }
    }

    @Override
    public final boolean hasNext() {
        if (this.beforeStart) {
            return this.map.head != null;
        }
        // After the start it has more only while the current entry links to a next one, and it
        // reads that link at call time.
        return this.current != null && this.current.next != null;
    }

    @Override
    public final Object next() {
        if (this.beforeStart) {
            this.beforeStart = false;
            this.current = this.map.head;
        } else {
            this.current = this.current != null ? this.current.next : null;
        }
        return this.current;
    }
}
