package app.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.talderix.gooutdoors.modules.other.viewmodels.GoOutdoorsBaseViewModel
import com.talderix.gooutdoors.services.ApiService
import com.talderix.gooutdoors.services.CustomerLicenseService
import com.talderix.gooutdoors.services.DataManager
import com.talderix.gooutdoors.services.EncryptionService
import com.talderix.gooutdoors.services.GameCheckService
import com.talderix.gooutdoors.services.KeyDateRepository
import com.talderix.gooutdoors.utilities.AppUtilities

/**
 * Builds view models that take no constructor arguments and, for the app's own, assigns the
 * services from the fragment's component the way the other factories do.
 */
class ViewModelFactory(private val component: AppComponent) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        modelClass.getDeclaredConstructor().newInstance().also { assignServices(it, component.dependencies) }

    companion object {
        /** Hands one of the app's own view models its services from the app component. */
        @JvmStatic
        fun assignServices(model: ViewModel, dependencies: SingletonComponentImpl) {
            if (model is GoOutdoorsBaseViewModel) {
                model.dataManager = dependencies.dataManager.get() as DataManager
                model.service = dependencies.sessionService.get() as CustomerLicenseService
                model.helperService = dependencies.apiService.get() as ApiService
                model.encryptionService = dependencies.encryptionService.get() as EncryptionService
                model.utilities = dependencies.utilities.get() as AppUtilities
                model.settingsService = dependencies.gameCheckService.get() as GameCheckService
                model.syncService = dependencies.notificationService.get() as KeyDateRepository
                model.storageService = dependencies.openRealm()
            }
        }
    }
}
