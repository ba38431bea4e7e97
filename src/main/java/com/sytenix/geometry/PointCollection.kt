/*
 * Presents a native immutable point collection as a read-only List of points, delegating size,
 * get, indexOf and isEmpty and converting between Int and Long indices. Other List operations come
 * from AbstractList, built on size and get.
 */
package com.sytenix.geometry

import com.sytenix.internal.jni.CoreImmutablePointCollection
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A read-only list of [Point]s.
 *
 * @see [Point]
 */
public class PointCollection internal constructor(
    internal val coreImmutablePointCollection: CoreImmutablePointCollection
) : AbstractList<Point>() {

    override val size: Int
        get() = coreImmutablePointCollection.size.toInt()

    private var _spatialReference: SpatialReference? = null
    public val spatialReference: SpatialReference?
        get() {
            // The cache stays null if the conversion returns null, so the native collection is
            // queried again on the next access.
            if (_spatialReference == null) {
                _spatialReference = SpatialReference.Factory.convertToPublic(coreImmutablePointCollection.spatialReference)
            }
            return _spatialReference
        }

    /**
     * The result is wrapped as a public point, and !! throws if the conversion returns null.
     */
    override fun get(index: Int): Point =
        Point.Factory.convertToPublic(coreImmutablePointCollection.getPoint(index.toLong()))!!

    override fun indexOf(element: Point): Int =
        coreImmutablePointCollection.indexOf(element.corePoint).toInt()

    override fun isEmpty(): Boolean =
        coreImmutablePointCollection.isEmpty

    public object Factory : WrappingFactory<CoreImmutablePointCollection, PointCollection>({ PointCollection(it) })
}
