package com.sytenix.geometry

import com.sytenix.internal.jni.CorePoint
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A 2D, 3D or 4D point.
 *
 * Points define a location in a geographic coordinate system or projection.
 */
public class Point internal constructor (internal val corePoint: CorePoint) : Geometry(corePoint) {

    /**
     * The X coordinate of the point.
     */
    public val x: Double get() = corePoint.x

    /**
     * The Y coordinate of the point.
     */
    public val y: Double get() = corePoint.y

    /**
     * The Z coordinate of the point, or null if the point has no z value.
     */
    public val z: Double? get() = if (hasZ) corePoint.z else null

    /**
     * The M coordinate of the point, or null if the point has no m value.
     *
     * M is another optional axis that is associated with each point in the form (x, y, m). This is
     * frequently referred to as a "measure".
     */
    public val m: Double? get() = if (hasM) corePoint.m else null


    /**
     * Constructs a point with M and Z coordinates.
     * @param x The X coordinate of the created point.
     * @param y The Y coordinate of the created point.
     *
     * @param z the Z coordinate of the created point; optional
     * @param m The M coordinate of the created point; optional
     * @param spatialReference an optional spatial reference for the point
     */
    public constructor(
        x: Double,
        y: Double,
        z: Double? = null,
        m: Double? = null,
        spatialReference: SpatialReference? = null
    ):this(
        createCorePoint(x, y, z, m, spatialReference)
    )

    /**
     * Creates an XY point.
     * @param x The X coordinate of the created point.
     * @param y The Y coordinate of the created point.
     * @param spatialReference an optional spatial reference for the point
     */
    public constructor(
        x: Double,
        y: Double,
        spatialReference: SpatialReference? = null
    ) : this(
        CorePoint(x, y, spatialReference?.coreSpatialReference)
    ) {
        // Keeps the caller's spatial reference on the wrapper, alongside the one passed to the
        // core point.
        _spatialReference = spatialReference
    }

    /**
     * Creates a 3D point.
     * @param x The X coordinate of the created point.
     * @param y The Y coordinate of the created point.
     * @param z The Z coordinate of the created point.
     * @param spatialReference an optional spatial reference for the point
     */
    public constructor(
        x: Double,
        y: Double,
        z: Double,
        spatialReference: SpatialReference? = null
    ) : this(
        CorePoint(x, y, z, spatialReference?.coreSpatialReference)
    ) {
        // Same as the XY constructor: records the caller's spatial reference on this wrapper.
        _spatialReference = spatialReference
    }

    object Factory : WrappingFactory<CorePoint, Point>(
        { object_ -> Point(object_) }
    )

    /**
     * Picks the core factory from which of z and m are given. For example z=5.0 with m=null yields
     * a 3D point without m.
     */
    internal companion object {
        /**
         * Creates the core point matching which of the optional z and m values are given.
         */
        internal fun createCorePoint(
            x: Double,
            y: Double,
            z: Double? = null,
            m: Double? = null,
            spatialReference: SpatialReference? = null
        ): CorePoint =
            if (z != null && m != null)
                // Both z and m are present, so the point gets z and m.
                CorePoint.createWithZMSpatialReference(x, y, z, m, spatialReference?.coreSpatialReference)
            else if (m != null)
                // Only m is given: the point gets m without z.
                CorePoint.createWithMSpatialReference(x, y, m, spatialReference?.coreSpatialReference)
            else if (z  != null)
                // Only z is given, so the plain 3D core constructor is enough.
                CorePoint(x, y, z, spatialReference?.coreSpatialReference)
            else
                CorePoint(x, y, spatialReference?.coreSpatialReference)
    }
}
