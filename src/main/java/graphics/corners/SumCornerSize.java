/*
 * Corner size that adds a fixed delta to another corner size and never returns less than zero.
 */
package graphics.corners;

import android.graphics.RectF;

import com.google.android.material.shape.CornerSize;

import java.util.Arrays;

/**
 * Sum Cornersize
 */
public final class SumCornerSize implements CornerSize {
    // region Fields

    public final CornerSize base;
    public final float delta;

    // endregion

    // region Constructor

    public SumCornerSize(float delta, CornerSize base) {
        // Flatten nested sums into a single base and one combined delta
        while (base instanceof SumCornerSize) {
            SumCornerSize inner = (SumCornerSize) base;
            base = inner.base;
            // Sum(2, Sum(3, fixed 5)) ends with base fixed 5 and delta 5, so nested sums never
            // stack.
            delta += inner.delta;
        }

        this.base = base;
        this.delta = delta;
    }

    // endregion

    @Override
    public float getCornerSize(RectF bounds) {
        // Base 4 with delta −6 gives −2, clamped to 0; base 4 with delta 3 gives 7.
        return Math.max(0.0F, this.base.getCornerSize(bounds) + this.delta);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof SumCornerSize)) {
            return false;
        } else {
            SumCornerSize other = (SumCornerSize) o;
            // Because the constructor flattens, a nested sum and a flat one with the same base and
            // total delta compare equal.
            return this.base.equals(other.base) && this.delta == other.delta;
        }
    }

    @Override
    public int hashCode() {
        Object[] values = new Object[]{this.base, this.delta};
        return Arrays.hashCode(values);
    }
}
