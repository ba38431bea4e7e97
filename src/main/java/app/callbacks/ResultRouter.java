/*
 * Routes each value given to a into one of five static f0_2 methods picked by kind, always passing
 * the stored f0_2 first. Kinds 0 to 3 go to b, e, d and f with e5_2, g5_2, n4_2 and o4_2 values;
 * any other kind casts to z4_2 and calls c.
 */
package app.callbacks;

import client.app.e5_2;
import client.app.f0_2;
import client.app.g5_2;
import client.app.n4_2;
import client.app.o4_2;
import client.app.z4_2;

public final class ResultRouter implements P2.f_2 {
    public final int kind;
    public final f0_2 target;

    public ResultRouter(f0_2 target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void a(Object value) {
        switch (this.kind) {
            case 0:
                f0_2.b(this.target, (e5_2) value);
                return;
            case 1:
                f0_2.e(this.target, (g5_2) value);
                return;
            case 2:
                f0_2.d(this.target, (n4_2) value);
                return;
            case 3:
                f0_2.f(this.target, (o4_2) value);
                return;
            default:
                f0_2.c(this.target, (z4_2) value);
                return;
        }
    }
}
