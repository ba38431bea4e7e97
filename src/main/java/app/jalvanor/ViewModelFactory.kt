/*
 * Builds the view model for one of two pages, chosen by index. Index 0 makes a
 * FeedingPageViewModel for a JalvaNorFragment and takes its app component from a ScopedProviderC
 * owner. Any other index makes a DetailsViewModel for a SolarLunarPageFragment and takes its app
 * component from a ScopedProviderD owner. Both branches then fill the same shared services into
 * the model from the component's dependencies.
 */
package app.jalvanor

import android.location.Geocoder
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.di.AppComponent
import app.di.ScopedProviderC
import app.di.ScopedProviderD
import app.home.BaseFragment
import app.location.DetailsViewModel
import app.location.SolarLunarPageFragment
import com.talderix.gooutdoors.modules.other.viewmodels.GoOutdoorsBaseViewModel
import com.talderix.gooutdoors.services.ApiService
import com.talderix.gooutdoors.services.CustomerLicenseService
import com.talderix.gooutdoors.services.DataManager
import com.talderix.gooutdoors.services.EncryptionService
import com.talderix.gooutdoors.services.GameCheckService
import com.talderix.gooutdoors.services.KeyDateRepository
import com.talderix.gooutdoors.services.SolarLunarService
import com.talderix.gooutdoors.utilities.AppUtilities

class ViewModelFactory(
    private val owner: Any,
    private val dependency: BaseFragment,
    private val solarLunarService: SolarLunarService,
    private val geocoder: Geocoder,
    private val index: Int
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return when (index) {
            0 -> {
                // The owner must be a ScopedProviderC whose container delegate is an AppComponent.
                // Any other owner throws ClassCastException here.
                val appComponent =
                    (owner as ScopedProviderC).container.delegate as AppComponent
                val singletonComponent = appComponent.dependencies
                val model: GoOutdoorsBaseViewModel =
                    FeedingPageViewModel(dependency as JalvaNorFragment, solarLunarService, geocoder)
                model.apply {
                    this.dataManager = singletonComponent.dataManager.get() as DataManager
                    this.service = singletonComponent.sessionService.get() as CustomerLicenseService
                    this.helperService = singletonComponent.apiService.get() as ApiService
                    this.encryptionService = singletonComponent.encryptionService.get() as EncryptionService
                    this.utilities = singletonComponent.utilities.get() as AppUtilities
                    this.settingsService = singletonComponent.gameCheckService.get() as GameCheckService
                    this.syncService = singletonComponent.notificationService.get() as KeyDateRepository
                    // openRealm is called once for each model created, so every model gets its own
                    // storage handle.
                    this.storageService = singletonComponent.openRealm()
                }
            }
            else -> {
                val appComponent =
                    (owner as ScopedProviderD).container.delegate as AppComponent
                val singletonComponent = appComponent.dependencies
                val model: GoOutdoorsBaseViewModel =
                    DetailsViewModel(dependency as SolarLunarPageFragment, solarLunarService, geocoder)
                model.apply {
                    this.dataManager = singletonComponent.dataManager.get() as DataManager
                    this.service = singletonComponent.sessionService.get() as CustomerLicenseService
                    this.helperService = singletonComponent.apiService.get() as ApiService
                    this.encryptionService = singletonComponent.encryptionService.get() as EncryptionService
                    this.utilities = singletonComponent.utilities.get() as AppUtilities
                    this.settingsService = singletonComponent.gameCheckService.get() as GameCheckService
                    this.syncService = singletonComponent.notificationService.get() as KeyDateRepository
                    this.storageService = singletonComponent.openRealm()
                }
            }
        } as T
    }
}
