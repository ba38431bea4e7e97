package app.home

import dagger.hilt.internal.Preconditions
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.annotation.CallSuper
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import app.config.ConfigLoader
import app.di.AppComponent
import com.talderix.gooutdoors.models.Config
import com.talderix.gooutdoors.services.CustomerLicenseService
import com.talderix.gooutdoors.services.DataManager
import com.talderix.gooutdoors.services.DataSyncService
import com.talderix.gooutdoors.services.EncryptionService
import com.talderix.gooutdoors.services.OfflineWmaSyncService
import com.talderix.gooutdoors.utilities.AppUtilities
import dagger.hilt.android.internal.managers.FragmentComponentManager
import android.content.ContextWrapper
import javax.inject.Inject
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Base class for all DialogFragments that handles Hilt dependency injection.
 */
abstract class BaseDialogFragment : DialogFragment(), GeneratedComponentManager<Any> {

    // Core injected services - available to all dialog fragments
    @Inject lateinit var dataSyncService: DataSyncService
    @Inject lateinit var dataManager: DataManager
    @Inject lateinit var userService: OfflineWmaSyncService
    @Inject lateinit var licenseService: CustomerLicenseService
    @Inject lateinit var encryptionService: EncryptionService
    @Inject lateinit var utilities: AppUtilities

    // Common configuration - available to all dialog fragments
    val config: Config by lazy { ConfigLoader.getConfig(requireContext()) }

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
        // componentContext is built once and never reset, so reattaching a retained fragment to
        // another activity would keep the first one.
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
        // Double-checked locking: @Volatile makes the unlocked read safe, and the inner check
        // stops two threads each creating a manager.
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

    // ===== UTILITY METHODS =====

    /**
     * Ensures component context is set up before injection
     */
    fun ensureComponentContext() {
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
            // resolved, but not kept by dialogs
            singletonComponent.apiService.get()
            licenseService = singletonComponent.sessionService.get() as CustomerLicenseService
            encryptionService = singletonComponent.encryptionService.get() as EncryptionService
            // resolved, but not kept by dialogs
            singletonComponent.trackingService.get()
            userService = singletonComponent.gameService.get() as OfflineWmaSyncService
            utilities = singletonComponent.utilities.get() as AppUtilities
        }
    }

    // ===== COMPANION OBJECT FOR COMMON DIALOG UTILITIES =====

    companion object {
        /**
         * Sets up standard dialog layout parameters
         */
        fun DialogFragment.matchParentWidth() {
            // Does nothing while the dialog or its window is null, so call it after the dialog
            // exists, e.g. from onStart.
            dialog?.window?.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT
            )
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
