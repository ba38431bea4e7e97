package app.portal

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.di.AppComponent
import app.di.ScopedProvider
import com.talderix.gooutdoors.modules.other.viewmodels.GoOutdoorsBaseViewModel
import com.talderix.gooutdoors.services.ApiService
import com.talderix.gooutdoors.services.CustomerLicenseService
import com.talderix.gooutdoors.services.DataManager
import com.talderix.gooutdoors.services.EncryptionService
import com.talderix.gooutdoors.services.GameCheckService
import com.talderix.gooutdoors.services.KeyDateRepository
import com.talderix.gooutdoors.utilities.AppUtilities

class PortalViewModelFactory(
    val component: ScopedProvider,
    val mapTabIndex: Int
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The cast throws ClassCastException unless the provider's factory was built on an AppComponent.
        val appComponent = component.container.delegate as AppComponent
        val model: GoOutdoorsBaseViewModel = PortalViewModel(mapTabIndex)
        val dependencies = appComponent.dependencies
        // Dependencies are filled in by hand from the application component.
        model.dataManager = dependencies.dataManager.get() as DataManager
        model.settingsService = dependencies.gameCheckService.get() as GameCheckService
        model.helperService = dependencies.apiService.get() as ApiService
        model.syncService = dependencies.notificationService.get() as KeyDateRepository
        model.utilities = dependencies.utilities.get() as AppUtilities
        model.service = dependencies.sessionService.get() as CustomerLicenseService
        model.encryptionService = dependencies.encryptionService.get() as EncryptionService
        model.storageService = dependencies.openRealm()
        @Suppress("UNCHECKED_CAST")
        return model as T
    }
}
