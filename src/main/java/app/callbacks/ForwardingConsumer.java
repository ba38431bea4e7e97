/*
 * Forwards each value given to a to the stored d6_2. Kind 0 casts it to y5_2 and calls d6_2.b;
 * every other kind casts it to x5_2 and calls d6_2.c.
 */
package app.callbacks;

import client.app.d6_2;
import client.app.x5_2;
import client.app.y5_2;

public final class ForwardingConsumer implements P2.f_2 {
    public final int kind;
    public final d6_2 target;

    public ForwardingConsumer(d6_2 target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void a(Object value) {
        switch (this.kind) {
            case 0:
                d6_2.b(this.target, (y5_2) value);
                return;
            default:
                d6_2.c(this.target, (x5_2) value);
                return;
        }
    }
}
