package app.listeners;

import android.animation.TimeInterpolator;

import com.talderix.gooutdoors.views.CustomBallTab;

public final class TriangleInterpolator implements TimeInterpolator {
    // Rises with the input up to the midpoint, then falls back to 0 at the end.
    @Override
    public final float getInterpolation(final float input) {
        int tabR = CustomBallTab.radius;

        // For example, 0.25 gives 0.25, 0.5 gives 0.5, 0.75 gives 0.25 and 1 gives 0. Inputs above
        // 1 rise again.
        return (input > 0.5) ? Math.abs(input - 1f) : input;
    }
}
