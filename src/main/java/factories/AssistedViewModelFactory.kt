package factories

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.di.AppComponent
import app.di.ScopedProviderK
import com.talderix.gooutdoors.services.ApiService
import com.talderix.gooutdoors.services.CustomerLicenseService
import com.talderix.gooutdoors.services.DataManager
import com.talderix.gooutdoors.services.EncryptionService
import com.talderix.gooutdoors.services.GameCheckService
import com.talderix.gooutdoors.services.KeyDateRepository
import com.talderix.gooutdoors.utilities.AppUtilities
import sollevik.SolleVikViewModel

/**
 * Builds the key dates view model for a customer signed up or not, with the services of the app
 * component. kind is kept for the callers' two-way construction; only 1 (key dates) is built.
 */
class AssistedViewModelFactory(
    private val component: ScopedProviderK,
    private val signedUp: Boolean,
    private val kind: Int,
) : ViewModelProvider.Factory {
    /**
     * modelClass is ignored, so this always returns a SolleVikViewModel.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val c = component.container.delegate as AppComponent
        return SolleVikViewModel(signedUp).apply {
            val dependencies = c.dependencies
            dataManager = dependencies.dataManager.get() as DataManager
            service = dependencies.sessionService.get() as CustomerLicenseService
            helperService = dependencies.apiService.get() as ApiService
            encryptionService = dependencies.encryptionService.get() as EncryptionService
            utilities = dependencies.utilities.get() as AppUtilities
            settingsService = dependencies.gameCheckService.get() as GameCheckService
            syncService = dependencies.notificationService.get() as KeyDateRepository
            storageService = dependencies.openRealm()
        } as T
    }
}
