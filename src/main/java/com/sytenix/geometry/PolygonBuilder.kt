package com.sytenix.geometry

import com.sytenix.internal.jni.CorePolygon
import com.sytenix.internal.jni.CorePolygonBuilder
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Constructs an 'immutable' [Polygon] geometry.
 *
 * Geometries that are declared 'immutable' should never be modified or altered in any way.
 *
 * @see [Polygon]
 */
public class PolygonBuilder internal constructor(
    internal val corePolygonBuilder: CorePolygonBuilder
) : MultipartBuilder<Polygon>(corePolygonBuilder) {

    /**
     * Constructs an empty [PolygonBuilder], initialized to an optionally specified spatial reference.
     *
     * @param spatialReference The spatial reference to use for the new geometry.
     */
    public constructor(
        spatialReference: SpatialReference? = null,
        block: PolygonBuilder.() -> Unit = {}
    ) : this(
        CorePolygonBuilder(
            spatialReference?.coreSpatialReference,
        )
    ) { block() }

    /**
     * Constructs a [PolygonBuilder] with the geometry provided.
     *
     * @param polygon The geometry to use to initialize the object.
     */
    public constructor(
        polygon: Polygon?,
        block: PolygonBuilder.() -> Unit = {}
    ) : this(
        CorePolygonBuilder(
            polygon?.corePolygon,
        )
    ) { block() }

    /**
     * Creates a polygon builder and initializes it to the spatial reference and points provided.
     *
     * @param points Polygon points to create.
     * @param spatialReference The spatial reference to use for the geometry. If null, the spatial reference of the first point is used.
     */
    public constructor(
        points: Iterable<Point>,
        spatialReference: SpatialReference? = null,
        block: PolygonBuilder.() -> Unit = {}
    ) : this(
        CorePolygonBuilder(
            spatialReference?.coreSpatialReference
                ?: points.firstOrNull()?.spatialReference?.coreSpatialReference
        ),
    ) {
        // The spatial reference is fixed before any point is added: the explicit one if given,
        // otherwise the first point's. That means points is iterated twice. An empty points list
        // gives an empty builder with a null spatial reference unless one is passed.
        for (point in points) {
            addPoint(point)
        }
        // The block runs last, so it sees every point already added.
        block()
    }

    /**
     * Creates a PolygonBuilder and initializes it with the parts provided.
     *
     * @param mutableParts The polygon parts to use to initialize the geometry initially.
     */
    public constructor(
        mutableParts: Iterable<MutablePart>,
        block: PolygonBuilder.() -> Unit = {}
    ) : this(
        CorePolygonBuilder(
            mutableParts.firstOrNull()?.spatialReference?.coreSpatialReference
        ),
    ) {
        // Only the first part's spatial reference was used to create the builder. The block runs
        // after all parts are added.
        parts += mutableParts
        block()
    }

    /** Converts the polygon into a polyline by discarding the polygon's filled areas.
     *
     * @return The polyline.
     */
    public fun toPolyline(): Polyline =
        Polyline.Factory.convertToPublic(
            corePolygonBuilder.toPolyline()
        )!!

    /**
     * Same pattern as the other builders: the result is cast to CorePolygon, and a null wrapper
     * throws NullPointerException.
     */
    override fun toGeometry(): Polygon =
        Polygon.Factory.convertToPublic(corePolygonBuilder.toGeometry() as CorePolygon)!!

    override fun replaceGeometry(geometry: Polygon?) {
        corePolygonBuilder.replaceGeometry(geometry?.corePolygon)
    }

    public object Factory : WrappingFactory<CorePolygonBuilder, PolygonBuilder>({ PolygonBuilder(it) })
}
