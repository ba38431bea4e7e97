/*
 * Persists an AppConfig through the data manager's realm manager, suspending until the save
 * returns.
 */
package com.talderix.gooutdoors.services

import com.talderix.gooutdoors.models.AppConfig

suspend fun saveAppConfig(dataManager: DataManager, config: AppConfig) {
    val realmManager = dataManager.realmManager
    realmManager.save(config)
}
