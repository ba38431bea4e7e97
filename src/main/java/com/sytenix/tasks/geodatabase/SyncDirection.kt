package com.sytenix.tasks.geodatabase

import com.sytenix.internal.jni.CoreSyncDirection

/**
 * Defines the direction in which to sync the geodatabase's layers.
 */
public sealed class SyncDirection private constructor(
    internal val coreSyncDirection: CoreSyncDirection
) {

    /**
     * Features are not synchronized.
     */
    public object None : SyncDirection(CoreSyncDirection.NONE)

    /**
     * Features are only synchronized from the server-to-client direction.
     */
    public object Download : SyncDirection(CoreSyncDirection.DOWNLOAD)

    /**
     * Features are only synchronized from the client-to-server direction.
     */
    public object Upload : SyncDirection(CoreSyncDirection.UPLOAD)

    /**
     * Features are synchronized in the bidirectional direction.
     */
    public object Bidirectional : SyncDirection(CoreSyncDirection.BIDIRECTIONAL)

    /**
     * Returns the shared objects, so converted directions can be compared with ===.
     */
    public object Factory {
        public fun convertToPublic(coreSyncDirection: CoreSyncDirection): SyncDirection {
            // With no else branch, each core direction maps to exactly one singleton, and a new
            // core value fails to compile here.
            return when (coreSyncDirection) {
                CoreSyncDirection.NONE -> None
                CoreSyncDirection.DOWNLOAD -> Download
                CoreSyncDirection.UPLOAD -> Upload
                CoreSyncDirection.BIDIRECTIONAL -> Bidirectional
            }
        }
    }
}
