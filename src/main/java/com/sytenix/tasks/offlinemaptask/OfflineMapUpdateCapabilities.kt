package com.sytenix.tasks.offlinemaptask

import com.sytenix.internal.jni.CoreOfflineMapUpdateCapabilities
import com.sytenix.internal.wrapping.WrappingFactory

/** The update capabilities of an offline map.
 */
public class OfflineMapUpdateCapabilities internal constructor(
    internal val coreOfflineMapUpdateCapabilities: CoreOfflineMapUpdateCapabilities) {
    /** Whether the offline map supports syncing with feature services.
     */
    public val supportsSyncWithFeatureServices: Boolean
        get() = coreOfflineMapUpdateCapabilities.supportsSyncWithFeatureServices


    /** Whether scheduled offline map updates are supported for the features.
     */
    public val supportsScheduledUpdatesForFeatures: Boolean
        get() = coreOfflineMapUpdateCapabilities.supportsScheduledUpdatesForFeatures

    /**
     * Wraps a core capabilities object through the internal constructor. Both flags are read from
     * the core object on each access and are not stored here.
     */
    internal companion object Factory : WrappingFactory<CoreOfflineMapUpdateCapabilities, OfflineMapUpdateCapabilities>(
        ::OfflineMapUpdateCapabilities)
}
