/*
 * Walks a MapEntry chain from start to end inclusive. It follows next links when direction is 0
 * and previous links for any other value. As a SafeIteratorBase it is told of removals and moves
 * its end and next pointers, so iteration carries on past a removed entry.
 */
package util.safemap;

import java.util.Iterator;

public final class DirectionalIterator extends SafeIteratorBase implements Iterator {
    public MapEntry end;
    public final int direction;
    public MapEntry next;

    public DirectionalIterator(MapEntry start, MapEntry end, int direction) {
        this.direction = direction;
        this.end = end;
        this.next = start;
    }

    @Override
    public final void onNodeRemoved(MapEntry node) {
        // When the removed node is both next and end, the walk is over and both pointers are
        // cleared.
        if (this.end == node && node == this.next) {
            this.next = null;
            this.end = null;
        }
        if (this.end == node) {
            // A removed end steps back one place against the walk direction, so the element before
            // it stays the last one reached.
            this.end = this.previousOf(this.end);
        }
        if (this.next == node) {
            // A removed next moves forward, unless it was the end or end is gone, in which case
            // iteration stops.
            this.next = this.next == this.end || this.end == null ? null : this.nextOf(this.next);
        }
    }

    public final MapEntry previousOf(MapEntry entry) {
        switch (this.direction) {
            case 0: {
                return entry.previous;
            }
        }
        return entry.next;
    }

    public final MapEntry nextOf(MapEntry entry) {
        switch (this.direction) {
            case 0: {
                return entry.next;
            }
        }
        return entry.previous;
    }

    @Override
    public final boolean hasNext() {
        return this.next != null;
    }

    @Override
    public final Object next() {
        MapEntry result = this.next;
        // Next becomes null after end is returned, so end is included once. For chain A, B, C with
        // start A and end C, the results are A, B, C and then hasNext is false.
        this.next = this.next == this.end || this.end == null ? null : this.nextOf(this.next);
        return result;
    }
}
