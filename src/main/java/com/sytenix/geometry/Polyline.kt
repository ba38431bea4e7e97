package com.sytenix.geometry

import com.sytenix.internal.jni.CorePolyline
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * An 'immutable' [Polyline] geometry.
 *
 * Geometries that are declared 'immutable' should never be modified or altered in any way.
 *
 * @see [PolylineBuilder]
 */
public class Polyline internal constructor(
    internal val corePolyline: CorePolyline
) : Multipart(corePolyline) {

    /**
     * Creates a polyline and initializes it to the spatial reference and points provided.
     *
     * @param points The polyline points to create.
     * @param spatialReference The spatial reference to use for the geometry.
     */
    public constructor(points: Iterable<Point>, spatialReference: SpatialReference? = null) :
        this(
            PolylineBuilder(
                points = points,
                spatialReference = spatialReference,
            ).toGeometry().corePolyline
        )

    /**
     * Creates a polyline and initializes it with the parts provided.
     *
     * @param mutableParts The parts to use to initialize the geometry initially.
     */
    public constructor(mutableParts: Iterable<MutablePart>) :
        this(
            PolylineBuilder(
                mutableParts = mutableParts,
            ).toGeometry().corePolyline
        )

    /**
     * Wraps core polylines as public Polylines, including those returned by Polygon.toPolyline.
     * Both public constructors build through PolylineBuilder and keep only its core polyline.
     */
    public object Factory : WrappingFactory<CorePolyline, Polyline>({ Polyline(it) })
}
