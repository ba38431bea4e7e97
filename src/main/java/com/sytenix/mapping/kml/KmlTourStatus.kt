package com.sytenix.mapping.kml

import com.sytenix.internal.jni.CoreKMLTourStatus

/**
 * The status of a KmlTour.
 */
public sealed class KmlTourStatus(
    internal val coreKmlTourStatus: CoreKMLTourStatus
) {
    /**
     * The tour is not initialized.
     */
    public object NotInitialized : KmlTourStatus(CoreKMLTourStatus.NOTINITIALIZED)

    /**
     * The tour is being initialized.
     */
    public object Initializing : KmlTourStatus(CoreKMLTourStatus.INITIALIZING)

    /**
     * The tour initialization is complete.
     */
    public object Initialized : KmlTourStatus(CoreKMLTourStatus.INITIALIZED)

    /**
     * The tour is playing.
     */
    public object Playing : KmlTourStatus(CoreKMLTourStatus.PLAYING)

    /**
     * The tour is paused.
     */
    public object Paused : KmlTourStatus(CoreKMLTourStatus.PAUSED)

    /**
     * The tour is completed.
     */
    public object Completed : KmlTourStatus(CoreKMLTourStatus.COMPLETED)

    /**
     * Public so KmlTour can convert core statuses. It has no else branch, so a new core status
     * must be mapped here before this compiles.
     */
    public object Factory {
        public fun convertToPublic(coreKmlTourStatus: CoreKMLTourStatus): KmlTourStatus {
            return when (coreKmlTourStatus) {
                // Each status is a singleton object, so equality is identity. The status StateFlow
                // therefore treats a repeated core status as no change.
                CoreKMLTourStatus.NOTINITIALIZED -> NotInitialized
                CoreKMLTourStatus.INITIALIZING -> Initializing
                CoreKMLTourStatus.INITIALIZED -> Initialized
                CoreKMLTourStatus.PLAYING -> Playing
                CoreKMLTourStatus.PAUSED -> Paused
                CoreKMLTourStatus.COMPLETED -> Completed
            }
        }
    }
}
