package com.talderix.gooutdoors

import android.app.Application
import android.content.Context
import android.content.pm.ApplicationInfo
import android.os.Debug
import androidx.work.Configuration
import app.core.AppComponent
import app.core.Environment
import app.core.TealiumInstance
import app.collectors.ValuePicker
import app.di.SingletonComponentImpl
import app.di.FragmentHolder
import app.realm.RealmPropertyHelper
import app.tealium.TealiumHolder
import com.braze.Braze
import com.braze.BrazeActivityLifecycleCallbackListener
import com.braze.configuration.BrazeConfig
import com.talderix.gooutdoors.services.DataManager
import dagger.hilt.android.internal.managers.ApplicationComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import javax.inject.Provider

class MainApplication : Application(), Configuration.Provider, GeneratedComponentManager<Any> {

    lateinit var workerFactory: RealmPropertyHelper

    lateinit var dataManager: DataManager

    /** WorkManager builds the app's workers through the injected worker factory. */
    override fun getWorkManagerConfiguration(): Configuration =
        Configuration.Builder().setWorkerFactory(workerFactory).build()

    /**
     * Set to true before injection starts, so a later call after a failed injection skips it and
     * leaves the lateinit fields unset.
     */
    private var workersInitialized = false
    private val componentManager = ApplicationComponentManager(FragmentHolder(0, this))

    /*
     * Injects the worker factory and the data manager once, then runs the base onCreate.
     * */
    fun initWorkers() {
        if (!workersInitialized) {
            workersInitialized = true
            val component = componentManager.generatedComponent() as SingletonComponentImpl
            val apiWorkerProvider = component.apiWorkerProvider
            val offlineGeoDatabaseSyncWorkerProvider = component.offlineGeoDatabaseSyncWorkerProvider
            val offlineJobWorkerProvider = component.offlineJobWorkerProvider
            val offlineSyncJobWorkerProvider = component.offlineSyncJobWorkerProvider
            // Worker class names and their providers
            val providerMap = mapOf<String, Provider<Any>>(
                    "com.talderix.gooutdoors.workers.APIWorker" to apiWorkerProvider,
                    "com.talderix.gooutdoors.modules.arcGIS.maps.workers.OfflineGeoDatabaseSyncWorker" to offlineGeoDatabaseSyncWorkerProvider,
                    "com.talderix.gooutdoors.modules.arcGIS.maps.workers.OfflineJobWorker" to offlineJobWorkerProvider,
                    "com.talderix.gooutdoors.modules.arcGIS.maps.workers.OfflineSyncJobWorker" to offlineSyncJobWorkerProvider
            )
            workerFactory = RealmPropertyHelper(providerMap)
            dataManager = component.dataManagerProvider.get() as DataManager
        }
        // This is the only place the base Application.onCreate runs, because onCreate below does
        // not call super itself. It runs on every call, not only the first.
        super.onCreate()
    }

    override fun onCreate() {
        initWorkers()
        // Assigned only after injection, so code that reads MainApplication.instance during
        // initWorkers would throw.
        instance = this

        // Note: DataManager be initialised above
        if (dataManager.getRemoteAppKeys() != null) {
            initTealium()
            initBraze()
        }

        // Registered whether or not the remote keys are present.
        registerActivityLifecycleCallbacks(BrazeActivityLifecycleCallbackListener())
    }

    /**
     * Stays false when Braze already had an instance, so a later initBraze call builds and
     * configures again.
     */
    private var brazeConfigured: Boolean = false
    fun initBraze() {
        if (brazeConfigured) return // Braze already configured
        val keys = dataManager.getRemoteAppKeys()
        if (keys != null) {
            // A missing android or globals section gives false flags and an empty endpoint, API
            // key and sender id. Braze logs a warning for a blank API key or sender id and still
            // builds the configuration.
            val brazeConfig = BrazeConfig.Builder()
                .setHandlePushDeepLinksAutomatically(keys.android?.brazeHandleDeepLinksAutomatically ?: false)
                .setIsFirebaseCloudMessagingRegistrationEnabled(keys.android?.brazeCloudMessagingRegistrationEnabled ?: false)
                .setCustomEndpoint(keys.globals?.brazeEndpoint ?: "")
                .setApiKey(keys.android?.brazeAPIKey ?: "")
                .setFirebaseCloudMessagingSenderIdKey(keys.android?.firebaseCloudMessagingSenderId ?: "")
                .build()
            // An active, configured instance leaves the new configuration unused (false).
            brazeConfigured = Braze.configure(this, brazeConfig)
        }
    }

    fun initTealium() {
        // When keys are null, instance stays null, so a later call can try again.
        if (TealiumHolder.instance == null) {
            val keys = dataManager.getRemoteAppKeys()
            if (keys != null) {
                TealiumHolder.instanceId = keys.globals?.tealiumInstanceId ?: ""
                val tealiumAccount = keys.globals?.tealiumAccount ?: ""
                val tealiumProfile = keys.globals?.tealiumProfile ?: ""
                val config = AppComponent(
                        this,
                        tealiumAccount,
                        tealiumProfile, Environment.PROD,
                        mutableSetOf<Any>(ValuePicker.defaultFactory)
                )
                config.dataSourceId = keys.android?.tealiumDataSource ?: ""
                // instanceId was set to a non-null string above, empty when the key is absent, so
                // the !! does not throw here.
                val instanceId = TealiumHolder.instanceId!!
                val instance = TealiumInstance(config, null)
                // Registered under that id, which is the empty string when the remote key is
                // missing.
                TealiumInstance.instances[instanceId] = instance
                TealiumHolder.instance = instance
            }
        }
    }

    /** True once this application is the running instance; logging checks it first. */
    fun canLog(): Boolean = isInitialized()

    fun appContext(): Context = applicationContext

    /** Applies newly saved remote keys: Tealium and Braze start once keys are present. */
    fun applyRemoteAppKeys() {
        initTealium()
        initBraze()
    }

    /** Takes a fresh DataManager from the app component after the remote keys change. */
    fun reinitializeServices() {
        val component = componentManager.generatedComponent() as SingletonComponentImpl
        dataManager = component.dataManagerProvider.get() as DataManager
    }

    companion object {
        private lateinit var app: MainApplication

        @JvmStatic
        var instance: MainApplication
            @JvmName("instanceValue") get() = app
            set(value) { app = value }

        @JvmStatic fun getInstance(): MainApplication = app

        /** True once onCreate has set instance; callers check it before building a DataManager. */
        @JvmStatic
        fun isInitialized(): Boolean = this::app.isInitialized

        @JvmStatic fun hasInstance(): Boolean = isInitialized()
        @JvmStatic fun isInstanceInitialized(): Boolean = isInitialized()
        @JvmStatic fun hasContext(): Boolean = isInitialized()
        @JvmStatic fun isLoggingEnabled(): Boolean = isInitialized()
        @JvmStatic fun isAppAvailable(): Boolean = isInitialized()
        @JvmStatic fun isDebuggerConnected(): Boolean = Debug.isDebuggerConnected()
        @JvmStatic fun isDebug(): Boolean = isDebuggableApp()
        @JvmStatic fun isDebuggable(): Boolean = isDebuggableApp()
        @get:JvmName("isDebugValue") @JvmStatic val isDebug: Boolean get() = isDebuggableApp()
        @JvmStatic val isDebugBuild: Boolean get() = isDebuggableApp()

        private fun isDebuggableApp(): Boolean =
            isInitialized() && (app.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0

        @JvmStatic fun instance(): MainApplication = instance
        fun appContext(): Context = app.applicationContext
        @get:JvmName("appContextValue") @JvmStatic val appContext: Context get() = instance.applicationContext
        @JvmStatic fun applicationContext(): Context = appContext()
        @JvmStatic fun getAppContext(): Context = appContext()
        @JvmStatic fun context(): Context = appContext()
    }

    override fun generatedComponent(): Any {
        return componentManager.generatedComponent()
    }
}
