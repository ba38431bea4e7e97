package com.talderix.gooutdoors.services

/**
 * Holds the services the key date screens reach through: the API client and the data manager.
 * Built by [CustomerSyncServiceFactory], which sets both fields.
 */
class KeyDateRepository {
    lateinit var apiService: ApiService
    lateinit var dataManager: DataManager
}
