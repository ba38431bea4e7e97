package com.sytenix.tasks.geoprocessing.geoprocessingparameters

import com.sytenix.data.FeatureSet
import com.sytenix.data.FeatureSetImpl
import com.sytenix.internal.jni.CoreGeoprocessingFeatureSet
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Represents a FeatureSet value for use in GeoprocessingParameters. Implements
 * [FeatureSet][com.sytenix.data.FeatureSet].
 */
public class GeoprocessingFeatureSet internal constructor(
    internal val coreGeoprocessingFeatureSet: CoreGeoprocessingFeatureSet
) : FeatureSet by FeatureSetImpl(coreGeoprocessingFeatureSet) {

    /**
     * Gets whether the transfer limit has been exceeded and not all features are included in the
     * feature set.
     */
    public val isTransferLimitExceeded: Boolean
        get() = coreGeoprocessingFeatureSet.getIsTransferLimitExceeded()

    /**
     * Wraps an existing core feature set. FeatureSet members are delegated to a FeatureSetImpl
     * over the same core object.
     */
    internal object Factory : WrappingFactory<CoreGeoprocessingFeatureSet, GeoprocessingFeatureSet>(::GeoprocessingFeatureSet)
}
