package com.talderix.gooutdoors.models

/**
 * Settings that name the sync categories to fetch only when the user asks for them.
 */
interface SyncSettings {
    fun getSyncOnDemand(): List<SyncCategory>
}
