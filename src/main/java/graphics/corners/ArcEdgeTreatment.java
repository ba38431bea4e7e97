/*
 * Edge treatment that draws a quarter arc and then a straight line to a point scaled by both
 * arguments.
 */
package graphics.corners;

import results.CoroutineUtils;

/**
 * Quarter arc followed by a straight line
 */
public final class ArcEdgeTreatment extends CoroutineUtils {
    // region Constructor

    public ArcEdgeTreatment(int size) {
        super(size);
    }

    // endregion

    // region Overrides

    @Override
    public void getEdgePath(ShapePath arcShapePath, float angle, float radius) {
        arcShapePath.addArc(0.0F, radius * angle, 180.0F, 90.0F);
        double sinRightAngle = Math.sin(Math.toRadians(90.0F));
        double scale = angle;
        // sin 90° is 1 and sin 0° is 0, so the line ends at (radius × angle, 0); radius 10 and
        // angle 0.5 give (5, 0).
        float endX = (float) (radius * sinRightAngle * scale);
        float endY = (float) (Math.sin(Math.toRadians(0.0F)) * (double) radius * scale);
        arcShapePath.lineTo(endX, endY);
    }

    // endregion
}
