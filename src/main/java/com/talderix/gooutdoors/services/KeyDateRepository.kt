package com.talderix.gooutdoors.services

import com.talderix.gooutdoors.models.KeyDateResponse

/**
 * Holds the services the key date screens reach through: the API client and the data manager.
 * Built by [CustomerSyncServiceFactory], which sets both fields.
 */
class KeyDateRepository {
    lateinit var apiService: ApiService
    lateinit var dataManager: DataManager

    /**
     * Fetches the key dates of the selected categories. The config's key date url carries {0} for
     * the comma-separated category ids and {1} for residency, as the tide url carries its values.
     * A missing url or a failed request gives an empty list, which the list shows as "cannot be
     * found at this time".
     */
    suspend fun getSolleVik(categories: List<Int>, isResident: Boolean): List<KeyDateResponse> {
        val template = ConfigStore.globalConfig?.urls?.keyDateUrl
        if (template.isNullOrEmpty()) return emptyList()
        val url = template.replace("{0}", categories.joinToString(",")).replace("{1}", isResident.toString())
        val api = apiService.createKeyDateInterface(url.substringBefore(".gov/") + ".gov/") ?: return emptyList()
        return runCatching { api.getKeyDates(url) }.getOrDefault(emptyList())
    }
}
