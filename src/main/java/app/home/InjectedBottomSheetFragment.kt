/*
 * A bottom sheet base that wires Hilt by hand. On attach, it wraps the host context in a Hilt
 * context wrapper and then copies singleton services out of the generated component once into
 * lateinit fields. The component is built lazily with double-checked locking. Both getContext and
 * the layout inflater go through the wrapper, so subclasses and inflated views see the Hilt-aware
 * context. Subclasses must not read the lateinit services before onAttach has run injectFields.
 */
package app.home

import android.content.ContextWrapper
import dagger.hilt.internal.GeneratedComponentManager
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import app.config.ConfigLoader
import app.di.AppComponent
import com.talderix.gooutdoors.models.Config
import com.talderix.gooutdoors.services.BiometricPromptHelper
import com.talderix.gooutdoors.services.DataManager
import com.talderix.gooutdoors.services.EncryptionService
import com.talderix.gooutdoors.services.RealmManager
import com.talderix.gooutdoors.services.CustomerLicenseService
import com.talderix.gooutdoors.utilities.AppUtilities

/**
 * InjectedBottomSheetFragment: Bottom sheet base that sets up Hilt injection
 * and holds the injected services.
 */
abstract class InjectedBottomSheetFragment : com.google.android.material.bottomsheet.BottomSheetDialogFragment(), GeneratedComponentManager<Any> {

    lateinit var appUtilities: AppUtilities
    lateinit var helper: RealmManager
    /**
     * Wrapped context created once by initContext; it stays null until the first attach.
     */
    private var componentManager: ContextWrapper? = null
    /**
     * Set from the FragmentGetContextFix flag; when true, getContext still returns the wrapper
     * even if the fragment's own context is null.
     */
    private var hasParentContext = false
    /**
     * Volatile so the unsynchronized null check in generatedComponent sees a fully published
     * component written by another thread.
     */
    @Volatile
    private var component: dagger.hilt.android.internal.managers.FragmentComponentManager? = null
    lateinit var dataManager: DataManager
    lateinit var preferences: CustomerLicenseService
    lateinit var storage: EncryptionService
    lateinit var biometricService: BiometricPromptHelper
    private val lock: Any = Any()
    /**
     * Guards injectFields so the two onAttach overloads, which can both run, inject only once.
     */
    private var injected = false

    /**
     * Loaded on first read and then cached; the result is cast to Config, so any other type throws
     * ClassCastException.
     */
    val config: Config by lazy { ConfigLoader(14, this).invoke() as Config }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initContext()
        injectFields()
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val manager = componentManager

        // Fails when an earlier attach already built the wrapper for a different activity, as
        // happens when a fragment instance is retained and reattached.
        dagger.hilt.internal.Preconditions.checkState(
            manager == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(manager) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )

        initContext()
        injectFields()
    }

    override fun generatedComponent(): Any {
        if (component == null) {
            synchronized(lock) {
                if (component == null) {
                    component = dagger.hilt.android.internal.managers.FragmentComponentManager(this)
                }
            }
        }
        // The non-null assertion holds because the block above always assigns the component before
        // this point.
        return component!!.generatedComponent()
    }

    override fun getContext(): Context? {
        // Returns null only while detached and the fix flag is false; otherwise it makes sure the
        // wrapper exists and returns it instead of the raw host context.
        if (super.getContext() == null && !hasParentContext) {
            return null
        }
        initContext()
        return componentManager
    }

    override val defaultViewModelProviderFactory: androidx.lifecycle.ViewModelProvider.Factory
        get() = dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(
            this,
            super.defaultViewModelProviderFactory
        )

    override fun onGetLayoutInflater(savedInstanceState: android.os.Bundle?): android.view.LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        val wrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this)
        // Cloning the inflater onto the Hilt wrapper makes every view inflated for this sheet
        // resolve its context through the wrapper.
        return inflater.cloneInContext(wrapper)
    }

    fun initContext() {
        // Only the first call builds the wrapper; later calls keep it even if the base context has
        // changed.
        if (componentManager == null) {
            componentManager = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this)
            hasParentContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    open fun injectFields() {
        if (!injected) {
            // The flag is set before any lookup, so if a provider throws, later calls skip
            // injection and the remaining lateinit fields stay unset.
            injected = true

            val singletonComponent = (generatedComponent() as AppComponent).dependencies

            singletonComponent.dataSyncServiceProvider.get()
            dataManager = singletonComponent.dataManagerProvider.get() as DataManager
            singletonComponent.apiServiceProvider.get()
            preferences = singletonComponent.customerLicenseServiceProvider.get() as CustomerLicenseService
            storage = singletonComponent.encryptionServiceProvider.get() as EncryptionService
            biometricService = singletonComponent.biometricPromptHelperProvider.get() as BiometricPromptHelper
            appUtilities = singletonComponent.appUtilitiesProvider.get() as AppUtilities
            helper = singletonComponent.openRealm()
        }
    }
}
