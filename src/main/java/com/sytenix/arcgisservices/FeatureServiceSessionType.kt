/*
 * Maps the core session-type enum onto two singleton public objects, each keeping the core value
 * it wraps for calls back into the core. The private constructor means only the types nested here
 * can extend it.
 */
package com.sytenix.arcgisservices

import com.sytenix.internal.jni.CoreFeatureServiceSessionType

/**
 * The feature service session type.
 */
public abstract class FeatureServiceSessionType private constructor(
    internal val coreFeatureServiceSessionType: CoreFeatureServiceSessionType
) {
    /** Feature service session is transient. */
    public object Transient : FeatureServiceSessionType(CoreFeatureServiceSessionType.TRANSIENT)

    /** Feature service session is persistent.*/
    public object Persistent : FeatureServiceSessionType(CoreFeatureServiceSessionType.PERSISTENT)

    public object Factory {
        /**
         * The when has no else branch, so a new core value needs its own branch here.
         */
        public fun convertToPublic(coreFeatureServiceSessionType: CoreFeatureServiceSessionType): FeatureServiceSessionType =
            when (coreFeatureServiceSessionType) {
                // Each branch returns a shared singleton, so results compare by identity.
                CoreFeatureServiceSessionType.TRANSIENT -> Transient
                CoreFeatureServiceSessionType.PERSISTENT -> Persistent
            }
    }
}
