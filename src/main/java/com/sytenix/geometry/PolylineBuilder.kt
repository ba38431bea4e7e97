package com.sytenix.geometry

import com.sytenix.internal.jni.CorePolyline
import com.sytenix.internal.jni.CorePolylineBuilder
import com.sytenix.internal.wrapping.WrappingFactory

public class PolylineBuilder(internal val corePolylineBuilder: CorePolylineBuilder) : MultipartBuilder<Polyline>(corePolylineBuilder) {

    /**
     * Creates a [PolylineBuilder] from a [polyline].
     */
    public constructor(polyline: Polyline?, block: PolylineBuilder.() -> Unit = {}) :
        this(CorePolylineBuilder(polyline?.corePolyline)) {
        // The block runs after the core builder has been created from the polyline, so it sees the
        // copied state.
        block()
    }

    /**
     * Creates a [PolylineBuilder] from a collection of points.
     *
     * @param points The collection of points that makes up the part.
     * @param spatialReference The spatial reference for the part.
     * @param block A lambda expression to be invoked on the builder.
     */
    public constructor(
        points: Iterable<Point>,
        spatialReference: SpatialReference? = null,
        block: PolylineBuilder.() -> Unit = {}
    ) : this(
        CorePolylineBuilder(
            spatialReference?.coreSpatialReference
                ?: points.firstOrNull()?.spatialReference?.coreSpatialReference
        )
    ) {
        // The spatial reference is fixed before any point is added: the explicit argument wins,
        // otherwise the first point's. An empty iterable with no argument leaves it null.
        points.forEach(::addPoint)
        block()
    }

    /**
     * Creates a [PolylineBuilder] from a collection of [mutableParts].
     *
     * @param mutableParts An iterable of parts which will be added to the builder.
     * @param block A lambda expression to be invoked on the builder.
     */
    public constructor(
        mutableParts: Iterable<MutablePart>,
        block: PolylineBuilder.() -> Unit = {}
    ) : this(
        CorePolylineBuilder(
            mutableParts.firstOrNull()?.spatialReference?.coreSpatialReference
        )
    ) {
        // The spatial reference comes from the first part only, so an empty iterable yields a
        // builder with no spatial reference and no parts.
        this.parts.addAll(mutableParts)
        block()
    }

    /**
     * Creates a [PolylineBuilder] from a [spatialReference].
     *
     * @param spatialReference The spatial reference to use with this polyline.
     * @param block A lambda expression to be invoked on the builder.
     */
    public constructor(
        spatialReference: SpatialReference? = null,
        block: PolylineBuilder.() -> Unit = {}
    ) : this(
        CorePolylineBuilder(
            spatialReference?.coreSpatialReference
        )
    ) {
        block()
    }

    /**
     * The core result is cast to CorePolyline, and `!!` throws if the conversion returns null.
     */
    override fun toGeometry(): Polyline =
        Polyline.Factory.convertToPublic(corePolylineBuilder.toGeometry() as CorePolyline)!!

    override fun replaceGeometry(geometry: Polyline?) =
        corePolylineBuilder.replaceGeometry(geometry?.corePolyline)

    public object Factory : WrappingFactory<CorePolylineBuilder, PolylineBuilder>(::PolylineBuilder)
}
