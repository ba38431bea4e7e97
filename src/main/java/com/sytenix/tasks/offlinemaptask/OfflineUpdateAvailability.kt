package com.sytenix.tasks.offlinemaptask

import com.sytenix.internal.jni.CoreOfflineUpdateAvailability

/**  The availability of offline map updates.
 */
public sealed class OfflineUpdateAvailability(
    internal val coreOfflineUpdateAvailability: CoreOfflineUpdateAvailability
) {

    /**
     * New offline map updates are available.
     */
    public object Available: OfflineUpdateAvailability(CoreOfflineUpdateAvailability.AVAILABLE)

    /**
     * No new offline map updates are available.
     */
    public object None: OfflineUpdateAvailability(CoreOfflineUpdateAvailability.NONE)

    /**
     * Unknown offline map update availability.
     */
    public object Indeterminate: OfflineUpdateAvailability(CoreOfflineUpdateAvailability.INDETERMINATE)

    internal companion object Factory {
        fun convertToPublic(
            coreOfflineUpdateAvailability: CoreOfflineUpdateAvailability
        ): OfflineUpdateAvailability {
            // This when must cover every core constant, because adding one without a matching
            // branch stops compilation. Each branch returns a shared object, so the same core
            // value always maps to the same instance.
            return when (coreOfflineUpdateAvailability) {
                CoreOfflineUpdateAvailability.AVAILABLE -> Available
                CoreOfflineUpdateAvailability.NONE -> None
                CoreOfflineUpdateAvailability.INDETERMINATE -> Indeterminate
            }
        }
    }
}
