/*
 * Stores an offline harvest record submission through the realm manager's save.
 */
package com.talderix.gooutdoors.services

import com.talderix.gooutdoors.models.SaveHarvestRecordRequest

suspend fun DataManager.saveOfflineSubmission(offlineSubmission: SaveHarvestRecordRequest) {
    realmManager.save(offlineSubmission)
}
