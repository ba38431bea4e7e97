/*
 * Fetches one form configuration and, if one comes back, stores it through the fragment's data
 * manager and saves it for the selected event. Main-thread steps run before the fetch and after
 * it, and the final refresh runs even when nothing came back.
 */
package app.wma

import com.talderix.gooutdoors.models.GetFormConfigurationResponse
import com.talderix.gooutdoors.models.WMAEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FormConfigLoader(
    private val fragment: WMAListFragment,
    private val formConfigurationId: Int?,
    private val selectedEvent: WMAEvent,
    private val wmaInfo: WmaInfo
) {
    suspend fun load() {
        withContext(Dispatchers.Main) { prepareOfflineData(fragment) }
        // A null formConfigurationId throws here, after the preparation step but before any fetch.
        val formConfig: GetFormConfigurationResponse? =
            fragment.userService.gameCheckService.getFormConfiguration(formConfigurationId!!)

        formConfig?.let {
            val formEntities = listOf(it)
            fragment.dataManager.addOrUpdateGameCheckForms(formEntities)
            
            withContext(Dispatchers.Main) { saveFormConfig(fragment, selectedEvent, it, wmaInfo) }
        }

        withContext(Dispatchers.Main) { refreshAdapter(fragment) }
    }
}
