/*
 * Builds a PortalViewModel for one map tab and fills its service fields by hand from the
 * application component reached through the scoped provider.
 */
package app.portal

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.di.AppComponent
import app.di.SingletonComponentImpl
import app.di.ScopedProviderK
import com.talderix.gooutdoors.modules.other.viewmodels.GoOutdoorsBaseViewModel
import com.talderix.gooutdoors.services.ApiService
import com.talderix.gooutdoors.services.CustomerLicenseService
import com.talderix.gooutdoors.services.DataManager
import com.talderix.gooutdoors.services.EncryptionService
import com.talderix.gooutdoors.services.GameCheckService
import com.talderix.gooutdoors.services.KeyDateRepository
import com.talderix.gooutdoors.utilities.AppUtilities

class PortalViewModelFactory(
    val component: ScopedProviderK,
    val mapTabIndex: Int
) : ViewModelProvider.Factory {

    /**
     * modelClass is never checked; each call returns a new PortalViewModel cast to T.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The provider's factory wraps the fragment component, whose dependencies are the
        // application component.
        val appComponent: SingletonComponentImpl = (component.container.delegate as AppComponent).dependencies
        // The mapTabIndex given to the factory is passed straight to the view model.
        val model: GoOutdoorsBaseViewModel = PortalViewModel(mapTabIndex)
        // Dependencies are filled in by hand from the application component.
        model.dataManager = appComponent.dataManagerProvider.get() as DataManager
        model.settingsService = appComponent.gameCheckServiceProvider.get() as GameCheckService
        model.helperService = appComponent.apiServiceProvider.get() as ApiService
        model.syncService = appComponent.keyDateRepositoryProvider.get() as KeyDateRepository
        model.utilities = appComponent.appUtilitiesProvider.get() as AppUtilities
        model.service = appComponent.customerLicenseServiceProvider.get() as CustomerLicenseService
        model.encryptionService = appComponent.encryptionServiceProvider.get() as EncryptionService
        // Storage comes from openRealm on each create call instead of from a provider.
        model.storageService = appComponent.openRealm()
        @Suppress("UNCHECKED_CAST")
        return model as T
    }
}
