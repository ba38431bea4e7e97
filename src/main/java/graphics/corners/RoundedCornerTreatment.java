/*
 * Edge treatment that draws a peaked shape at the given center point from one arc and two straight
 * lines.
 */
package graphics.corners;

/**
 * Rounded Corner Treatment
 */
public final class RoundedCornerTreatment extends EdgeTreatment {
    // region Fields

    public final float radius;

    // endregion

    // region Constructor

    public RoundedCornerTreatment(float radius) {
        super(0);
        // A radius of 10 is stored as 9.999.
        this.radius = radius - 0.001F;
    }

    // endregion

    @Override
    public void getEdgePath(float length, float center, float interpolation, ShapePath shapePath) {
        float edgeWave;
        float offset;
        double diagonal;
        diagonal = Math.sqrt(2.0D);
        diagonal *= (double) this.radius;
        edgeWave = (float) (diagonal / 2.0D);
        // edgeWave is radius/√2, so the offset equals it too; with stored radius 9.999 both are
        // about 7.070, the peak sits at y ≈ −4.142 and the last line ends near (center + 7.070,
        // 2.929).
        offset = (float) Math.sqrt(Math.pow(this.radius, 2.0D) - Math.pow(edgeWave, 2.0D));
        shapePath.addArc(center - edgeWave, (float) -(diagonal - (double) this.radius) + offset, 270.0F, 0.0F);
        shapePath.lineTo(center, (float) -(diagonal - (double) this.radius));
        shapePath.lineTo(center + edgeWave, (float) -(diagonal - (double) this.radius) + offset);
    }
}
