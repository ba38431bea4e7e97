package com.talderix.gooutdoors

import android.app.Application
import app.binding.TextBindingAdapter
import app.braze.AppActivityLifecycleCallbacks
import app.braze.AppServiceMessages
import app.braze.AppServices
import app.braze.BrazeInitializer
import app.brazeconfig.BrazeConfig
import app.brazeconfig.BrazeConfigBuilder
import app.brazeconfig.BrazeLogMessages
import app.collections.SetUtils
import app.collectors.ValuePicker
import app.components.ComponentManager
import app.core.AppComponent
import app.core.Environment
import app.core.TealiumInstance
import app.di.AppComponent2
import app.di.FragmentHolder
import app.logging.AppLogger
import app.logging.LogCategory
import app.realm.RealmPropertyHelper
import app.search2.StringUtils
import app.status.ServiceStatusSwitchMap
import app.tealium.TealiumHolder
import app.work.WorkConfigurationSource
import com.talderix.gooutdoors.services.DataManager
import dagger.hilt.android.internal.managers.ApplicationComponentManager

class MainApplication : Application(), WorkConfigurationSource, ComponentManager<Any> {

    lateinit var workerFactory: RealmPropertyHelper

    lateinit var dataManager: DataManager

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
            val component = componentManager.generatedComponent() as AppComponent2
            val apiWorkerProvider = component.apiWorkerProvider
            val offlineGeoDatabaseSyncWorkerProvider = component.offlineGeoDatabaseSyncWorkerProvider
            val offlineJobWorkerProvider = component.offlineJobWorkerProvider
            val offlineSyncJobWorkerProvider = component.offlineSyncJobWorkerProvider
            // Alternating worker class names and their providers
            val workerProviders = arrayOf<Any>(
                    "com.talderix.gooutdoors.workers.APIWorker", apiWorkerProvider,
                    "com.talderix.gooutdoors.modules.arcGIS.maps.workers.OfflineGeoDatabaseSyncWorker", offlineGeoDatabaseSyncWorkerProvider,
                    "com.talderix.gooutdoors.modules.arcGIS.maps.workers.OfflineJobWorker", offlineJobWorkerProvider,
                    "com.talderix.gooutdoors.modules.arcGIS.maps.workers.OfflineSyncJobWorker", offlineSyncJobWorkerProvider
            )
            TextBindingAdapter.register("com.talderix.gooutdoors.workers.APIWorker", apiWorkerProvider)
            TextBindingAdapter.register("com.talderix.gooutdoors.modules.arcGIS.maps.workers.OfflineGeoDatabaseSyncWorker", offlineGeoDatabaseSyncWorkerProvider)
            TextBindingAdapter.register("com.talderix.gooutdoors.modules.arcGIS.maps.workers.OfflineJobWorker", offlineJobWorkerProvider)
            TextBindingAdapter.register("com.talderix.gooutdoors.modules.arcGIS.maps.workers.OfflineSyncJobWorker", offlineSyncJobWorkerProvider)
            val providerMap = ServiceStatusSwitchMap.create(4, workerProviders, null)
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
        registerActivityLifecycleCallbacks(AppActivityLifecycleCallbacks())
    }

    /**
     * Stays false when an already configured instance is found, so a later initBraze call builds
     * and queues the configuration again.
     */
    private var brazeConfigured: Boolean = false
    fun initBraze() {
        if (brazeConfigured) return // Braze already configured
        val keys = dataManager.getRemoteAppKeys()
        if (keys != null) {
            val logSource = AppServices.logSource
            val builder = BrazeConfigBuilder()
            var configured = false
            // A missing android or globals section gives false flags and an empty endpoint, API
            // key and sender id.
            builder.handlePushDeepLinksAutomatically = keys.getAndroid()?.getBrazeHandleDeepLinksAutomatically() ?: false
            builder.isFirebaseCloudMessagingRegistrationEnabled = keys.getAndroid()?.getBrazeCloudMessagingRegistrationEnabled() ?: false
            builder.endpoint = keys.getGlobals()?.getBrazeEndpoint() ?: ""
            val brazeApiKey = keys.getAndroid()?.getBrazeAPIKey() ?: ""
            // A blank key only logs a warning. The config is still built and queued without an API
            // key.
            if (!StringUtils.isBlank(brazeApiKey)) {
                builder.apiKey = brazeApiKey
            } else {
                AppLogger.log(builder, LogCategory.W, null, BrazeLogMessages.apiKeyMissing)
            }
            val senderId = keys.getAndroid()?.getFirebaseCloudMessagingSenderId() ?: ""
            if (!StringUtils.isBlank(senderId)) {
                builder.firebaseCloudMessagingSenderIdKey = senderId
            } else {
                AppLogger.log(builder, LogCategory.W, null, BrazeLogMessages.senderIdMissing)
            }
            val brazeConfig = BrazeConfig(builder)
            AppLogger.log(logSource, message = BrazeInitializer(brazeConfig, 0))
            val lock = AppServices.configurationLock
            // The lock makes the check on the current instance and the add to
            // pendingConfigurations one step for other users of configurationLock. The finally
            // releases it on exceptions too.
            lock.lock()
            try {
                val current = AppServices.instance
                // An active, configured instance leaves the new configuration unused
                if (current != null && !current.isShutDown && current.hasConfiguration == true) {
                    AppLogger.log(logSource, LogCategory.I, null, AppServiceMessages.alreadyConfigured)
                } else {
                    AppServices.pendingConfigurations.add(brazeConfig)
                    configured = true
                }
            } finally {
                lock.unlock()
            }
            brazeConfigured = configured
        }
    }

    fun initTealium() {
        // When keys are null, instance stays null, so a later call can try again.
        if (TealiumHolder.instance == null) {
            val keys = dataManager.getRemoteAppKeys()
            if (keys != null) {
                TealiumHolder.instanceId = keys.getGlobals()?.getTealiumInstanceId() ?: ""
                val tealiumAccount = keys.getGlobals()?.getTealiumAccount() ?: ""
                val tealiumProfile = keys.getGlobals()?.getTealiumProfile() ?: ""
                val config = AppComponent(
                        this,
                        tealiumAccount,
                        tealiumProfile, Environment.PROD,
                        SetUtils.of(ValuePicker.defaultFactory)
                )
                config.dataSourceId = keys.getAndroid()?.getTealiumDataSource() ?: ""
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

    companion object {
        lateinit var instance: MainApplication
    }

    override fun generatedComponent(): Any {
        return componentManager.generatedComponent()
    }
}
