package com.sytenix.mapping.reduction

import com.sytenix.internal.jni.CoreAggregationFeatureReduction
import com.sytenix.internal.jni.CoreClusteringFeatureReduction
import com.sytenix.internal.jni.CoreFeatureReductionType
import com.sytenix.internal.wrapping.ArcGISFactory

/**
 * Factory for creating [AggregationFeatureReduction] objects from [CoreAggregationFeatureReduction] objects: each core object goes to the factory of
 * its own subclass, so every subclass keeps its own wrapper cache.
 */
internal open class AggregationFeatureReductionFactory : ArcGISFactory<CoreAggregationFeatureReduction, AggregationFeatureReduction>() {
    /**
     * A null input, or a core type without a branch below, gives null.
     */
    override fun convertToPublic(coreObject: CoreAggregationFeatureReduction?): AggregationFeatureReduction? {
        var aggregationFeatureReduction: AggregationFeatureReduction? = null
        coreObject?.let {
            aggregationFeatureReduction = when (it.objectType) {
                CoreFeatureReductionType.CLUSTERINGFEATUREREDUCTION -> ClusteringFeatureReduction.Factory.convertToPublic(it as CoreClusteringFeatureReduction)!!
                else -> null
            }
        }
        return aggregationFeatureReduction
    }
}
