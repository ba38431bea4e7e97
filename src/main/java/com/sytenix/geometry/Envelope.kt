package com.sytenix.geometry

import com.sytenix.internal.jni.CoreEnvelope
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A rectangular envelope in two, three, or four dimensions.
 *
 * An [Envelope] can be created from its minimum and maximum coordinates, from a lower-left and an
 * upper-right [Point], or from a [center] point with a [width], a [height] and an optional depth.
 *
 * @property coreEnvelope The stored companion [CoreEnvelope] object.
 * @property center The center point of the [Envelope].
 * @property xMin The minimum x-coordinate of the [Envelope].
 * @property yMin The minimum y-coordinate of the [Envelope].
 * @property xMax The maximum x-coordinate of the [Envelope].
 * @property yMax The maximum y-coordinate of the [Envelope].
 */
class Envelope internal constructor(internal val coreEnvelope: CoreEnvelope) : Geometry(coreEnvelope) {

    /**
     * Constructs an [Envelope] from two corner points.
     *
     * @param min The lower left point.
     * @param max The upper right point.
     */
    constructor(min: Point, max: Point) :
            this(CoreEnvelope(min.corePoint, max.corePoint))

    /**
     * Constructs the envelope with the specified xMin, yMin, xMax, yMax
     * with optional spatial reference, zMin, zMax, mMin, and mMax values.
     */
    @Suppress("LongParameterList")
    constructor(
        xMin: Double,
        yMin: Double,
        xMax: Double,
        yMax: Double,
        zMin: Double? = null,
        zMax: Double? = null,
        mMin: Double? = null,
        mMax: Double? = null,
        spatialReference: SpatialReference? = null
    ) : this(createCoreEnvelope(xMin, yMin, xMax, yMax, zMin, zMax, mMin, mMax, spatialReference))

    /**
     * Constructs an envelope from the specified center point, width, height and optional depth.
     *
     * @param center The center of the envelope.
     * @param width The width of the envelope
     * @param height The height of the envelope.
     * @param depth The optional depth of the envelope. By default, depth is set to null.
     */
    constructor(center: Point, width: Double, height: Double, depth: Double? = null):
            this(createCoreEnvelope(center, width, height, depth)) {
                // Keeps the caller's center Point so that center returns this same instance. The
                // other constructors leave it null and convert the center lazily.
                _center = center
            }

    /**
     * The center of the [Envelope].
     */
    val center: Point
        get() = _center
            ?: Point.Factory.convertToPublic(coreEnvelope.center)!!
                .also { _center = it }

    /**
     * Null until set by the center-based constructor or by the first read of center. The getter
     * then caches the converted Point so later reads return the same instance.
     */
    private var _center: Point? = null

    /**
     * The depth of the [Envelope], or null if it has no z-values.
     */
    val depth: Double?
        get() = if (hasZ) coreEnvelope.depth else null

    /**
     * The height of the [Envelope].
     */
    val height: Double
        get() = coreEnvelope.height

    /**
     * The maximum measure of the [Envelope], or null if it has no m-values.
     */
    val mMax: Double?
        get() = if (hasM) coreEnvelope.mMax else null

    /**
     * The minimum measure of the [Envelope], or null if it has no m-values.
     */
    val mMin: Double?
        get() = if (hasM) coreEnvelope.mMin else null

    /**
     * The width of the [Envelope].
     */
    val width: Double
        get() = coreEnvelope.width

    /**
     * The maximum x-coordinate of the [Envelope].
     */
    val xMax: Double
        get() = coreEnvelope.xMax

    /**
     * The minimum x-coordinate of the [Envelope].
     */
    val xMin: Double
        get() = coreEnvelope.xMin

    /**
     * The maximum y-coordinate of the [Envelope].
     */
    val yMax: Double
        get() = coreEnvelope.yMax

    /**
     * The minimum y-coordinate of the [Envelope].
     */
    val yMin: Double
        get() = coreEnvelope.yMin

    /**
     * The maximum z-coordinate of the [Envelope], or null if it has no z-values.
     */
    val zMax: Double?
        get() = if (hasZ) coreEnvelope.zMax else null

    /**
     * The minimum z-coordinate of the [Envelope], or null if it has no z-values.
     */
    val zMin: Double?
        get() = if (hasZ) coreEnvelope.zMin else null

    /**
     * Returns a string representation of this envelope: its defined coordinate ranges and its
     * spatial reference, separated by commas.
     *
     * @return A string representation of this envelope.
     */
    @Suppress("ComplexCondition")
    override fun toString(): String {
        // Despite its name, this is a list of parts joined at the end. Any range or spatial
        // reference that is left out adds no separator.
        val stringBuilder = mutableListOf<String>()
        // A range is printed only when both bounds are numbers. With xMin = 0.0, xMax = 10.0 and
        // yMin = NaN, only "xRange: 0.0..10.0" is added for x and y.
        if (!xMin.isNaN() && !xMax.isNaN())
            stringBuilder.add("xRange: $xMin..$xMax")
        if (!yMin.isNaN() && !yMax.isNaN())
            stringBuilder.add("yRange: $yMin..$yMax")
        // zMin and zMax are recomputed on every read and are null when hasZ is false. The !!
        // assumes the second read returns the same non-null value the null check just saw. A range
        // with a NaN bound is skipped here too.
        if (zMin != null && zMax != null && !zMin!!.isNaN() && !zMax!!.isNaN()) {
            stringBuilder.add("zRange: $zMin..$zMax")
        }
        // Follows the same rule as z: the m range is omitted when hasM is false or when either
        // bound is NaN.
        if (mMin != null && mMax != null && !mMin!!.isNaN() && !mMax!!.isNaN()) {
            stringBuilder.add("mRange: $mMin..$mMax")
        }
        // The spatial reference is appended last and only when it is not null.
        spatialReference?.let {
            stringBuilder.add("spatialReference: $spatialReference")
        }
        // For example, x 1.0..3.0, y 2.0..4.0 and no z, m or spatial reference give "xRange:
        // 1.0..3.0, yRange: 2.0..4.0". If every part is skipped, the result is an empty string.
        return stringBuilder.joinToString(", ")
    }

    /**
     * Object containing companion functions for the [Envelope] class.
     */
    companion object {

        /**
         * Creates a new [CoreEnvelope] with the provided [center], [width], [height], and [depth] parameters.
         *
         * @param center The center of the envelope.
         * @param width Width of the envelope.
         * @param height Height of the envelope.
         * @param depth An optional Z depth of the envelope.
         */
        private fun createCoreEnvelope(center: Point, width: Double, height: Double, depth: Double? = null): CoreEnvelope {
            // A null depth selects the two-argument core constructor. Any non-null depth, zero
            // included, selects the overload that takes a depth.
            return depth?.let {
                CoreEnvelope(center.corePoint, width, height, depth)
            } ?: CoreEnvelope(center.corePoint, width, height)
        }

        /**
         * Creates a new [CoreEnvelope] with the provided minimum/maximum x and y, z and, m parameters.
         *
         * @param xMin The minimum x-coordinate of the [CoreEnvelope]
         * @param yMin The minimum y-coordinate of the [CoreEnvelope]
         * @param xMax The maximum x-coordinate of the [CoreEnvelope]
         * @param yMax The maximum y-coordinate of the [CoreEnvelope]
         * @param zMin The minimum z-coordinate of the [CoreEnvelope]
         * @param zMax The maximum z-coordinate of the [CoreEnvelope]
         * @param mMin The minimum m-coordinate of the [CoreEnvelope]
         * @param mMax The maximum m-coordinate of the [CoreEnvelope]
         * @param spatialReference An optional SpatialReference of the [CoreEnvelope]. Defaults to null.
         */
        @Suppress("LongParameterList")
        private fun createCoreEnvelope(
            xMin: Double,
            yMin: Double,
            xMax: Double,
            yMax: Double,
            zMin: Double? = null,
            zMax: Double? = null,
            mMin: Double? = null,
            mMax: Double? = null,
            spatialReference: SpatialReference? = null
        ): CoreEnvelope {
            // The branch order matters. The z-and-m case must come before the z-only case, or an
            // envelope with both would lose its m values. A pair counts only when both bounds are
            // non-null. For example, zMin = 1.0 with zMax = null and mMin = 0.0 with mMax = 5.0
            // ignores z and takes the m branch. The spatial reference is passed through in every
            // branch.
            return when {
                (zMin != null && zMax != null && mMin != null && mMax != null) -> {
                    // z and m
                    CoreEnvelope.createWithZMSpatialReference(
                        xMin,
                        yMin,
                        xMax,
                        yMax,
                        zMin,
                        zMax,
                        mMin,
                        mMax,
                        spatialReference?.coreSpatialReference
                    )
                }

                (zMin != null && zMax != null) -> {
                    // z
                    CoreEnvelope(
                        xMin,
                        yMin,
                        xMax,
                        yMax,
                        zMin,
                        zMax,
                        spatialReference?.coreSpatialReference
                    )
                }

                (mMin != null && mMax != null) -> {
                    // m
                    CoreEnvelope.createWithMSpatialReference(
                        xMin,
                        yMin,
                        xMax,
                        yMax,
                        mMin,
                        mMax,
                        spatialReference?.coreSpatialReference
                    )
                }
                else -> {
                    // xy only
                    CoreEnvelope(xMin, yMin, xMax, yMax, spatialReference?.coreSpatialReference)
                }
            }
        }
    }

    /**
     * Wraps a CoreEnvelope in the public Envelope type, using the internal constructor that takes
     * the core object.
     */
    internal object Factory : WrappingFactory<CoreEnvelope, Envelope>(::Envelope)
}
