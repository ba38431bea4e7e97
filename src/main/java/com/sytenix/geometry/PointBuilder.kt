/*
 * Lets callers set a point's coordinates and then produce a point, with the native
 * corePointBuilder holding all state and each property and method forwarding to it. The
 * constructors create the native builder from an optional spatial reference or an existing point,
 * then run the optional block on the new wrapper, so setters called inside the block act on that
 * builder. toGeometry wraps the native result as a public point.
 */
package com.sytenix.geometry

import com.sytenix.internal.jni.CorePoint
import com.sytenix.internal.jni.CorePointBuilder
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Constructs an 'immutable' [Point] geometry.
 *
 * Geometries that are declared 'immutable' should never be modified or altered in any way.
 *
 * @see [Point]
 */
public class PointBuilder internal constructor(
    internal val corePointBuilder: CorePointBuilder
) : GeometryBuilder<Point>(corePointBuilder) {

    /**
     * A null spatial reference is passed on as null to the native builder, and the block runs only
     * after that builder exists.
     */
    public constructor(
        spatialReference: SpatialReference? = null,
        block: PointBuilder.() -> Unit = {}
    ) : this(
        CorePointBuilder(
            spatialReference?.coreSpatialReference,
        )
    ) { block() }

    /**
     * A null point passes null to the native builder.
     */
    public constructor(
        point: Point?,
        block: PointBuilder.() -> Unit = {}
    ) : this(
        CorePointBuilder(
            point?.corePoint,
        )
    ) { block() }

    public var m: Double
        get() = corePointBuilder.m
        set(value) { corePointBuilder.m = value }

    public var x: Double
        get() = corePointBuilder.x
        set(value) { corePointBuilder.x = value }

    public var y: Double
        get() = corePointBuilder.y
        set(value) { corePointBuilder.y = value }

    public var z: Double
        get() = corePointBuilder.z
        set(value) { corePointBuilder.z = value }

    public fun offsetBy(offsetX: Double, offsetY: Double) {
        corePointBuilder.offsetBy(offsetX, offsetY)
    }

    internal fun normalize() {
        corePointBuilder.normalize()
    }

    internal fun normalize(target: Point) {
        corePointBuilder.normalizeToPointClosestTo(target.corePoint)
    }

    internal fun normalize(envelope: Envelope) {
        corePointBuilder.normalizeToEnvelope(envelope.coreEnvelope)
    }

    public fun setXy(x: Double, y: Double) {
        corePointBuilder.setXY(x, y)
    }

    /**
     * The cast throws if the native result is not a CorePoint, and !! throws if the conversion
     * returns null.
     */
    override fun toGeometry(): Point =
        Point.Factory.convertToPublic(corePointBuilder.toGeometry() as CorePoint)!!

    override fun replaceGeometry(geometry: Point?) {
        corePointBuilder.replaceGeometry(geometry?.corePoint)
    }

    public object Factory : WrappingFactory<CorePointBuilder, PointBuilder>({ PointBuilder(it) })
}
