/*
 * Mirrors core feature reduction types as internal singleton objects, each holding its core value,
 * and converts core values into them through Factory.
 */
package com.sytenix.mapping.reduction

import com.sytenix.internal.jni.CoreFeatureReductionType

/**
 * Feature reduction types.
 */
internal sealed class FeatureReductionType(
    internal val coreFeatureReductionType: CoreFeatureReductionType
) {

    /** The feature reduction type is clustering. */
    internal object ClusteringFeatureReduction : FeatureReductionType(CoreFeatureReductionType.CLUSTERINGFEATUREREDUCTION)

    internal object Factory {

        /**
         * Converts the [CoreFeatureReductionType] to a [FeatureReductionType].
         */
        fun convertToPublic(coreFeatureReductionType: CoreFeatureReductionType): FeatureReductionType {
            // The when has no else branch, so it must cover every core type; adding a core type
            // requires a branch here.
            return when (coreFeatureReductionType) {
                CoreFeatureReductionType.CLUSTERINGFEATUREREDUCTION -> ClusteringFeatureReduction
            }
        }
    }
}
