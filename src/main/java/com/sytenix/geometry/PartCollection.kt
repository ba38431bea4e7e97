package com.sytenix.geometry

import com.sytenix.internal.jni.CoreImmutablePartCollection
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A collection of parts which is contained in a MultipartGeometry. Contains a sequence of Part classes
 * and provides access to its elements by indexing. Each element of the PartCollection
 * represents a separate path or ring inside a MultipartGeometry.
*/
public class PartCollection internal constructor(
    internal val coreImmutablePartCollection: CoreImmutablePartCollection
) : AbstractList<Part>() {

    /**
     * Gets the size of this PartCollection.
     */
    override val size: Int get() = coreImmutablePartCollection.size.toInt()

    /**
     * Resolves if this PartCollection is empty, when it has a [size] of 0.
     */
    override fun isEmpty(): Boolean = coreImmutablePartCollection.isEmpty

    /** Resolves if a [part] is contained in this PartCollection.
     *
     * @param part the Part queried for
     */
    override fun contains(part: Part): Boolean = super.contains(part)

    /**
     * Gets the Part that has [index] of this PartCollection by index.
     *
     * @param index the index, greater or equal to zero and less than size()
     */
    override operator fun get(index: Int): Part {
        // Asserts the converted part is non-null; a null conversion throws NullPointerException.
        return Part.Factory.convertToPublic(coreImmutablePartCollection.getPart(index.toLong()))!!
    }

    /**
     * Gets the zero-based index of the first occurrence of the [part], or -1 if its not found.
     *
     * @param part the part to look for
     * @return the index of the first occurrence of the part or -1
     */
    override fun indexOf(part: Part): Int = coreImmutablePartCollection.indexOf(part.coreImmutablePart).toInt()

    /**
     * Gets the zero-based index of the last occurrence of the [part], or -1 if it was not found.
     *
     * @param part the part to look for
     * @return the index of the last occurrence of the part or -1
     */
    override fun lastIndexOf(part: Part): Int = super.lastIndexOf(part)

    /**
     * Wraps an existing core part collection; Part and PartCollection wrappers are always built
     * through factories.
     */
    object Factory : WrappingFactory<CoreImmutablePartCollection, PartCollection>(
        { object_ -> PartCollection(object_) }
    )

    /**
     * The SpatialReference of this PartCollection.
     */
    private var _spatialReference:SpatialReference? = null
    public val spatialReference: SpatialReference?
        get(){
            if (_spatialReference == null){
                // Converted once and cached; while the result is null the core is asked again on
                // each read.
                _spatialReference = SpatialReference.Factory.convertToPublic(coreImmutablePartCollection.spatialReference)
            }
            return _spatialReference
        }
}
