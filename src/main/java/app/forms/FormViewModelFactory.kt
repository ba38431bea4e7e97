/*
 * Builds one of two view models from loosely typed constructor arguments, chosen by mode: 0 gives
 * a FormViewModel from a FormInformation and a FormFragment, and any other value gives an
 * ImageItemViewModelBase from a Page and a list. Both branches take the same services from the
 * AppComponent behind a scoped provider and assign them to the new instance after it is
 * constructed. The arguments are typed Any, so if mode does not match the actual argument types, a
 * ClassCastException is thrown when create runs rather than at compile time.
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
import app.galtezo.FormFragment
import app.di.AppComponent
import app.di.ScopedProviderH
import app.di.ScopedProviderM
import app.list.ImageItemViewModelBase
import com.talderix.gooutdoors.models.FormInformation
import com.talderix.gooutdoors.models.Page

// mode 0 builds the form view model, any other mode the page view model
class FormViewModelFactory(private val component: Any, private val primary: Any, private val secondary: Any, private val mode: Int) :
    ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is never consulted, so mode alone picks the branch, and the unchecked cast to
        // T does not catch a class mismatch here.
        when (mode) {
            0 -> {
                // component must be a ScopedProviderH whose container delegate is an AppComponent,
                // or one of these casts throws.
                val c = (component as ScopedProviderH).container.delegate as AppComponent
                return FormViewModel(primary as FormInformation, secondary as FormFragment).apply {
                    val dependencies = c.dependencies
                    dataManager = dependencies.dataManager.get() as DataManager
                    service = dependencies.sessionService.get() as CustomerLicenseService
                    helperService = dependencies.apiService.get() as ApiService
                    encryptionService = dependencies.encryptionService.get() as EncryptionService
                    utilities = dependencies.utilities.get() as AppUtilities
                    settingsService = dependencies.gameCheckService.get() as GameCheckService
                    syncService = dependencies.notificationService.get() as KeyDateRepository
                    // storageService is filled by calling openRealm() on every create call, while
                    // the other fields come from a provider's get().
                    storageService = dependencies.openRealm()
                } as T
            }
            else -> {
                // This branch does the same wiring as mode 0, but the provider must be a
                // ScopedProviderM.
                val c = (component as ScopedProviderM).container.delegate as AppComponent
                return ImageItemViewModelBase(primary as Page, secondary as List<Nothing>).apply {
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
    }
}
