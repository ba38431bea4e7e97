package com.sytenix.geometry

import com.sytenix.internal.jni.CoreSegment

/**
 * Base class for the segments that make up the Parts and Polylines.
 */
public sealed class Segment(internal val coreSegment: CoreSegment) {

    /**
     * Start and end points are fetched from the core segment on first read, then reused. The
     * isInitialized checks stand in for a null check.
     */
    internal lateinit var _startPoint: Point

    internal lateinit var _endPoint: Point

    /**
     * A null spatial reference is never cached, so when the core segment has none it is queried
     * again on every read.
     */
    internal var _spatialReference: SpatialReference? = null

    /**
     * Returns the segment type.
     *
     * @see com.sytenix.geometry.SegmentType.LineSegment
     * @see com.sytenix.geometry.SegmentType.CubicBezierSegment
     * @see com.sytenix.geometry.SegmentType.EllipticArcSegment
     */
    internal val objectType: SegmentType
        get() = SegmentType.Factory.convertToPublic(coreSegment.getObjectType())

    /**
     * Returns the end point of the segment.
     */
    public val endPoint: Point
        get() = if (::_endPoint.isInitialized) _endPoint
                else Point.Factory.convertToPublic(coreSegment.getEndPoint())!!.also {
                    _endPoint = it
                }

    /**
     * Returns the start point of the segment.
     */
    public val startPoint: Point
        get() = if (::_startPoint.isInitialized) _startPoint
                else Point.Factory.convertToPublic(coreSegment.getStartPoint())!!.also {
                    _startPoint = it
                }

    /**
     * Returns the spatial reference of the segment.
     */
    public val spatialReference: SpatialReference?
        get() = _spatialReference ?: SpatialReference.Factory.convertToPublic(coreSegment.getSpatialReference()).also {
            _spatialReference = it
        }

    /**
     * Whether the segment is a closed curve.
     */
    public val isClosed: Boolean
        get() = coreSegment.getIsClosed()

    /**
     * Whether the segment is curved or not.
     */
    public val isCurve: Boolean
        get() = coreSegment.getIsCurve()

    /**
     * Equality compares only the wrapped core segments, not the cached points or spatial
     * reference.
     */
    override fun equals(other: Any?): Boolean =
        if (other != null && other is Segment) {
            coreSegment.equals(other.coreSegment)
        } else {
            false
        }

    /**
     * The hash also comes from the core segment, matching the basis of equals.
     */
    override fun hashCode(): Int = coreSegment.getHash().toInt()

    /**
     * Static factory object.
     */
    public object Factory : SegmentFactory()
}
