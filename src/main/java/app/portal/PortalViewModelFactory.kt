package app.portal

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.di.RetainedComponent
import app.di.ScopedProvider
import com.talderix.gooutdoors.modules.other.viewmodels.GoOutdoorsBaseViewModel

class PortalViewModelFactory(
    val component: ScopedProvider,
    val mapTabIndex: Int
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The cast throws ClassCastException unless the owner's component is a RetainedComponent.
        val retainedComponent = component.owner.component as RetainedComponent
        val model: GoOutdoorsBaseViewModel = PortalViewModel(mapTabIndex)
        val appComponent = retainedComponent.appComponent
        // Dependencies are filled in by hand from the application component.
        model.dataManager = appComponent.dataManagerProvider.get()
        model.gameCheckService = appComponent.gameCheckServiceProvider.get()
        model.apiService = appComponent.apiServiceProvider.get()
        model.keyDateRepository = appComponent.keyDateRepositoryProvider.get()
        model.appUtilities = appComponent.appUtilitiesProvider.get()
        model.customerLicenseService = appComponent.customerLicenseServiceProvider.get()
        model.encryptionService = appComponent.encryptionServiceProvider.get()
        model.dependency = appComponent.provideDependency()
        @Suppress("UNCHECKED_CAST")
        return model as T
    }
}
