package com.talderix.gooutdoors.models

import com.talderix.gooutdoors.services.DataManager

/**
 * Creates [SyncTracker] instances and binds the stored one to its [DataManager].
 */
object SyncStateFactory {
    /**
     * Binds dataManager onto the object taken from lastSync and returns that same object.
     */
    fun initialize(dataManager: DataManager): SyncTracker {
        val obj = dataManager.getLastSync()
        obj.dataManager = dataManager
        return obj
    }

    fun getNewObject(): SyncTracker {
        return SyncTracker()
    }
}
