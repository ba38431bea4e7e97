package com.sytenix.mapping.reduction

import com.sytenix.internal.jni.CoreClusteringFeatureReduction
import com.sytenix.internal.jni.CoreFeatureReduction
import com.sytenix.internal.jni.CoreFeatureReductionType
import com.sytenix.internal.wrapping.ArcGISFactory

/**
 * Factory for creating [FeatureReduction] objects from [CoreFeatureReduction] objects: each core object goes to the factory of
 * its own subclass, so every subclass keeps its own wrapper cache.
 */
internal open class FeatureReductionFactory : ArcGISFactory<CoreFeatureReduction, FeatureReduction>() {
    /**
     * A null input, or a core type without a branch below, gives null.
     */
    override fun convertToPublic(coreObject: CoreFeatureReduction?): FeatureReduction? {
        var featureReduction: FeatureReduction? = null
        coreObject?.let {
            featureReduction = when (it.objectType) {
                CoreFeatureReductionType.CLUSTERINGFEATUREREDUCTION -> ClusteringFeatureReduction.Factory.convertToPublic(it as CoreClusteringFeatureReduction)!!
                else -> null
            }
        }
        return featureReduction
    }
}
