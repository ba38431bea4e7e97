package com.sytenix.geometry

import com.sytenix.internal.jni.CoreEnvelope
import com.sytenix.internal.jni.CoreEnvelopeBuilder
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * All builder state lives in coreEnvelopeBuilder and every property reads or writes through to it.
 * The only copy held on the Kotlin side is the center wrapper.
 */
public class EnvelopeBuilder internal constructor(
    internal val coreEnvelopeBuilder: CoreEnvelopeBuilder
) : GeometryBuilder<Envelope>(coreEnvelopeBuilder) {

    /**
     * Constructs an instance of [EnvelopeBuilder] from an existing [envelope].
     */
    public constructor(
        envelope: Envelope?,
        block: EnvelopeBuilder.() -> Unit = {}
    ) : this(CoreEnvelopeBuilder(envelope?.coreEnvelope)) {
        // The block runs after the core builder has been built from the envelope, so the lambda
        // sees the copied extent. A null envelope is passed on to the core as null.
        block()
    }

    /**
     * Constructs an instance of [EnvelopeBuilder] using the given [spatialReference].
     * This spatial reference dictates the coordinate system in which the given geometry lies.
     */
    public constructor(
        spatialReference: SpatialReference? = null,
        block: EnvelopeBuilder.() -> Unit = {}
    ) : this(CoreEnvelopeBuilder(spatialReference?.coreSpatialReference)) {
        // The block runs once the core builder exists, so its setters act on a builder already
        // bound to spatialReference. A null spatialReference is passed on as null.
        block()
    }

    /**
     * Constructs an instance of [EnvelopeBuilder] from a [center] [Point], given a [width], [height] and optional [depth].
     */
    public constructor(
        center: Point,
        width: Double,
        height: Double,
        depth: Double? = null,
        block: EnvelopeBuilder.() -> Unit = {}
    ) : this(
        if (depth != null)
            CoreEnvelopeBuilder(center.corePoint, width, height, depth)
        else CoreEnvelopeBuilder(center.corePoint, width, height)
    ) {
        // A null depth selects the three-argument core constructor, giving a builder without
        // z-values, so depth reads null until z is set.
        block()
    }

    /**
     * Adjusts the builder's min/max x-ordinates based on wraparound.
     */
    internal fun adjustForWrapAround(): Envelope =
        Envelope.Factory.convertToPublic(coreEnvelopeBuilder.adjustForWrapAround())!!

    /**
     * Changes the aspect ratio of the builder using the given [width] and [height].
     */
    public fun changeAspectRatio(width: Double, height: Double): Unit =
        coreEnvelopeBuilder.changeAspectRatio(width, height)

    /**
     * Centers the extent at the given [Point].
     */
    public fun centerAt(point: Point): Unit = coreEnvelopeBuilder.centerAt(point.corePoint)

    /**
     * The center of the current xy-extent of the builder. Every read queries the core builder, so
     * calls such as centerAt or offsetBy are reflected in the returned wrapper.
     */
    public val center: Point
        get() = Point.Factory.convertToPublic(coreEnvelopeBuilder.center)!!

    /**
     * The depth of the current extent of the builder. Null if the builder has no z-values.
     */
    public val depth: Double? get() = if (hasZ) coreEnvelopeBuilder.depth else null

    /**
     * Expands the builder by a given factor.
     */
    public fun expand(factor: Double): Unit = coreEnvelopeBuilder.expand(factor)

    /**
     * Expands the builder around an anchor point by a given factor.
     */
    public fun expand(anchor: Point, factor: Double): Unit =
        coreEnvelopeBuilder.expandAtAnchor(anchor.corePoint, factor)

    /**
     * The height of the current xy-extent, read from the core on every access.
     */
    public val height: Double get() = coreEnvelopeBuilder.height

    /**
     * The maximum m-ordinate of the current envelope.
     */
    public var mMax: Double
        get() = coreEnvelopeBuilder.mMax
        set(value) = coreEnvelopeBuilder.setMMax(value)

    /**
     * The minimum m-ordinate of the current envelope.
     */
    public var mMin: Double
        get() = coreEnvelopeBuilder.mMin
        set(value) = coreEnvelopeBuilder.setMMin(value)

    /**
     * Normalizes the builder for the global extent.
     */
    internal fun normalize(): Unit = coreEnvelopeBuilder.normalize()

    /**
     * Normalizes the builder around an [Envelope].
     */
    internal fun normalize(envelope: Envelope): Unit =
        coreEnvelopeBuilder.normalizeToEnvelope(envelope.coreEnvelope)

    /**
     * Offsets the builder by the given x,y value.
     */
    public fun offsetBy(x: Double, y: Double): Unit = coreEnvelopeBuilder.offsetBy(x, y)


    /**
     * Sets the m range for this envelope from the min and max values provided.
     *
     * @param mMin the minimum m-ordinate.
     * @param mMax the maximum m-ordinate.
     */
    public fun setM(mMin: Double, mMax: Double): Unit = coreEnvelopeBuilder.setM(mMin, mMax)

    /**
     * Sets the x,y range for this envelope from the min and max values provided.
     */
    public fun setXy(xMin: Double, yMin: Double, xMax: Double, yMax: Double): Unit =
        coreEnvelopeBuilder.setXY(xMin, yMin, xMax, yMax)

    /**
     * Sets the Z range for this envelope from the min and max values provided.
     *
     * @param zMin the minimum z-ordinate.
     * @param zMax the maximum z-ordinate.
     */
    public fun setZ(zMin: Double, zMax: Double): Unit = coreEnvelopeBuilder.setZ(zMin, zMax)

    /**
     * The maximum x-ordinate of the current envelope.
     */
    public var xMax: Double
        get() = coreEnvelopeBuilder.xMax
        set(value) = coreEnvelopeBuilder.setXMax(value)

    /**
     * The minimum x-ordinate of the current envelope.
     */
    public var xMin: Double
        get() = coreEnvelopeBuilder.xMin
        set(value) = coreEnvelopeBuilder.setXMin(value)

    /**
     * The maximum y-ordinate of the current envelope.
     */
    public var yMax: Double
        get() = coreEnvelopeBuilder.yMax
        set(value) = coreEnvelopeBuilder.setYMax(value)

    /**
     * The minimum y-ordinate of the current envelope.
     */
    public var yMin: Double
        get() = coreEnvelopeBuilder.yMin
        set(value) = coreEnvelopeBuilder.setYMin(value)

    /**
     * The maximum z-ordinate of the current envelope.
     */
    public var zMax: Double
        get() = coreEnvelopeBuilder.zMax
        set(value) = coreEnvelopeBuilder.setZMax(value)

    /**
     * The minimum z-ordinate of the current envelope.
     */
    public var zMin: Double
        get() = coreEnvelopeBuilder.zMin
        set(value) = coreEnvelopeBuilder.setZMin(value)

    /**
     * Returns the current geometry under construction.
     */
    override fun toGeometry(): Envelope =
        Envelope.Factory.convertToPublic(coreEnvelopeBuilder.toGeometry() as CoreEnvelope)!!

    /**
     * Unions [point] with the current [Envelope].
     */
    public fun union(point: Point): Unit = coreEnvelopeBuilder.unionWithPoint(point.corePoint)

    /**
     * Unions [envelope] with the current [Envelope].
     */
    public fun union(envelope: Envelope): Unit =
        coreEnvelopeBuilder.unionWithEnvelope(envelope.coreEnvelope)

    /**
     * Replace the current geometry with the given input geometry.
     *
     * @param geometry the geometry to replace.
     */
    override fun replaceGeometry(geometry: Envelope?): Unit =
        coreEnvelopeBuilder.replaceGeometry(geometry?.coreEnvelope)

    /**
     * The width of the current xy-extent, read from the core on every access.
     */
    public val width: Double get() = coreEnvelopeBuilder.width


    /**
     * Wraps an existing core builder through the internal constructor, so no block runs and no
     * center is cached yet.
     */
    public object Factory : WrappingFactory<CoreEnvelopeBuilder, EnvelopeBuilder>(
        ::EnvelopeBuilder
    )

}
