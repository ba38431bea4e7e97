/*
 * Supplies app configuration and the ObleTroData read from the bundled birdTrails.json asset.
 * getConfig moves the work onto the IO dispatcher and hands off to getConfigCoroutine. That path
 * uses the three lateinit collaborators, so they must be assigned before any config or
 * authentication call.
 */
package com.talderix.gooutdoors.services

import android.content.Context
import com.talderix.gooutdoors.models.AppConfig
import com.talderix.gooutdoors.models.ObleTroData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ConfigService(context: Context) : BaseService(context) {

    lateinit var realmManager: RealmManager
    lateinit var rackspaceService: RackspaceService
    lateinit var dataManager: DataManager

    fun getObleTroData(): ObleTroData? {
        return AssetConfigLoader.instance.getObjectFromAssets(this.context,"birdTrails.json",ObleTroData::class)
    }

    suspend fun getConfig(
        testMode: Boolean = false,
        attemptOnlineRequest: Boolean = true,
    ): AppConfig? {
        return withContext(Dispatchers.IO) {
            getConfigCoroutine(attemptOnlineRequest, testMode)
        }
    }

    companion object {
        internal val TAG: String = ConfigService::class.java.simpleName
    }

    /**
     * Reports authenticated whenever the token fetch yields any non-null token; the token itself
     * is not inspected.
     */
    suspend fun isRackSpaceAuthenticated(): Boolean {

        val token = rackspaceService.getAuthTokenAsync()

        return token != null
    }
}
