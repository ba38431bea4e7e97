/*
 * Fetches the app config with getConfig(true) and stores it on MainActivity. It then switches to
 * the main dispatcher, because ConfigSyncedNotifier shows a toast and launches a sync.
 */
package app.home

import com.talderix.gooutdoors.MainActivity
import com.talderix.gooutdoors.models.AppConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadConfigSuspendLambda(
    private val owner: DebugSettingsFragment
) {
    suspend fun invoke(){
        val mainActivity = owner.activity as MainActivity
        val appSettings = mainActivity.configService
        val config: AppConfig? = appSettings.getConfig(true)
       mainActivity.appConfig = config
        withContext(Dispatchers.Main) {
            ConfigSyncedNotifier(owner).invoke()
        }

    }
}
