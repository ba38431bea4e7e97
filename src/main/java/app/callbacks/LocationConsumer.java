/*
 * A java.util.function.Consumer that casts each value to Location and passes it, with the stored
 * o_2, to o_2.b.
 */
package app.callbacks;

import android.location.Location;

import client.app.o_2;

import java.util.function.Consumer;

public final class LocationConsumer implements Consumer {
    public final o_2 target;

    public LocationConsumer(o_2 target) {
        this.target = target;
    }

    @Override
    public final void accept(Object location) {
        o_2.b(this.target, (Location) location);
    }
}
