/*
 * Presents a native collection of parts as a mutable list of MutablePart. Inserts, lookups,
 * removals and replacements are forwarded to the native collection by Long index, and parts read
 * back with get are wrapped again by the MutablePart factory. The spatial reference comes from the
 * constructor or from the first native lookup and is cached. The constructor that takes parts
 * first builds an empty collection with the spatial reference and then appends each part through
 * addAll.
 */
package com.sytenix.geometry

import com.sytenix.internal.jni.CoreMutablePartCollection
import com.sytenix.internal.wrapping.WrappingFactory

public class MutablePartCollection internal constructor(internal val coreMutablePartCollection: CoreMutablePartCollection) : AbstractMutableList<MutablePart>() {
    public constructor(spatialReference: SpatialReference? = null) : this(
        CoreMutablePartCollection(spatialReference?.coreSpatialReference)
    ) {
        _spatialReference = spatialReference
    }

    public constructor(parts: Iterable<MutablePart>, spatialReference: SpatialReference? = null) : this(
        spatialReference
    ) {
        this.addAll(parts)
    }

    public override fun add(index: Int, element: MutablePart) {
        coreMutablePartCollection.insertPart(
            index.toLong(),
            element.coreMutablePart
        )
    }

    /**
     * Looks up the native part directly instead of walking the list through get and equals, then
     * narrows the Long result to Int.
     */
    public override fun indexOf(element: MutablePart): Int {
        return coreMutablePartCollection.indexOf(
            element.coreMutablePart
        ).toInt()
    }

    public override fun get(index: Int): MutablePart {
        return MutablePart.Factory.convertToPublic(
            coreMutablePartCollection.getPart(
                index.toLong()
            )
        )!!
    }

    /**
     * The part is fetched before the native removal so the removed part is returned.
     */
    public override fun removeAt(index: Int): MutablePart {
        return get(index).also {
            coreMutablePartCollection.removePart(
                index.toLong()
            )
        }
    }

    /**
     * Returns the part that was at index before the native replacement.
     */
    public override fun set(index: Int, element: MutablePart): MutablePart {
        return get(index).also {
            coreMutablePartCollection.setPart(
                index.toLong(),
                element.coreMutablePart
            )
        }
    }

    public override fun clear() {
        coreMutablePartCollection.removeAll()
    }

    public override val size: Int
        get() = coreMutablePartCollection.size.toInt()

    /**
     * A null from the native collection is not kept, so later reads query the native collection
     * again until it reports a spatial reference.
     */
    public val spatialReference: SpatialReference?
        get() = _spatialReference ?: SpatialReference.Factory.convertToPublic(
            coreMutablePartCollection.spatialReference
        ).also {
            _spatialReference = it
        }

    public override fun isEmpty(): Boolean = coreMutablePartCollection.isEmpty

    private var _spatialReference: SpatialReference? = null

    public object Factory : WrappingFactory<CoreMutablePartCollection, MutablePartCollection>
    (
        ::MutablePartCollection
    )
}
