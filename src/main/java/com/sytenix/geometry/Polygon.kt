package com.sytenix.geometry

import com.sytenix.internal.jni.CorePolygon
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * An 'immutable' [Polygon] geometry.
 *
 * Geometries that are declared 'immutable' should never be modified or altered in any way.
 *
 * @see [PolygonBuilder]
 */
public class Polygon internal constructor(
    internal val corePolygon: CorePolygon
) : Multipart(corePolygon) {

    /**
     * Creates a polygon and initializes it to the spatial reference and points provided.
     *
     * @param points Polygon points to create.
     * @param spatialReference The spatial reference to use for the geometry.
     *     If null, the spatial reference of the first point is used.
     */
    public constructor(points: Iterable<Point>, spatialReference: SpatialReference? = null) :
        this(
            PolygonBuilder(
                points = points,
                spatialReference = spatialReference,
            ).toGeometry().corePolygon
        )

    /**
     * Creates a polygon and initializes it with the parts provided.
     *
     * @param mutableParts The parts to use to initialize the geometry.
     */
    public constructor(mutableParts: Iterable<MutablePart>) :
        this(
            PolygonBuilder(
                mutableParts = mutableParts,
            ).toGeometry().corePolygon
        )

    /** Converts the polygon into a polyline by discarding the polygon's filled areas.
     *
     * @return The polyline.
     */
    public fun toPolyline(): Polyline =
        Polyline.Factory.convertToPublic(
            corePolygon.toPolyline()
        )!!

    /**
     * Wraps core polygons as public Polygons. Both public constructors build through
     * PolygonBuilder and keep only its core polygon, so the fallback to the first point's spatial
     * reference and the part handling come from the builder.
     */
    public object Factory : WrappingFactory<CorePolygon, Polygon>({ Polygon(it) })
}
