package app.di;

import android.view.animation.Interpolator;

/**
 * Interpolator for creating an elastic animation effect.
 */
public final class ElasticInterpolator implements Interpolator {
    public double frequency;
    public double decay;

    /**
     * Returns the interpolation value based on the elastic interpolator
     * @param x input time
     * @return elastic interpolation value
     */
    @Override
    public final float getInterpolation(float x) {
        // At x = 0 this gives 1 - 1·cos 0 = 0. The result settles toward 1 only when decay is
        // negative; a zero decay divides by zero.
        double value = Math.pow(Math.E, x / this.decay) * -1;

        value = Math.cos(this.frequency * x) * value;

        value = value + 1;

        return (float) value;
    }
}
