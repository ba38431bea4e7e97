package app.forms

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.di.AppComponent
import app.di.ScopedProviderI
import com.talderix.gooutdoors.models.GetFormConfigurationResponse
import com.talderix.gooutdoors.models.HarvestTag

class HarvestFormViewModelFactory(private val component: ScopedProviderI, private val form: GetFormConfigurationResponse,
private val tag: HarvestTag, private val appendix: Boolean) : ViewModelProvider.Factory {
    /**
     * modelClass is ignored, so this always returns a HarvestFormViewModel.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val c = component.container.delegate as AppComponent
        // These are the same eight dependencies FormViewModelFactory injects. Keep both lists in
        // step when adding a service.
        return HarvestFormViewModel(form, tag, appendix).apply {
            val dependencies = c.dependencies
            dataManager = dependencies.dataManager.get()
            service = dependencies.sessionService.get()
            helperService = dependencies.apiService.get()
            encryptionService = dependencies.encryptionService.get()
            utilities = dependencies.utilities.get()
            settingsService = dependencies.gameCheckService.get()
            syncService = dependencies.notificationService.get()
            storageService = dependencies.openRealm()
        } as T
    }
}
