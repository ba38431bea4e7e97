package com.sytenix.geotriggers

import com.sytenix.internal.jni.CoreGeotriggerType

/**
 * Defines the types of geotriggers.
 */
public sealed class GeotriggerType(internal val coreGeotriggerType: CoreGeotriggerType) {

    /**
     * The target feature should respond to entering into or exiting out of a geofence.
     */
    public object FenceGeotrigger : GeotriggerType(CoreGeotriggerType.FENCEGEOTRIGGER)

    /**
     * Every core geotrigger type must have a case here, as the when has no else branch.
     */
    internal object Factory {
        fun convertToPublic(coreGeotriggerType: CoreGeotriggerType): GeotriggerType {
            return when (coreGeotriggerType) {
                CoreGeotriggerType.FENCEGEOTRIGGER -> FenceGeotrigger
            }
        }
    }
}
