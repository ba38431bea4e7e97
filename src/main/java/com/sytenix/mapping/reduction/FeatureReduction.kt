package com.sytenix.mapping.reduction

import com.sytenix.internal.jni.CoreFeatureReduction

/**
 * A transformation applied to a group of features to represent them as a single entity.
 */
public sealed class FeatureReduction(
    internal val coreFeatureReduction: CoreFeatureReduction
) {

    /**
     * The type of the [FeatureReduction].
     */
    internal val objectType: FeatureReductionType
        get() = FeatureReductionType.Factory.convertToPublic(coreFeatureReduction.objectType)

    /**
     * Whether the feature reduction is enabled.
     */
    public var isEnabled: Boolean
        get() = coreFeatureReduction.enabled
        set(value) {
            // There is no Kotlin-side copy of the flag, so isEnabled always reads back the core
            // value.
            coreFeatureReduction.enabled = value
        }

    /**
     * Instances come only from this factory, since the sealed base class cannot be built directly.
     */
    internal object Factory : FeatureReductionFactory()
}
