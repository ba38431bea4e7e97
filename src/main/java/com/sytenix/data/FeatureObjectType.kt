/*
 * Mirrors the core feature object type values as a sealed class: each singleton carries its core
 * value for calls into the core, and the factory maps a core value back to the matching singleton.
 */
package com.sytenix.data

import com.sytenix.internal.jni.CoreFeatureObjectType

/**
 * The type of feature.
 */
public sealed class FeatureObjectType(
    internal val coreFeatureObjectType: CoreFeatureObjectType
) {
    /**
     * Unknown.
     */
    public object Unknown : FeatureObjectType(
        CoreFeatureObjectType.UNKNOWN
    )
    /**
     * An ArcGISFeature.
     */
    public object ArcGISFeature : FeatureObjectType(
        CoreFeatureObjectType.ARCGISFEATURE
    )
    /**
     * A Feature.
     */
    public object Feature : FeatureObjectType(
        CoreFeatureObjectType.FEATURE
    )

    /**
     * Factory of [FeatureObjectType]
     */
    internal object Factory {
        /**
         * The when has no else branch, so it must name every core constant, and a core value added
         * later would stop this compiling.
         */
        fun convertToPublic(coreFeatureObjectType: CoreFeatureObjectType): FeatureObjectType = when (coreFeatureObjectType) {
                CoreFeatureObjectType.UNKNOWN -> Unknown
                CoreFeatureObjectType.ARCGISFEATURE -> ArcGISFeature
                CoreFeatureObjectType.FEATURE -> Feature
            }
    }
}
