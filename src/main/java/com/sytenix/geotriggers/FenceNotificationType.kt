package com.sytenix.geotriggers

import com.sytenix.internal.jni.CoreFenceNotificationType

/**
 * The notification type, indicating whether the fence has been entered or exited.
 *
 * @property Entered A value representing the fence being triggered as entered.
 * @property Exited A value representing the fence being triggered as exited.
 */
public sealed class FenceNotificationType(internal val coreFenceNotificationType: CoreFenceNotificationType) {

    /**
     * Each value is a singleton, so results from convertToPublic can be compared with == or by
     * identity.
     */
    public object Entered : FenceNotificationType(CoreFenceNotificationType.ENTERED)

    public object Exited : FenceNotificationType(CoreFenceNotificationType.EXITED)

    public object Factory {
        public fun convertToPublic(coreFenceNotificationType: CoreFenceNotificationType): FenceNotificationType {
            // Exhaustive with no else: a new core value fails compilation until it is mapped.
            return when (coreFenceNotificationType) {
                CoreFenceNotificationType.ENTERED -> Entered
                CoreFenceNotificationType.EXITED -> Exited
            }
        }
    }
}
