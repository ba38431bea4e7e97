/*
 * Routes each value given to a into one of thirteen static w0_2 methods chosen by kind. The stored
 * w0_2 goes first and the value is cast to that method's parameter type. The called method's
 * letter does not follow kind order, so kind 0 reaches k and kind 6 reaches d; the case list is
 * the only map between them.
 */
package app.callbacks;

import client.app.a3_2;
import client.app.b5_2;
import client.app.b6_2;
import client.app.d5_2;
import client.app.i6_2;
import client.app.j3_2;
import client.app.j5_2;
import client.app.k1_2;
import client.app.k6_2;
import client.app.n0_2;
import client.app.p0_2;
import client.app.w0_2;
import client.app.w4_2;
import client.app.z5_2;

public final class ServiceEventRouter implements P2.f_2 {
    public final int kind;
    public final w0_2 target;

    public ServiceEventRouter(w0_2 target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void a(Object value) {
        // A kind paired with a value of the wrong type fails at the cast, before w0_2 is called.
        switch (this.kind) {
            case 0:
                w0_2.k(this.target, (i6_2) value);
                return;
            case 1:
                w0_2.m(this.target, (w4_2) value);
                return;
            case 2:
                w0_2.e(this.target, (p0_2) value);
                return;
            case 3:
                w0_2.j(this.target, (b5_2) value);
                return;
            case 4:
                w0_2.l(this.target, (d5_2) value);
                return;
            case 5:
                w0_2.o(this.target, (j5_2) value);
                return;
            case 6:
                w0_2.d(this.target, (n0_2) value);
                return;
            case 7:
                w0_2.c(this.target, (a3_2) value);
                return;
            case 8:
                w0_2.n(this.target, (z5_2) value);
                return;
            case 9:
                w0_2.i(this.target, (j3_2) value);
                return;
            case 10:
                w0_2.h(this.target, (k1_2) value);
                return;
            case 11:
                w0_2.f(this.target, (b6_2) value);
                return;
            // Kind 12 and any value outside 0 to 11, negatives included, reach w0_2.b. The value
            // must then be a k6_2, or the cast throws ClassCastException.
            default:
                w0_2.b(this.target, (k6_2) value);
        }
    }
}
