package com.sytenix.tasks.offlinemaptask

import com.sytenix.internal.jni.CorePreplannedPackagingStatus

/**
 * These values indicate the status of the preplanned map area packaging.
 */
public sealed class PreplannedPackagingStatus(internal val corePreplannedPackagingStatus: CorePreplannedPackagingStatus) {

    /**
     * The packaging status is unknown.
     */
    public object Unknown : PreplannedPackagingStatus(CorePreplannedPackagingStatus.UNKNOWN)

    /**
     * A package is being processed.
     */
    public object Processing : PreplannedPackagingStatus(CorePreplannedPackagingStatus.PROCESSING)

    /**
     * The packaging failed.
     */
    public object Failed : PreplannedPackagingStatus(CorePreplannedPackagingStatus.FAILED)

    /**
     * The packaging is complete.
     */
    public object Complete : PreplannedPackagingStatus(CorePreplannedPackagingStatus.COMPLETE)

    /**
     * Turns a core status into the matching singleton, so callers can compare it with Complete,
     * Failed, Processing or Unknown by identity.
     */
    internal object Factory {
        fun convertToPublic(corePreplannedPackagingStatus: CorePreplannedPackagingStatus): PreplannedPackagingStatus {
            // No else branch: an unmapped core constant fails compilation rather than falling
            // through to a default.
            return when (corePreplannedPackagingStatus) {
                CorePreplannedPackagingStatus.COMPLETE -> Complete
                CorePreplannedPackagingStatus.FAILED -> Failed
                CorePreplannedPackagingStatus.PROCESSING -> Processing
                CorePreplannedPackagingStatus.UNKNOWN -> Unknown
            }
        }
    }

}
