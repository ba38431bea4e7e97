package com.sytenix.geometry

import com.sytenix.internal.jni.CoreEllipticArcSegment
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * An elliptic arc segment defined by a center point, a rotation, the lengths of its axes
 * and a start and central angle.
 *
 * @property coreEllipticArcSegment The stored companion [CoreEllipticArcSegment] object.
 * @property centerPoint The center point of the [EllipticArcSegment] object.
 * @property centralAngle The value of the central angle.
 * @property endAngle The end angle of the arc.
 * @property minorMajorRatio The ratio of the minor axis to the major axis.
 * @property rotationAngle The angle to rotate the ellipse by.
 * @property semiMajorAxis The semimajor axis of the ellipse.
 * @property semiMinorAxis The semiminor axis of the ellipse.
 * @property startAngle The start angle of the arc.
 * @property isCircular Whether the ellipse is circular.
 * @property isCounterClockwise The ellipse orientation. True if counter-clockwise, otherwise false.
 */
class EllipticArcSegment internal constructor(
    internal val coreEllipticArcSegment: CoreEllipticArcSegment) :
    Segment(coreEllipticArcSegment) {

    /**
     * Constructs a [EllipticArcSegment] with the specified center, rotationAngle,
     * semiMajorAxis, minorMajorRatio, startAngle, centralAngle and optional spatialReference.
     */
    constructor(
        centerPoint: Point,
        rotationAngle: Double,
        semiMajorAxis: Double,
        minorMajorRatio: Double,
        startAngle: Double,
        centralAngle: Double,
        spatialReference: SpatialReference? = null
    ) : this(
            CoreEllipticArcSegment(
            centerPoint.corePoint,
            rotationAngle,
            semiMajorAxis,
            minorMajorRatio,
            startAngle,
            centralAngle,
            spatialReference?.coreSpatialReference
        )
    ) {
        // Keeps the caller's Point so that centerPoint returns this same instance and never has to
        // convert it back from the core object.
        _centerPoint = centerPoint
        // Stores the caller's spatial reference instance alongside the center point.
        _spatialReference = spatialReference
    }

    /**
     * Constructs a [EllipticArcSegment] with the specified startPoint, endPoint,
     * rotationAngle, isMinor, isCounterClockwise, semiMajorAxis, minorMajorRatio and
     * optional spatialReference.
     */
    constructor(
        startPoint: Point,
        endPoint: Point,
        rotationAngle: Double,
        isMinor: Boolean,
        isCounterClockwise: Boolean,
        semiMajorAxis: Double,
        minorMajorRatio: Double,
        spatialReference: SpatialReference? = null
    ) : this(
        CoreEllipticArcSegment(
            startPoint.corePoint,
            endPoint.corePoint,
            rotationAngle,
            isMinor,
            isCounterClockwise,
            semiMajorAxis,
            minorMajorRatio,
            spatialReference?.coreSpatialReference
        )
    ) {
        // Only the start and end points are known here. The center is left unset, so the first
        // read of centerPoint converts it from the core object.
        _startPoint = startPoint
        _endPoint = endPoint
        // Stores the caller's spatial reference instance alongside the two end points.
        _spatialReference = spatialReference
    }

    /**
     * The center point of the [EllipticArcSegment] object.
     */
    val centerPoint: Point
        get() = _centerPoint
            ?: Point.Factory.convertToPublic(coreEllipticArcSegment.centerPoint)!!
                .also { _centerPoint = it }

    /**
     * Null until the first constructor sets it or centerPoint is first read. After that the getter
     * returns the same Point every time. The !! in the getter relies on the core object always
     * having a center.
     */
    private var _centerPoint: Point? = null

    /**
     * The value of the central angle.
     */
    val centralAngle: Double
        get() = coreEllipticArcSegment.centralAngle

    /**
     * The end angle of the arc.
     */
    val endAngle: Double
        get() = coreEllipticArcSegment.endAngle

    /**
     * The minor/major axes ratio defines the ellipse shape.
     */
    val minorMajorRatio: Double
        get() = coreEllipticArcSegment.minorMajorRatio

    /**
     * The angle to rotate the ellipse by.
     */
    val rotationAngle: Double
        get() = coreEllipticArcSegment.rotationAngle

    /**
     * The semimajor axis of the ellipse.
     */
    val semiMajorAxis: Double
        get() = coreEllipticArcSegment.semiMajorAxis

    /**
     * The semiminor axis of the ellipse.
     */
    val semiMinorAxis: Double
        get() = coreEllipticArcSegment.semiMinorAxis

    /**
     * The start angle of the arc.
     */
    val startAngle: Double
        get() = coreEllipticArcSegment.startAngle

    /**
     * Determines if the ellipse is circular
     *
     * @return true if circular
     */
    val isCircular: Boolean
        get() = coreEllipticArcSegment.isCircular

    /**
     * Determines if the ellipse is counter-clockwise
     *
     * @return true if counter-clockwise
     */
    val isCounterClockwise: Boolean
        get() = coreEllipticArcSegment.isCounterClockwise

    /**
     * Object containing companion functions for the [EllipticArcSegment] class.
     */
    companion object {
        /**
         * Creates a circular [EllipticArcSegment] from the specified `centerPoint`, `radius`,
         * `startAngle` and `centralAngle`.
         */
        fun createCircularEllipticArc(
            centerPoint: Point,
            radius: Double,
            startAngle: Double,
            centralAngle: Double,
            spatialReference: SpatialReference? = null
        ): EllipticArcSegment = Factory.convertToPublic(
            CoreEllipticArcSegment.createCircularEllipticArcWithCenterRadiusAndAngles(
                centerPoint.corePoint,
                radius,
                startAngle,
                centralAngle,
                spatialReference?.coreSpatialReference
            )
        )!!

        /**
         * Creates a circular [EllipticArcSegment] with the specified `startPoint`, `endPoint`
         * and `interiorPoint`.
         */
        fun createCircularEllipticArc(
            startPoint: Point,
            endPoint: Point,
            interiorPoint: Point,
            spatialReference: SpatialReference? = null
        ): EllipticArcSegment = Factory.convertToPublic(
            CoreEllipticArcSegment.createCircularEllipticArcWithStartEndAndInterior(
                startPoint.corePoint,
                endPoint.corePoint,
                interiorPoint.corePoint,
                spatialReference?.coreSpatialReference
            )
        )!!
    }

    /**
     * Wraps a CoreEllipticArcSegment in the public type. Both createCircularEllipticArc functions
     * go through it and assert a non-null result with !!, so a null from the core factory methods
     * throws.
     */
    internal object Factory :
        WrappingFactory<CoreEllipticArcSegment, EllipticArcSegment>(
            ::EllipticArcSegment)
}
