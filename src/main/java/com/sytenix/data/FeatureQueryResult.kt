package com.sytenix.data

import com.sytenix.geometry.GeometryType
import com.sytenix.geometry.SpatialReference
import com.sytenix.internal.jni.CoreFeatureQueryResult
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Represents the result of a query to a [FeatureTable] in the form of a set of features
 * and their attributes.
 */
public class FeatureQueryResult internal constructor(
    internal val coreFeatureQueryResult: CoreFeatureQueryResult
) : FeatureSet {

    /**
     * If true, the transfer limit has been exceeded.
     */
    public val isTransferLimitExceeded: Boolean get() = coreFeatureQueryResult.isTransferLimitExceeded

    /**
     * Read-only property that returns the fields of the feature set.
     */
    override val fields: List<Field> get() = featureSetImpl.fields

    /**
     * Read-only property that returns the geometry type.
     */
    override val geometryType: GeometryType get() = featureSetImpl.geometryType

    /**
     * Allows iteration over the features of this feature set.
     */
    override fun iterator(): Iterator<Feature> {
        // featureSetImpl is declared further down but is assigned during construction, so it is
        // set before any caller can reach this. Each call gets a new iterator from the core
        // result, and no features are held in this wrapper.
        return featureSetImpl.iterator()
    }

    /**
     * Returns the spatial reference of the underlying geometries in the feature set.
     */
    override val spatialReference: SpatialReference? get() = featureSetImpl.spatialReference

    /**
     * Delegate for the [FeatureSet] members.
     */
    private val featureSetImpl: FeatureSetImpl = FeatureSetImpl(coreFeatureQueryResult)

    /**
     * The Factory for [FeatureQueryResult].
     */
    internal object Factory : WrappingFactory<CoreFeatureQueryResult, FeatureQueryResult>(
        ::FeatureQueryResult
    )
}
