/*
 * Creates a HarvestFormViewModel for one form configuration, harvest tag and appendix flag, then
 * fills its service fields from the AppComponent held by the scoped provider. The services are set
 * in the apply block after construction, so they are unset inside the view model's constructor and
 * initializers. modelClass is ignored, and the result is cast to T unchecked.
 */
package app.forms

import com.talderix.gooutdoors.services.DataManager
import com.talderix.gooutdoors.services.CustomerLicenseService
import com.talderix.gooutdoors.services.ApiService
import com.talderix.gooutdoors.services.EncryptionService
import com.talderix.gooutdoors.utilities.AppUtilities
import com.talderix.gooutdoors.services.GameCheckService
import com.talderix.gooutdoors.services.KeyDateRepository
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.di.AppComponent
import app.di.ScopedProviderI
import com.talderix.gooutdoors.models.GetFormConfigurationResponse
import com.talderix.gooutdoors.models.HarvestTag

class HarvestFormViewModelFactory(private val component: ScopedProviderI, private val form: GetFormConfigurationResponse,
private val tag: HarvestTag, private val appendix: Boolean) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // If the container delegate is not an AppComponent, this cast throws a ClassCastException.
        val c = component.container.delegate as AppComponent
        return HarvestFormViewModel(form, tag, appendix).apply {
            val dependencies = c.dependencies
            dataManager = dependencies.dataManager.get() as DataManager
            service = dependencies.sessionService.get() as CustomerLicenseService
            helperService = dependencies.apiService.get() as ApiService
            encryptionService = dependencies.encryptionService.get() as EncryptionService
            utilities = dependencies.utilities.get() as AppUtilities
            settingsService = dependencies.gameCheckService.get() as GameCheckService
            syncService = dependencies.notificationService.get() as KeyDateRepository
            // Each create call opens its own realm through openRealm().
            storageService = dependencies.openRealm()
        } as T
    }
}
