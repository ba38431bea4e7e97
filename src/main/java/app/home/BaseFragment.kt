package app.home

import dagger.hilt.internal.Preconditions
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.annotation.CallSuper
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.config.ConfigLoader
import app.di.AppComponent
import app.session.SessionCache
import com.talderix.gooutdoors.MainActivity
import com.talderix.gooutdoors.R
import com.talderix.gooutdoors.models.Config
import com.talderix.gooutdoors.services.ApiService
import com.talderix.gooutdoors.services.BiometricPromptHelper
import com.talderix.gooutdoors.services.CustomerLicenseService
import com.talderix.gooutdoors.services.DataManager
import com.talderix.gooutdoors.services.DataSyncService
import com.talderix.gooutdoors.services.EncryptionService
import com.talderix.gooutdoors.services.KeyDateRepository
import com.talderix.gooutdoors.services.OfflineWmaSyncService
import com.talderix.gooutdoors.services.RealmManager
import com.talderix.gooutdoors.utilities.AppUtilities
import com.talderix.gooutdoors.views.SyncBarView
import dagger.hilt.android.internal.managers.FragmentComponentManager
import android.content.ContextWrapper
import javax.inject.Inject
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Base class for all Fragments that handles Hilt dependency injection.
 */
abstract class BaseFragment : Fragment(), GeneratedComponentManager<Any> {

    // Core injected services - available to all fragments
    @Inject lateinit var dataSyncService: DataSyncService
    @Inject lateinit var dataManager: DataManager
    @Inject lateinit var apiService: ApiService
    @Inject lateinit var licenseService: CustomerLicenseService
    @Inject lateinit var encryptionService: EncryptionService
    @Inject lateinit var biometricService: BiometricPromptHelper
    @Inject lateinit var keyDateRepository: KeyDateRepository
    @Inject lateinit var userService: OfflineWmaSyncService
    @Inject lateinit var utilities: AppUtilities
    @Inject lateinit var navigationHelper: RealmManager

    // Configuration - lazy loaded on first access
    val config: Config by lazy { ConfigLoader.getConfig(requireContext()) }


    // Unpack passed in arguments available to all fragments.
    protected var selectedCustomerId: Int? = null

    // ===== LIFECYCLE - Hilt setup on attach =====
    @CallSuper
    override fun onAttach(context: Context) {
        // onAttach(Context) also calls onAttach(Activity) when hosted by an activity, so setup
        // runs twice; the checks below make the second pass a no-op.
        super.onAttach(context)
        ensureComponentContext()
        injectDependencies()
    }

    @CallSuper
    override fun onAttach(activity: android.app.Activity) {
        super.onAttach(activity)
        Preconditions.checkState(
            componentContext == null || FragmentComponentManager.findActivity(componentContext) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        ensureComponentContext()
        injectDependencies()
    }

    /**
     * Standard Hilt component manager pattern - DO NOT OVERRIDE
     * This ensures proper dependency injection setup
     */
    final override fun generatedComponent(): Any {
        // Double-checked locking; @Volatile makes the unlocked read safe and the inner check
        // prevents two managers.
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = FragmentComponentManager(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }

    /**
     * Standard Hilt context pattern
     */
    override fun getContext(): Context? {
        // Without a host, null is returned unless contextInjected was set on an earlier attach.
        if (super.getContext() == null && !contextInjected) {
            return null
        }
        ensureComponentContext()
        return componentContext
    }

    /**
     * Standard Hilt ViewModelProvider.Factory pattern - DO NOT OVERRIDE
     */
    @get:CallSuper
    final override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    /**
     * onGetLayoutInflater wrapper for Hilt compatibility
     */
    @CallSuper
    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        // cloneInContext leaves the host's inflater unchanged; only this fragment's inflations use
        // the new context.
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this))
    }

    // ===== CUSTOM LIFECYCLE HOOKS =====
    /**
     * Applies the auth header and customer id passed in the arguments
     * and attaches the activity's sync bar before the regular creation.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
    // authHeader
        arguments?.getString("authHeader")?.let {
            // Fields are injected in onAttach, which always precedes onCreate, so apiService is
            // set here.
            apiService.setAuthHeaderName(it)
        }
        // customerId
        arguments?.getInt("customerId")?.let {
            // Bundle.getInt never returns null, so whenever arguments exist this runs, with 0 for
            // a missing customerId, and clears the cached session.
            SessionCache.current = null
            selectedCustomerId = it
        }
        // The host must be a MainActivity, or this cast throws ClassCastException.
        dataSyncService.setSyncBarView((activity as MainActivity).findViewById<SyncBarView>(R.id.sync_view))
        super.onCreate(savedInstanceState)
    }

    // ===== UTILITY METHODS =====

    /**
     * Ensures component context is set up before injection
     */
    fun ensureComponentContext() {
        // Built once and never cleared, so a later reattach reuses the first wrapper and
        // contextInjected value.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    /**
     * Injects all required dependencies
     */
    @CallSuper
    open fun injectDependencies() {
        // Set before any get(): repeat calls do nothing, and if a get() throws the remaining
        // fields stay uninitialised.
        if (!injected) {
            injected = true
            // The fragment component must be an AppComponent, or the cast throws ClassCastException
            // on first attach.
            val appComponent = generatedComponent() as AppComponent
            val singletonComponent = appComponent.dependencies

            dataSyncService = singletonComponent.dataSyncService.get() as DataSyncService
            dataManager = singletonComponent.dataManager.get() as DataManager
            apiService = singletonComponent.apiService.get() as ApiService
            licenseService = singletonComponent.sessionService.get() as CustomerLicenseService
            encryptionService = singletonComponent.encryptionService.get() as EncryptionService
            biometricService = singletonComponent.trackingService.get() as BiometricPromptHelper
            // resolved, but not kept by fragments
            singletonComponent.gameCheckService.get()
            keyDateRepository = singletonComponent.keyDateRepository.get() as KeyDateRepository
            userService = singletonComponent.gameService.get() as OfflineWmaSyncService
            utilities = singletonComponent.utilities.get() as AppUtilities
            // Unlike the others, navigationHelper comes from openRealm() rather than a provider's
            // get().
            navigationHelper = singletonComponent.openRealm()
        }
    }

    // ===== INTERNAL HILT SETUP FIELDS - DO NOT MODIFY =====
    @Volatile
    private var componentManager: FragmentComponentManager? = null
    private val componentLock = Object()
    private var componentContext: ContextWrapper? = null
    private var contextInjected = false
    private var injected = false
}
