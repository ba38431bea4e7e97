package factories

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.di.AppComponent
import app.di.ScopedProviderK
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
