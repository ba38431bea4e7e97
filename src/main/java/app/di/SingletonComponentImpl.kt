/*
 * Holds the application's singleton bindings as Provider fields and exposes some of them through
 * entry-point methods for code that Hilt does not inject. ServiceFactory casts this component back
 * out of its delegate and reads contextHolder, these provider fields and openRealm to wire each
 * service it creates. openRealm recovers or generates the Realm encryption key through
 * RealmKeyManager and opens the database, deleting the realm files when opening fails.
 * retainedComponentBuilder is where each activity's component chain starts from this singleton.
 */
package app.di

import android.content.Context
import android.util.Log
import app.inject.ScopedProviders
import app.migration.RealmCallback
import app.migration.RealmKeyHolder
import app.migration.RealmKeyManager
import app.migration.RealmListener
import com.talderix.gooutdoors.MainApplication
import com.talderix.gooutdoors.services.DataManager
import com.talderix.gooutdoors.services.RealmManager
import com.talderix.gooutdoors.utilities.AppUtilities
import app.inject.DoubleCheckedProvider
import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponent
import dagger.internal.Preconditions
import javax.inject.Provider
import io.realm.kotlin.Realm
import java.security.KeyStore
import java.security.SecureRandom
import javax.crypto.KeyGenerator

/**
 * contextHolder.c must be non-null by the time any provider or openRealm runs, because every
 * context-reading path checks it with Preconditions.checkNotNull.
 */
class SingletonComponentImpl(@JvmField val contextHolder: ContextHolder) :
    ActivityMarker,
    RealmKeyHolder,
    RealmCallback,
    RealmListener,
    UtilitiesEntryPoint,
    di.DataManagerEntryPoint,
    di.EncryptionServiceEntryPoint,
    di.UtilitiesEntryPoint,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
    FragmentGetContextFix.FragmentGetContextFixEntryPoint,
    GeneratedComponent {

    val self: SingletonComponentImpl get() = this

    /**
     * Kotlin initialises these properties top to bottom, so the alias fields further down, which
     * copy these references, must stay after them or they would capture null.
     */
    @JvmField val keyStoreProvider: Provider<Any> = ScopedProviders.create(this, 2)
    @JvmField val cipherKeyProvider: Provider<Any> = ScopedProviders.create(this, 4)
    @JvmField val encryptionService: Provider<Any> = ScopedProviders.create(this, 5)
    @JvmField val utilities: Provider<Any> = ScopedProviders.create(this, 3)
    @JvmField val dataManager: Provider<Any> = ScopedProviders.create(this, 1)
    @JvmField val apiService: Provider<Any> = ScopedProviders.create(this, 7)
    @JvmField val sessionService: Provider<Any> = ScopedProviders.create(this, 6)
    @JvmField val workManager: Provider<Any> = ScopedProviders.create(this, 10)
    @JvmField val dataSyncService: Provider<Any> = ScopedProviders.create(this, 9)
    @JvmField val gameCheckService: Provider<Any> = ScopedProviders.create(this, 8)
    @JvmField val gameService: Provider<Any> = ScopedProviders.create(this, 11)
    /**
     * These four call ServiceFactory directly with kind 1: variant 0 gives
     * ApiWorkerFactory(factory, 0), 12 gives SyncWorkerFactory(0), 13 gives
     * ApiWorkerFactory(factory, 1) and 14 gives SyncWorkerFactory(1); the cast back to
     * Provider<Any> is unchecked.
     */
    @JvmField val apiWorkerProvider: Provider<Any> =
        DoubleCheckedProvider.wrap(ServiceFactory(this, 0, 1)) as Provider<Any>
    @JvmField val offlineGeoDatabaseSyncWorkerProvider: Provider<Any> =
        DoubleCheckedProvider.wrap(ServiceFactory(this, 12, 1)) as Provider<Any>
    @JvmField val offlineJobWorkerProvider: Provider<Any> =
        DoubleCheckedProvider.wrap(ServiceFactory(this, 13, 1)) as Provider<Any>
    @JvmField val offlineSyncJobWorkerProvider: Provider<Any> =
        DoubleCheckedProvider.wrap(ServiceFactory(this, 14, 1)) as Provider<Any>
    @JvmField val rackspaceService: Provider<Any> = ScopedProviders.create(this, 16)
    @JvmField val locationService: Provider<Any> = ScopedProviders.create(this, 15)
    @JvmField val offlineMapsService: Provider<Any> = ScopedProviders.create(this, 17)
    @JvmField val mapService: Provider<Any> = ScopedProviders.create(this, 18)
    @JvmField val trackingService: Provider<Any> = ScopedProviders.create(this, 19)
    @JvmField val notificationService: Provider<Any> = ScopedProviders.create(this, 20)
    @JvmField val preferencesService: Provider<Any> = ScopedProviders.create(this, 22)
    @JvmField val keyStoreService: Provider<Any> = ScopedProviders.create(this, 21)
    @JvmField val tripService: Provider<Any> = ScopedProviders.create(this, 23)
    @JvmField val syncTaskService: Provider<Any> = ScopedProviders.create(this, 24)
    @JvmField val geocoderService: Provider<Any> = ScopedProviders.create(this, 25)

    // The same bindings under the names that the application, workers, fragments and views use.
    @JvmField val dataManagerProvider: Provider<Any> = dataManager
    @JvmField val apiServiceProvider: Provider<Any> = apiService
    @JvmField val encryptionServiceProvider: Provider<Any> = encryptionService
    @JvmField val dataSyncServiceProvider: Provider<Any> = dataSyncService
    @JvmField val gameCheckServiceProvider: Provider<Any> = gameCheckService
    @JvmField val appUtilitiesProvider: Provider<Any> = utilities
    /**
     * Both customerLicenseService names, both offlineWmaSyncService names and both
     * keyDateRepository names point at one provider object each, so anything fetched through
     * either name of a pair comes from the same provider.
     */
    @JvmField val customerLicenseService: Provider<Any> = sessionService
    @JvmField val customerLicenseServiceProvider: Provider<Any> = sessionService
    @JvmField val offlineWmaSyncService: Provider<Any> = gameService
    @JvmField val offlineWmaSyncServiceProvider: Provider<Any> = gameService
    @JvmField val biometricPromptHelperProvider: Provider<Any> = trackingService
    @JvmField val keyDateRepository: Provider<Any> = notificationService
    @JvmField val keyDateRepositoryProvider: Provider<Any> = notificationService

    /**
     * Casts whatever the utilities provider yields, so a non-AppUtilities result throws
     * ClassCastException here.
     */
    override fun appUtilities(): AppUtilities {
        return utilities.get() as AppUtilities
    }

    /**
     * getUtilities and utilities() both delegate to appUtilities, so all three return what the
     * same provider yields.
     */
    fun getUtilities(): AppUtilities = appUtilities()

    // The services the views that Hilt does not inject take from the application (di entry points).
    override fun dataManager(): DataManager = dataManager.get() as DataManager

    /**
     * Serves the encryption service entry point from the same encryptionService provider that
     * ServiceFactory injects into other services.
     */
    override fun encryptionService(): com.talderix.gooutdoors.services.EncryptionService =
        encryptionService.get() as com.talderix.gooutdoors.services.EncryptionService

    override fun utilities(): AppUtilities = appUtilities()

    /** Each activity's retained component, which then builds the activity's own component. */
    /** No module binds the flag, so fragments keep Hilt's getContext fix. */
    override fun getDisableFragmentGetContextFix(): Set<Boolean> = emptySet()

    /**
     * A new builder object is created on each call. savedStateHandleHolder does not keep the
     * holder and returns the same builder for chaining, and build passes this singleton component
     * to ActivityComponent.
     */
    override fun retainedComponentBuilder(): ActivityRetainedComponentBuilder =
        object : ActivityRetainedComponentBuilder {
            override fun savedStateHandleHolder(holder: SavedStateHandleHolder): ActivityRetainedComponentBuilder = this
            override fun build(): ActivityRetainedComponent = ActivityComponent(this@SingletonComponentImpl)
        }

    /**
     * The key is looked up in this order: the wrapped key via unwrapRealmKey, then the "realmKey"
     * keystore alias, then a freshly generated key. Both fallbacks store the key again through
     * storeRealmKey. One caller at a time, so callers on other threads (workers) find the key the
     * first one stored instead of each making its own.
     */
    @Synchronized
    fun openRealm(): RealmManager {
        // The context is checked before the keystore is touched, so a null context fails with
        // NullPointerException before any key work starts.
        val context = contextHolder.c
        Preconditions.checkNotNull(context)
        val keyStore = keyStoreProvider.get() as KeyStore
        var realmKey: ByteArray? = null
        try {
            // When this call succeeds the whole fallback block is skipped, so nothing is re-stored
            // and the key goes straight to opening the realm.
            realmKey = RealmKeyManager.unwrapRealmKey(context, keyStore)
        } catch (e: Exception) {
            // Logging happens only when MainApplication already has an instance and a DataManager
            // built from it allows logging; the exception itself is never logged.
            if (MainApplication.hasInstance()) {
                val application = MainApplication.instance
                if (DataManager(application).shouldLogData()) {
                    Log.e("Realm", "Failed to get key from shared preferences (NEW METHOD)")
                }
            }
            // Fall back to the key kept in the keystore, else generate a new one
            try {
                // If the alias is absent, or loadRealmKey throws and the catch below swallows it,
                // realmKey stays null and a new key is generated.
                if (keyStore.containsAlias("realmKey")) {
                    realmKey = RealmKeyManager.loadRealmKey(context, keyStore)
                }
            } catch (e2: Exception) {
                if (MainApplication.hasInstance()) {
                    val application = MainApplication.instance
                    if (DataManager(application).shouldLogData()) {
                        Log.e("Realm", "Failed to get key from keystore (ORIGINAL METHOD)")
                    }
                }
            }
            // A key recovered from the keystore is written back through storeRealmKey after the
            // "realmDecryptionKey" entry is removed from the "realmKey" preferences file; apply()
            // performs that removal asynchronously.
            if (realmKey != null) {
                context.getSharedPreferences("realmKey", Context.MODE_PRIVATE)
                    .edit().remove("realmDecryptionKey").apply()
                RealmKeyManager.storeRealmKey(context, keyStore, realmKey)
            } else {
                // Two 256-bit AES keys of 32 bytes each are concatenated, 32 + 32 = 64 bytes, the
                // length Realm requires for an encryption key.
                val keyGenerator = KeyGenerator.getInstance("AES")
                keyGenerator.init(256, SecureRandom.getInstanceStrong())
                val encKey = keyGenerator.generateKey().encoded
                keyGenerator.init(256, SecureRandom.getInstanceStrong())
                val encIV = keyGenerator.generateKey().encoded
                realmKey = encKey + encIV
                RealmKeyManager.storeRealmKey(context, keyStore, realmKey)
            }
        }
        // Any exception from RealmKeyManager.openRealm, whatever its cause, deletes the realm
        // files and all data in them, then retries once with the same key; if the retry throws,
        // the exception leaves openRealm.
        val realm: Realm = try {
            RealmKeyManager.openRealm(context, realmKey)
        } catch (e3: Exception) {
            if (MainApplication.hasInstance()) {
                val application = MainApplication.instance
                if (DataManager(application).shouldLogData()) {
                    Log.e("Realm", "Failed to open realm, creating new realm")
                }
            }
            // deleteFile resolves these names inside the app's private files directory and returns
            // false, without throwing, for a file that does not exist.
            context.deleteFile("${context.packageName}.realm")
            context.deleteFile("${context.packageName}.realm.lock")
            context.deleteFile("${context.packageName}.realm.note")
            // getDir creates the directory if it is absent and prefixes its name with "app_", and
            // deleteRecursively then removes it together with its contents.
            val dir = context.getDir("${context.packageName}.realm.management", Context.MODE_PRIVATE)
            dir.deleteRecursively()
            RealmKeyManager.openRealm(context, realmKey)
        }
        Preconditions.checkNotNull(realm)
        // Every call wraps the opened Realm in a new RealmManager; nothing here caches the result
        // between calls.
        return RealmManager(realm)
    }
}
