package com.sytenix.geometry

import com.sytenix.internal.jni.CoreSegmentType

/**
 * Specifies the type of segment returned from Segment.objectType().
 */
internal sealed class SegmentType(internal val coreSegmentType: CoreSegmentType) {

    /**
     * Unknown segment type.
     */
    internal object Unknown : SegmentType(CoreSegmentType.UNKNOWN)

    /**
     * Line segment type. Corresponds to LineSegment class.
     *
     * @see com.sytenix.geometry.LineSegment
     */
    internal object LineSegment : SegmentType(CoreSegmentType.LINESEGMENT)

    /**
     * Cubic bezier segment type. Corresponds to CubicBezierSegment class.
     *
     * @see com.sytenix.geometry.CubicBezierSegment
     */
    internal object CubicBezierSegment : SegmentType(CoreSegmentType.CUBICBEZIERSEGMENT)

    /**
     * Elliptic arc segment type. Corresponds to EllipticArcSegment class.
     *
     * @see com.sytenix.geometry.EllipticArcSegment
     */
    internal object EllipticArcSegment : SegmentType(CoreSegmentType.ELLIPTICARCSEGMENT)

    /**
     * Each type is a singleton object, so the same core value always maps to the same instance.
     */
    internal object Factory {
        /**
         * The when has no else branch, so it must list every CoreSegmentType value. A new core
         * value needs a matching object here.
         */
        fun convertToPublic(coreSegmentType: CoreSegmentType): SegmentType = when (coreSegmentType) {
            CoreSegmentType.UNKNOWN -> Unknown
            CoreSegmentType.LINESEGMENT -> LineSegment
            CoreSegmentType.CUBICBEZIERSEGMENT -> CubicBezierSegment
            CoreSegmentType.ELLIPTICARCSEGMENT -> EllipticArcSegment
        }
    }
}
