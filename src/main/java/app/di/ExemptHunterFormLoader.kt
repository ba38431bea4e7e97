/*
 * Loads the configuration of the first exempt hunter form named in the loaded config into the
 * caller's list, then saves that list through the data manager.
 */
package app.di

import com.talderix.gooutdoors.MainActivity
import com.talderix.gooutdoors.models.GetFormConfigurationResponse
import kotlinx.coroutines.CoroutineScope

// Helper Coroutine Object Declaration
class ExemptHunterFormLoader(private val activity: MainActivity, private val list: ArrayList<GetFormConfigurationResponse>) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val repList = activity.getLoadedConfig().goOutdoorsGameCheckSettings?.exemptHunterReport?.exemptHunterFormList
        val formId = repList?.firstOrNull()?.toInt()
        val restList = formId?.let { id -> activity.gameCheckService.getFormConfiguration(id) }
        restList?.let { list.add(it) }
        // This runs even when nothing was fetched (no settings, empty form list), so an empty list
        // is saved then.
        activity.getDataManager().addOrUpdateGameCheckForms(list)
    }
}
