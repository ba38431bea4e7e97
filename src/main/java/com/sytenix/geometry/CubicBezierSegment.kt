package com.sytenix.geometry

import com.sytenix.internal.jni.CoreCubicBezierSegment
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A Segment which models a cubic Bezier curve. A Bezier curve is characterized by a start point,
 * and end point and two control points. A CubicBezierSegment is immutable.
 */
public class CubicBezierSegment : Segment {
    /**
     * The same core object is also handed to super. It is kept here with its concrete type to
     * reach the control-point members.
     */
    internal val coreCubicBezierSegment: CoreCubicBezierSegment

    /** Constructor for creating a CubicBezierSegment object from a CoreCubicBezierSegment object. */
    public constructor(coreCubicBezierSegment: CoreCubicBezierSegment) : super(coreCubicBezierSegment) {
        this.coreCubicBezierSegment = coreCubicBezierSegment
    }

    /**
     * Creates a new CubicBezierSegment.
     *
     * @param startPoint first point of the new segment.
     * @param controlPoint1 first control point of the new segment.
     * @param controlPoint2 second control point of the new segment.
     * @param endPoint last point of the new segment.
     * @param spatialReference spatial reference of the new segment.
     */
    public constructor(
        startPoint: Point,
        controlPoint1: Point,
        controlPoint2: Point,
        endPoint: Point,
        spatialReference: SpatialReference? = null
    ) : this(
        CoreCubicBezierSegment(
            startPoint.corePoint,
            controlPoint1.corePoint,
            controlPoint2.corePoint,
            endPoint.corePoint,
            spatialReference?.coreSpatialReference
        )
    ) {
        // These seed the caches with the caller's own objects, so the getters return those exact
        // instances without converting back from the core.
        _startPoint = startPoint
        _controlPoint1 = controlPoint1
        _controlPoint2 = controlPoint2
        _endPoint = endPoint
        _spatialReference = spatialReference
    }

    /**
     * Filled by the point-taking constructor, or lazily on first read when wrapping an existing
     * core segment.
     */
    private lateinit var _controlPoint1: Point
    /**
     * First control point of the cubic Bezier segment.
     */
    public val controlPoint1: Point
        get() {
            if (! ::_controlPoint1.isInitialized)
                // The !! assumes the core always supplies a control point. A null here throws
                // instead of caching.
                _controlPoint1 = Point.Factory.convertToPublic(coreCubicBezierSegment.controlPoint1)!!
            return _controlPoint1
        }

    private lateinit var _controlPoint2: Point
    /**
     * Second control point of the cubic Bezier segment.
     */
    public val controlPoint2: Point
        get() {
            if (! ::_controlPoint2.isInitialized)
                _controlPoint2 = Point.Factory.convertToPublic(coreCubicBezierSegment.controlPoint2)!!
            return _controlPoint2
        }

    /**
     * Wrappers made here start with empty caches, filled on first access.
     */
    internal object Factory : WrappingFactory<CoreCubicBezierSegment, CubicBezierSegment>(::CubicBezierSegment)
}
