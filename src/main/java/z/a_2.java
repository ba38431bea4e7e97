/*
 * Abstract ConstraintLayout subclass that also implements u_2 and passes null for both super
 * constructor arguments.
 */
package z;

import R.u_2;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class a_2 extends ConstraintLayout implements u_2 {
    public static final int t = 0;

    protected a_2() {
        super(null, null);
    }
}
