/*
 * Wraps a native multipoint builder and turns its output back into public Multipoint objects. Each
 * constructor first creates the native builder, from an existing multipoint, a spatial reference,
 * or a list of points, and only then runs the optional configuration block. The points property
 * wraps the builder's native point collection once and keeps that wrapper for later reads.
 */
package com.sytenix.geometry

import com.sytenix.internal.jni.CoreMultipoint
import com.sytenix.internal.jni.CoreMultipointBuilder
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A builder for a [Multipoint] geometry.
 */
public class MultipointBuilder internal constructor(
    internal val coreMultipointBuilder: CoreMultipointBuilder
) : GeometryBuilder<Multipoint>(coreMultipointBuilder) {
    public constructor(
        multipoint: Multipoint?,
        block: MultipointBuilder.() -> Unit = {}
    ) : this(CoreMultipointBuilder(multipoint?.coreMultipoint)) { block() }

    public constructor(
        spatialReference: SpatialReference? = null,
        block: MultipointBuilder.() -> Unit = {}
    ) : this(CoreMultipointBuilder(spatialReference?.coreSpatialReference)) { block() }

    /**
     * If no spatial reference is passed, the first point's spatial reference is used, and an empty
     * iterable gives none; the points are added before block runs, so block already sees them.
     */
    public constructor(
        points: Iterable<Point>,
        spatialReference: SpatialReference? = null,
        block: MultipointBuilder.() -> Unit = {}
    ) : this(CoreMultipointBuilder(spatialReference?.coreSpatialReference ?: points.firstOrNull()?.spatialReference?.coreSpatialReference))
    { this.points.addAll(points); block() }

    /**
     * The first read wraps the native collection and caches it in _points; the setter updates both
     * the cache and the native collection so they never point at different collections.
     */
    public var points: MutablePointCollection
        get() = _points ?: MutablePointCollection.Factory.convertToPublic(
            coreMultipointBuilder.points
        )!!.also {
            _points = it
        }
        set(value) {
            _points = value
            coreMultipointBuilder.points = value.coreMutablePointCollection
        }

    private var _points: MutablePointCollection? = null

    override fun replaceGeometry(geometry: Multipoint?) {
        coreMultipointBuilder.replaceGeometry(geometry?.coreMultipoint)
    }

    /**
     * The native result is cast to CoreMultipoint before wrapping, so a geometry of another type
     * fails with ClassCastException.
     */
    override fun toGeometry(): Multipoint {
        return Multipoint.Factory.convertToPublic(
            coreMultipointBuilder.toGeometry() as CoreMultipoint
        )!!
    }

    public object Factory : WrappingFactory<CoreMultipointBuilder, MultipointBuilder>(
        ::MultipointBuilder
    )
}
