package com.sytenix.arcgisservices

import com.sytenix.internal.jni.CoreLabelingPlacement

/** Defines how labels are placed for points, lines, and polygons. */
public sealed class LabelingPlacement(
    internal val coreLabelingPlacement: CoreLabelingPlacement
) {
    /** Determine the most appropriate placement for labels automatically based on the
     * features's geometry. */
    public object Automatic: LabelingPlacement(CoreLabelingPlacement.AUTOMATIC)

    /** Placement is not specifed. */
    public object Unknown: LabelingPlacement(CoreLabelingPlacement.UNKNOWN)

    /** Place labels above a line feature, placing the end closest to the last
     * coordinate adjacent to the part point it is labeling. */
    public object LineAboveAfter: LabelingPlacement(CoreLabelingPlacement.LINEABOVEAFTER)

    /** Place labels keeping their orientation with the line it annotates and placing
     * labels above the line and at the center of each line part. */
    public object LineAboveAlong: LabelingPlacement(CoreLabelingPlacement.LINEABOVEALONG)

    /** Place labels above a line feature, placing the end closest to the first
     * coordinate adjacent to the part point it is labeling. */
    public object LineAboveBefore: LabelingPlacement(CoreLabelingPlacement.LINEABOVEBEFORE)

    /** Place labels above a line feature, placing the end closest to the last
     * coordinate at the part point it is labeling. */
    public object LineAboveEnd: LabelingPlacement(CoreLabelingPlacement.LINEABOVEEND)

    /** Place labels above a line feature, placing the end closest to the first
     * coordinate at the part point it is labeling. */
    public object LineAboveStart: LabelingPlacement(CoreLabelingPlacement.LINEABOVESTART)

    /** Place labels below a line feature, placing the end closest to the last
     * coordinate adjacent to the part point it is labeling. */
    public object LineBelowAfter: LabelingPlacement(CoreLabelingPlacement.LINEBELOWAFTER)

    /** Place labels keeping their orientation with the line it annotates and placing
     * labels below the line and at the center of each line part. */
    public object LineBelowAlong: LabelingPlacement(CoreLabelingPlacement.LINEBELOWALONG)

    /** Place labels below a line feature, placing the end closest to the first
     * coordinate adjacent to the part point it is labeling. */
    public object LineBelowBefore: LabelingPlacement(CoreLabelingPlacement.LINEBELOWBEFORE)

    /** Place labels below a line feature, placing the end closest to the last
     * coordinate at the part point it is labeling. */
    public object LineBelowEnd: LabelingPlacement(CoreLabelingPlacement.LINEBELOWEND)

    /** Place labels below a line feature, placing the end closest to the first
     * coordinate at the part point it is labeling. */
    public object LineBelowStart: LabelingPlacement(CoreLabelingPlacement.LINEBELOWSTART)

    /** Place labels adjacent to the part point on the side of the polyline corresponding
     * to the label's orientation (this is right-handed). */
    public object LineCenterAfter: LabelingPlacement(CoreLabelingPlacement.LINECENTERAFTER)

    /** Place labels keeping their orientation with the line it annotates and placing
     * labels horizontally at the center of the line or each line part. */
    public object LineCenterAlong: LabelingPlacement(CoreLabelingPlacement.LINECENTERALONG)

    /** Center labels on the line, placing the end closest to the first coordinate
     * adjacent to the part point it is labeling. */
    public object LineCenterBefore: LabelingPlacement(CoreLabelingPlacement.LINECENTERBEFORE)

    /** Center labels on the line, placing the end closest to the last coordinate
     * at the part point it is labeling. */
    public object LineCenterEnd: LabelingPlacement(CoreLabelingPlacement.LINECENTEREND)

    /** Center labels on the line, placing the end closest to the first coordinate
     * at the part point it is labeling. */
    public object LineCenterStart: LabelingPlacement(CoreLabelingPlacement.LINECENTERSTART)

    /** Place labels so they are centered on point and above it. */
    public object PointAboveCenter: LabelingPlacement(CoreLabelingPlacement.POINTABOVECENTER)

    /** Place labels so they are left justified and above the point to be labeled. */
    public object PointAboveLeft: LabelingPlacement(CoreLabelingPlacement.POINTABOVELEFT)

    /** Place labels so they are right justified and above the point to be labeled. */
    public object PointAboveRight: LabelingPlacement(CoreLabelingPlacement.POINTABOVERIGHT)

    /** Place labels so they are centered on point and below it. */
    public object PointBelowCenter: LabelingPlacement(CoreLabelingPlacement.POINTBELOWCENTER)

    /** Place labels so they are left justified and below the point to be labeled. */
    public object PointBelowLeft: LabelingPlacement(CoreLabelingPlacement.POINTBELOWLEFT)

    /** Place labels so they are right justified and below the point to be labeled. */
    public object PointBelowRight: LabelingPlacement(CoreLabelingPlacement.POINTBELOWRIGHT)

    /** Place labels so they are centered on point. */
    public object PointCenterCenter: LabelingPlacement(CoreLabelingPlacement.POINTCENTERCENTER)

    /** Place labels so they are centered on point and left of it. */
    public object PointCenterLeft: LabelingPlacement(CoreLabelingPlacement.POINTCENTERLEFT)

    /** Place labels so they are centered on point and right of it. */
    public object PointCenterRight: LabelingPlacement(CoreLabelingPlacement.POINTCENTERRIGHT)

    /** Place polygon labels (when possible) to be horizontal. */
    public object PolygonAlwaysHorizontal: LabelingPlacement(CoreLabelingPlacement.POLYGONALWAYSHORIZONTAL)

    /**
     * Maps core values back to the public singletons. The opposite direction is the
     * coreLabelingPlacement value that each object carries.
     */
    internal object Factory {

        // Always returns one of the objects declared above and never a new instance, so results
        // can be compared with == or === and matched in a when over the sealed class. For any
        // object p, convertToPublic(p.coreLabelingPlacement) returns p itself.
        fun convertToPublic(coreLabelingPlacement: CoreLabelingPlacement): LabelingPlacement {
            // This when has no else branch, so it must name every CoreLabelingPlacement constant.
            // If a constant is added on the core side, this stops compiling until a branch and a
            // matching object are added. Each branch must pair a constant with the object built
            // from that same constant, or the round trip breaks.
            return when (coreLabelingPlacement) {
                CoreLabelingPlacement.AUTOMATIC -> { Automatic }
                // UNKNOWN maps to its own object rather than failing, so an unspecified placement
                // still converts to a usable value.
                CoreLabelingPlacement.UNKNOWN -> { Unknown }
                // In the line branches, the first word (Above, Below, Center) and the second word
                // (After, Along, Before, End, Start) must match on both sides of the arrow.
                // Swapping two similar names here would compile without error.
                CoreLabelingPlacement.LINEABOVEAFTER -> { LineAboveAfter }
                CoreLabelingPlacement.LINEABOVEALONG -> { LineAboveAlong }
                CoreLabelingPlacement.LINEABOVEBEFORE -> { LineAboveBefore }
                CoreLabelingPlacement.LINEABOVEEND -> { LineAboveEnd }
                CoreLabelingPlacement.LINEABOVESTART -> { LineAboveStart }
                CoreLabelingPlacement.LINEBELOWAFTER -> { LineBelowAfter }
                CoreLabelingPlacement.LINEBELOWALONG -> { LineBelowAlong }
                CoreLabelingPlacement.LINEBELOWBEFORE -> { LineBelowBefore }
                CoreLabelingPlacement.LINEBELOWEND -> { LineBelowEnd }
                CoreLabelingPlacement.LINEBELOWSTART -> { LineBelowStart }
                CoreLabelingPlacement.LINECENTERAFTER -> { LineCenterAfter }
                CoreLabelingPlacement.LINECENTERALONG -> { LineCenterAlong }
                CoreLabelingPlacement.LINECENTERBEFORE -> { LineCenterBefore }
                CoreLabelingPlacement.LINECENTEREND -> { LineCenterEnd }
                CoreLabelingPlacement.LINECENTERSTART -> { LineCenterStart }
                // In the point branches, the vertical word (Above, Below, Center) comes first and
                // the horizontal word (Center, Left, Right) second. Keep that order the same on
                // both sides.
                CoreLabelingPlacement.POINTABOVECENTER -> { PointAboveCenter }
                CoreLabelingPlacement.POINTABOVELEFT -> { PointAboveLeft }
                CoreLabelingPlacement.POINTABOVERIGHT -> { PointAboveRight }
                CoreLabelingPlacement.POINTBELOWCENTER -> { PointBelowCenter }
                CoreLabelingPlacement.POINTBELOWLEFT -> { PointBelowLeft }
                CoreLabelingPlacement.POINTBELOWRIGHT -> { PointBelowRight }
                CoreLabelingPlacement.POINTCENTERCENTER -> { PointCenterCenter }
                CoreLabelingPlacement.POINTCENTERLEFT -> { PointCenterLeft }
                CoreLabelingPlacement.POINTCENTERRIGHT -> { PointCenterRight }
                // POLYGONALWAYSHORIZONTAL is the only polygon placement this mapping handles.
                CoreLabelingPlacement.POLYGONALWAYSHORIZONTAL -> { PolygonAlwaysHorizontal }
            }
        }
    }
}
