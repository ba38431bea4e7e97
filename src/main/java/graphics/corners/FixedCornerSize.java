/*
 * Corner size that returns the same stored value whatever bounds it is given, with equality and
 * hashing based on that value alone.
 */
package graphics.corners;

import android.graphics.RectF;

import com.google.android.material.shape.CornerSize;

import java.util.Arrays;

/**
 * Fixed CornerSize
 */
public final class FixedCornerSize implements CornerSize {
    // region Fields

    public final float size;

    // endregion

    // region Constructor

    public FixedCornerSize(float size) {
        this.size = size;
    }

    // endregion

    @Override
    public float getCornerSize(RectF bounds) {
        return this.size;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof FixedCornerSize)) {
            return false;
        } else {
            FixedCornerSize other = (FixedCornerSize) o;
            return this.size == other.size;
        }
    }

    @Override
    public int hashCode() {
        // The size is boxed into a one-element array, so the hash is Arrays.hashCode of that
        // single float.
        return Arrays.hashCode(new Object[]{this.size});
    }
}
