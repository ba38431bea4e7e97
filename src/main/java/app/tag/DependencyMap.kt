package app.tag

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.di.AppComponent2
import com.talderix.gooutdoors.modules.other.viewmodels.GoOutdoorsBaseViewModel
import com.talderix.gooutdoors.services.ApiService
import com.talderix.gooutdoors.services.CustomerLicenseService
import com.talderix.gooutdoors.services.DataManager
import com.talderix.gooutdoors.services.EncryptionService
import com.talderix.gooutdoors.services.GameCheckService
import com.talderix.gooutdoors.services.KeyDateRepository
import com.talderix.gooutdoors.utilities.AppUtilities
import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.internal.GeneratedComponent
import javax.inject.Provider

/**
 * The app component (instance) and the activity component that a view model's dependencies are
 * taken from: the builder of the view-model component, whose map builds each view model named in
 * keys and hands the app's own their services.
 */
class DependencyMap(val kind: Int, val instance: Any, val activityComponent: Any) : ViewModelComponentBuilder {
    var keys: Set<Class<*>> = emptySet()

    override fun savedStateHandle(handle: SavedStateHandle): ViewModelComponentBuilder = this

    override fun viewModelLifecycle(lifecycle: ViewModelLifecycle): ViewModelComponentBuilder = this

    override fun build(): ViewModelComponent = Component()

    inner class Component : ViewModelComponent, GeneratedComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint {
        override fun getHiltViewModelMap(): Map<Class<*>, Provider<ViewModel>> =
            keys.associateWith { c -> Provider { create(c) } }

        override fun getHiltViewModelAssistedMap(): Map<Class<*>, Any> = emptyMap()
    }

    private fun create(modelClass: Class<*>): ViewModel {
        val model = modelClass.getDeclaredConstructor().newInstance() as ViewModel
        if (model is GoOutdoorsBaseViewModel) {
            val dependencies = instance as AppComponent2
            model.dataManager = dependencies.dataManager.get() as DataManager
            model.service = dependencies.sessionService.get() as CustomerLicenseService
            model.helperService = dependencies.apiService.get() as ApiService
            model.encryptionService = dependencies.encryptionService.get() as EncryptionService
            model.utilities = dependencies.utilities.get() as AppUtilities
            model.settingsService = dependencies.gameCheckService.get() as GameCheckService
            model.syncService = dependencies.notificationService.get() as KeyDateRepository
            model.storageService = dependencies.openRealm()
        }
        return model
    }
}
