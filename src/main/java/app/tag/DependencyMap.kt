package app.tag

import com.talderix.gooutdoors.modules.harvestReporting.viewmodels.JalroRenPageViewModel
import com.talderix.gooutdoors.utilities.HarvestSubmissionHelper
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.di.SingletonComponentImpl
import app.di.ViewModelFactory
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

    private fun create(modelClass: Class<*>): ViewModel =
        // The harvest history's view model is built with the app's submission helper (its injected constructor).
        (if (modelClass == JalroRenPageViewModel::class.java) JalroRenPageViewModel((instance as SingletonComponentImpl).tripService.get() as HarvestSubmissionHelper)
        else modelClass.getDeclaredConstructor().newInstance() as ViewModel).also { ViewModelFactory.assignServices(it, instance as SingletonComponentImpl) }
}
