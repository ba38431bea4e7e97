package com.sytenix.tasks.offlinemaptask

import com.sytenix.internal.jni.CoreOfflineMapUpdatesInfo
import com.sytenix.internal.wrapping.WrappingFactory

/**  Information about the updates available for an offline map.
 */
public class OfflineMapUpdatesInfo internal constructor(
    internal val coreOfflineMapUpdatesInfo: CoreOfflineMapUpdatesInfo
) {
    /**
     * The availability of new download updates from the server.
     */
    public val downloadAvailability: OfflineUpdateAvailability
        get() = OfflineUpdateAvailability.Factory.convertToPublic(coreOfflineMapUpdatesInfo.downloadAvailability)

    /**
     * The scheduled updates download size, the unit is bytes.
     */
    public val scheduledUpdatesDownloadSize: Long
        get() = coreOfflineMapUpdatesInfo.scheduledUpdatesDownloadSize

    /**
     * The availability of edits that can be uploaded to the server.
     */
    public val uploadAvailability: OfflineUpdateAvailability
        get() = OfflineUpdateAvailability.Factory.convertToPublic(coreOfflineMapUpdatesInfo.uploadAvailability)

    /**
     * Whether the Mobile Map Package must be reopened to apply updates.
     */
    public val isMobileMapPackageReopenRequired: Boolean
        get() = coreOfflineMapUpdatesInfo.isMobileMapPackageReopenRequired

    /**
     * Builds the public wrapper from a core info object. Every property is read from the core
     * object on each access. The availability getters convert again on each read but return shared
     * singleton objects, so results can be compared by identity.
     */
    internal companion object Factory : WrappingFactory<CoreOfflineMapUpdatesInfo, OfflineMapUpdatesInfo>(
        ::OfflineMapUpdatesInfo)
}
