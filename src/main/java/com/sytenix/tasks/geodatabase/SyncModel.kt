package com.sytenix.tasks.geodatabase

import com.sytenix.internal.jni.CoreSyncModel

/**
 * The sync model of a data synchronization task.
 */
public sealed class SyncModel(internal val coreSyncModel: CoreSyncModel) {

    /**
     * No sync model is specified.
     */
    public object None : SyncModel(CoreSyncModel.NONE)

    /**
     * Changes are synchronized for the geodatabase as a whole.
     */
    public object Geodatabase : SyncModel(CoreSyncModel.GEODATABASE)

    /**
     * Changes are synchronized per layer.
     */
    public object Layer : SyncModel(CoreSyncModel.LAYER)

    internal object Factory {
        /**
         * The when has no else branch, so every core value must be listed here for this to
         * compile.
         */
        fun convertToPublic(coreSyncModel: CoreSyncModel): SyncModel =
            when (coreSyncModel) {
                // Each branch returns the object built with that core value, so converting a
                // value's own core field gives back the same object.
                CoreSyncModel.NONE -> None
                CoreSyncModel.GEODATABASE -> Geodatabase
                CoreSyncModel.LAYER -> Layer
            }
    }
}
