/*
 * Abstract base holding two final ints, a and b, with one abstract method a(c_2).
 */
package z0;

import E0.c_2;

public abstract class a_2 {
    public final int a;
    public final int b;

    public a_2(int a, int b) {
        this.a = a;
        this.b = b;
    }

    public abstract void a(c_2 target);
}
