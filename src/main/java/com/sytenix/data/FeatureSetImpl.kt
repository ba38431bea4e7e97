package com.sytenix.data

import com.sytenix.geometry.GeometryType
import com.sytenix.geometry.SpatialReference
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreFeatureSet

/**
 * Internal [FeatureSet] implementation backed by a [CoreFeatureSet].
 */
internal class FeatureSetImpl(
    internal val coreFeatureSet: CoreFeatureSet
) : FeatureSet {

    /**
     * Keeps the spatial reference only after a non-null read. A null is re-read from the core set
     * each time, and fields are converted afresh on every read.
     */
    private var _spatialReference: SpatialReference? = null

    /**
     * Read-only property that returns the fields of the feature set.
     */
    override val fields: List<Field> get() = coreFeatureSet.getFields().convertToPublic()

    /**
     * Read-only property that returns the geometry type.
     */
    override val geometryType: GeometryType get() = GeometryType.Factory.convertToPublic(coreFeatureSet.geometryType)

    /**
     * Allows iteration over the features of this feature set.
     */
    override fun iterator(): Iterator<Feature> {
        // Every call starts a new iteration over the core set and converts its features. Nothing
        // is cached here.
        return coreFeatureSet.iterator().convertToPublic()
    }

    /**
     * Returns the spatial reference of the underlying geometries in the feature set.
     * A non-null value is cached after the first read.
     */
    override val spatialReference: SpatialReference?
        get() = _spatialReference ?: SpatialReference.Factory.convertToPublic(coreFeatureSet.spatialReference)
            .also { _spatialReference = it }
}
