/*
 * Maps the native notification-info type onto a sealed hierarchy with one object per native value,
 * and the Factory performs the lookup.
 */
package com.sytenix.geotriggers

import com.sytenix.internal.jni.CoreGeotriggerNotificationInfoType

/**
 * Types of notification info.
 */
internal sealed class GeotriggerNotificationInfoType(
    internal val coreGeotriggerNotificationInfoType: CoreGeotriggerNotificationInfoType
) {

    /**
     * Info for geotrigger type Fence.
     */
    object FenceGeotriggerNotificationInfo : GeotriggerNotificationInfoType(
        CoreGeotriggerNotificationInfoType.FENCEGEOTRIGGERNOTIFICATIONINFO
    )

    internal object Factory {
        fun convertToPublic(coreGeotriggerNotificationInfoType: CoreGeotriggerNotificationInfoType): GeotriggerNotificationInfoType {
            // Used as an expression with no else branch, so it compiles only while it covers every
            // native value.
            return when(coreGeotriggerNotificationInfoType) {
                CoreGeotriggerNotificationInfoType.FENCEGEOTRIGGERNOTIFICATIONINFO -> FenceGeotriggerNotificationInfo
            }
        }
    }
}
