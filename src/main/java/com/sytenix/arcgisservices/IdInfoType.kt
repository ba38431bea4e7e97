package com.sytenix.arcgisservices

import com.sytenix.internal.jni.CoreIdInfoType

/**
 * The IdInfoType enum class identifies the object type of a class derived from IdInfo.
 */
public abstract class IdInfoType private constructor(
    internal val coreIdInfoType: CoreIdInfoType
) {
    /** An object type of IdInfo. */
    public object IdInfo : IdInfoType(CoreIdInfoType.IDINFO)

    /** An object type of MapServiceLayerIdInfo. */
    public object MapServiceLayerIdInfo : IdInfoType(CoreIdInfoType.MAPSERVICELAYERIDINFO)

    /** An object type of FeatureServiceLayerIdInfo. */
    public object FeatureServiceLayerIdInfo :
        IdInfoType(CoreIdInfoType.FEATURESERVICELAYERIDINFO)

    /** An object type of IdInfo that is unknown. */
    public object Unknown : IdInfoType(CoreIdInfoType.UNKNOWN)

    public object Factory {
        /**
         * Every core constant has its own case and there is no else branch, so this when stays
         * exhaustive. Unknown is an explicit mapping, not a fallback for unmatched values.
         */
        public fun convertToPublic(coreIdInfoType: CoreIdInfoType): IdInfoType =
            when (coreIdInfoType) {
                CoreIdInfoType.IDINFO -> IdInfo
                CoreIdInfoType.MAPSERVICELAYERIDINFO -> MapServiceLayerIdInfo
                CoreIdInfoType.FEATURESERVICELAYERIDINFO -> FeatureServiceLayerIdInfo
                CoreIdInfoType.UNKNOWN -> Unknown
            }
    }
}
