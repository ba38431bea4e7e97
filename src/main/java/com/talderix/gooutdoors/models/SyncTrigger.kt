package com.talderix.gooutdoors.models

/**
 * What started a data sync; passed to the sync worker by name.
 */
enum class SyncTrigger {
    OnApplicationLaunch,
    OnDataExpired,
    OnRequest,
}
