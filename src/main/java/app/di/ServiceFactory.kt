/*
 * Builds the objects of the dependency graph from two integer selectors, acting as a
 * javax.inject.Provider whose get() runs its branch again on every call. For kinds other than 0
 * each branch reads the application context from the component's contextHolder, creates the
 * object, then fills its fields from the component's other providers and from openRealm, so asking
 * for one service can build several others first. Kind 0 only hands this factory to wrapper
 * classes. The constructor order is delegate, variant, kind, so ServiceFactory(this, 12, 1) means
 * kind 1, variant 12, which returns SyncWorkerFactory(0).
 */
package app.di

import android.location.Geocoder
import offlinemap.TrialDao
import com.talderix.gooutdoors.database.AppDatabase
import com.talderix.gooutdoors.services.ApiDataMembersInjector
import com.talderix.gooutdoors.services.ApiService
import com.talderix.gooutdoors.services.ApiServiceFactory
import com.talderix.gooutdoors.services.ApiServiceMembersInjector
import com.talderix.gooutdoors.services.AppVersionManagerFactory
import com.talderix.gooutdoors.services.AppVersionManagerMembersInjector
import com.talderix.gooutdoors.services.AuthManagerFactory
import com.talderix.gooutdoors.services.AuthManagerMembersInjector
import com.talderix.gooutdoors.services.CheckInManagerFactory
import com.talderix.gooutdoors.services.CheckInManagerMembersInjector
import com.talderix.gooutdoors.services.CustomerSyncServiceFactory
import com.talderix.gooutdoors.services.CustomerSyncServiceMembersInjector
import com.talderix.gooutdoors.services.DataManager
import com.talderix.gooutdoors.services.DataManagerFactory
import com.talderix.gooutdoors.services.DataManagerMembersInjector
import com.talderix.gooutdoors.services.DataServiceFactory
import com.talderix.gooutdoors.services.DataSyncManagerFactory
import com.talderix.gooutdoors.services.DataSyncManagerMembersInjector
import com.talderix.gooutdoors.services.DataSyncService
import com.talderix.gooutdoors.services.EncryptedDataServiceFactory
import com.talderix.gooutdoors.services.EncryptedDataServiceMembersInjector
import com.talderix.gooutdoors.services.EncryptionService
import com.talderix.gooutdoors.services.EncryptionServiceFactory
import com.talderix.gooutdoors.services.ServiceMembersInjector
import com.talderix.gooutdoors.services.GameCheckService
import com.talderix.gooutdoors.services.HarvestSyncServiceFactory
import com.talderix.gooutdoors.services.HarvestSyncServiceMembersInjector
import com.talderix.gooutdoors.services.RackspaceMembersInjector
import com.talderix.gooutdoors.services.RackspaceService
import com.talderix.gooutdoors.services.RackspaceServiceFactory
import com.talderix.gooutdoors.services.SolarLunarManagerFactory
import com.talderix.gooutdoors.services.SolarLunarManagerMembersInjector
import com.talderix.gooutdoors.utilities.AppUtilities
import com.talderix.gooutdoors.utilities.CameraGalleryPicker
import com.talderix.gooutdoors.utilities.HarvestSubmissionHelper
import com.talderix.gooutdoors.utilities.UriFileUtils
import dagger.internal.Preconditions
import java.security.KeyStore
import javax.inject.Provider

/**
 * delegate is held as Any; the kind 0 branch never reads it, and only the other kinds cast it.
 */
class ServiceFactory(
    val delegate: Any,
    val variant: Int,
    val kind: Int,
) : Provider<Any> {

    // kind picks the component whose bindings are built, variant picks the binding
    override fun get(): Any {
        // Read once into a local that shadows the property; both when blocks below switch on this
        // value.
        val variant = this.variant
        when (kind) {
            // Worked case: ServiceFactory(x, 3, 0) returns ScopedProviderF(this), passing this
            // factory and not delegate; a variant above 10 or below 0 throws AssertionError
            // carrying that variant.
            0 -> {
                return when (variant) {
                    0 -> ScopedProviderC(this)
                    1 -> ScopedProviderD(this)
                    2 -> ScopedProviderE(this)
                    3 -> ScopedProviderF(this)
                    4 -> ScopedProviderG(this)
                    5 -> ScopedProviderH(this)
                    6 -> ScopedProviderI(this)
                    7 -> ScopedProviderJ(this)
                    8 -> ScopedProviderK(this)
                    9 -> ScopedProviderL(this)
                    10 -> ScopedProviderM(this)
                    else -> throw AssertionError(variant)
                }
            }
            else -> {
                // Any kind other than 0 needs delegate to be a SingletonComponentImpl, or this cast throws
                // ClassCastException.
                val component = delegate as SingletonComponentImpl
                // Variants 0 to 25 are valid here, and anything else, such as 26 or -1, throws
                // AssertionError with the variant. Most branches share one shape: read
                // contextHolder.c, reject null through Preconditions.checkNotNull, which throws
                // NullPointerException, create the object, then fill it from other providers.
                return when (variant) {
                    // Variants 0 and 13 both return ApiWorkerFactory with this factory and differ
                    // only in the second argument.
                    0 -> ApiWorkerFactory(this, 0)
                    1 -> {
                        val context = component.contextHolder.c
                        Preconditions.checkNotNull(context)
                        DataManagerFactory.newInstance(context).apply {
                            // openRealm returns a new RealmManager on each call, so every service
                            // built here that injects one gets its own wrapper and repeats the
                            // synchronized key lookup.
                            DataManagerMembersInjector.injectRealmManager(this, component.openRealm())
                            // Each provider result is cast to the parameter type; a provider
                            // yielding anything else throws ClassCastException while this object
                            // is only partly filled.
                            DataManagerMembersInjector.injectUtilities(this, component.utilities.get() as AppUtilities)
                            DataManagerMembersInjector.injectEncryptionService(this, component.encryptionService.get() as EncryptionService)
                        }
                    }
                    // The AndroidKeyStore provider has to be loaded before use, and load(null)
                    // does that; an unloaded KeyStore throws KeyStoreException on its first query.
                    2 -> KeyStore.getInstance("AndroidKeyStore").also { it.load(null) }
                    3 -> AppUtilities().also {
                        // The field names do not match the injected types. dialogHelper receives
                        // the TrialCheckListDao from cipherKeyProvider, and appSettings receives the
                        // EncryptionService.
                        it.dialogHelper = component.cipherKeyProvider.get() as TrialDao
                        it.appSettings = component.encryptionService.get() as EncryptionService
                    }
                    4 -> {
                        val context = component.contextHolder.c
                        Preconditions.checkNotNull(context)
                        // Returns only trialCheckListDao() and builds a new database object on
                        // each call. Variant 17 uses the same AppDatabase class with the file name
                        // "OfflineMapsDB", so the two DAOs come from separate database files.
                        androidx.room.Room.databaseBuilder(context, AppDatabase::class.java, "TrialCheckList").build().trialCheckListDao()
                    }
                    5 -> {
                        val context = component.contextHolder.c
                        Preconditions.checkNotNull(context)
                        EncryptionServiceFactory.newInstance(context).apply {
                            ServiceMembersInjector.injectRealmManager(this, component.openRealm())
                            // openRealm on the previous line also reads keyStoreProvider, so a
                            // KeyStore is requested at least twice while this one service is
                            // built.
                            ServiceMembersInjector.injectAndroidKeyStore(this, component.keyStoreProvider.get() as KeyStore)
                        }
                    }
                    6 -> {
                        val context = component.contextHolder.c
                        Preconditions.checkNotNull(context)
                        EncryptedDataServiceFactory.newInstance(context).apply {
                            // This service takes four dependencies, and the DataManager and
                            // ApiService it asks for are themselves built from further providers,
                            // so one get() here can fan out into several builds.
                            EncryptedDataServiceMembersInjector.injectDataManager(this, component.dataManager.get() as DataManager)
                            EncryptedDataServiceMembersInjector.injectApiService(this, component.apiService.get() as ApiService)
                            EncryptedDataServiceMembersInjector.injectEncryptionService(this, component.encryptionService.get() as EncryptionService)
                            EncryptedDataServiceMembersInjector.injectRealmManager(this, component.openRealm())
                        }
                    }
                    7 -> {
                        val context = component.contextHolder.c
                        Preconditions.checkNotNull(context)
                        // ApiService takes only a DataManager, while variants 6, 8, 9, 11, 16, 18,
                        // 20 and 24 inject both an ApiService and a DataManager.
                        ApiServiceFactory.newInstance(context).apply {
                            ApiServiceMembersInjector.injectDataManager(this, component.dataManager.get() as DataManager)
                        }
                    }
                    8 -> {
                        val context = component.contextHolder.c
                        Preconditions.checkNotNull(context)
                        HarvestSyncServiceFactory.newInstance(context).apply {
                            // The data sync service is injected first here, ahead of the
                            // DataManager, EncryptionService and ApiService.
                            HarvestSyncServiceMembersInjector.injectDataSyncService(this, component.dataSyncService.get() as DataSyncService)
                            HarvestSyncServiceMembersInjector.injectDataManager(this, component.dataManager.get() as DataManager)
                            HarvestSyncServiceMembersInjector.injectEncryptionService(this, component.encryptionService.get() as EncryptionService)
                            HarvestSyncServiceMembersInjector.injectApiService(this, component.apiService.get() as ApiService)
                        }
                    }
                    9 -> {
                        val context = component.contextHolder.c
                        Preconditions.checkNotNull(context)
                        DataSyncManagerFactory.newInstance(context).apply {
                            DataSyncManagerMembersInjector.injectApiService(this, component.apiService.get() as ApiService)
                            DataSyncManagerMembersInjector.injectDataManager(this, component.dataManager.get() as DataManager)
                            DataSyncManagerMembersInjector.injectEncryptionService(this, component.encryptionService.get() as EncryptionService)
                            DataSyncManagerMembersInjector.injectWorkManager(this, component.workManager.get() as androidx.work.WorkManager)
                        }
                    }
                    10 -> {
                        val context = component.contextHolder.c
                        Preconditions.checkNotNull(context)
                        // WorkManager.getInstance returns the process-wide instance rather than a
                        // new one, and throws IllegalStateException when WorkManager has not been
                        // initialised.
                        androidx.work.WorkManager.getInstance(context)
                    }
                    11 -> {
                        val context = component.contextHolder.c
                        Preconditions.checkNotNull(context)
                        // The check-in manager is the widest binding here, taking five
                        // dependencies including the GameCheckService and its own RealmManager
                        // from openRealm.
                        CheckInManagerFactory.newInstance(context).apply {
                            CheckInManagerMembersInjector.injectApiService(this, component.apiService.get() as ApiService)
                            CheckInManagerMembersInjector.injectDataManager(this, component.dataManager.get() as DataManager)
                            CheckInManagerMembersInjector.injectEncryptionService(this, component.encryptionService.get() as EncryptionService)
                            CheckInManagerMembersInjector.injectGameCheckService(this, component.gameCheckService.get() as GameCheckService)
                            CheckInManagerMembersInjector.injectRealmManager(this, component.openRealm())
                        }
                    }
                    // Variants 12 and 14 read neither the context nor any provider, but the
                    // delegate cast above still runs first, so they too fail when delegate is not
                    // a SingletonComponentImpl.
                    12 -> SyncWorkerFactory(0)
                    13 -> ApiWorkerFactory(this, 1)
                    14 -> SyncWorkerFactory(1)
                    15 -> {
                        val context = component.contextHolder.c
                        Preconditions.checkNotNull(context)
                        // Each call fetches the rackspaceService provider's result, a DataManager
                        // and a new RealmManager into the newly created object.
                        RackspaceServiceFactory.newInstance(context).apply {
                            RackspaceMembersInjector.injectRackspaceService(this, component.rackspaceService.get() as RackspaceService)
                            RackspaceMembersInjector.injectDataManager(this, component.dataManager.get() as DataManager)
                            RackspaceMembersInjector.injectRealmManager(this, component.openRealm())
                        }
                    }
                    16 -> {
                        val context = component.contextHolder.c
                        Preconditions.checkNotNull(context)
                        DataServiceFactory.newInstance(context).apply {
                            ApiDataMembersInjector.injectApiService(this, component.apiService.get() as ApiService)
                            ApiDataMembersInjector.injectDataManager(this, component.dataManager.get() as DataManager)
                        }
                    }
                    17 -> {
                        val ctx = component.contextHolder.c
                        Preconditions.checkNotNull(ctx)
                        // Same pattern as variant 4, but against the "OfflineMapsDB" file and
                        // returning offlineMapDao(); a new database object is built on each call.
                        androidx.room.Room.databaseBuilder(ctx, AppDatabase::class.java, "OfflineMapsDB").build().offlineMapDao()
                    }
                    18 -> {
                        val context = component.contextHolder.c
                        Preconditions.checkNotNull(context)
                        AppVersionManagerFactory.newInstance(context).apply {
                            AppVersionManagerMembersInjector.injectApiService(this, component.apiService.get() as ApiService)
                            AppVersionManagerMembersInjector.injectRealmManager(this, component.openRealm())
                            AppVersionManagerMembersInjector.injectDataManager(this, component.dataManager.get() as DataManager)
                        }
                    }
                    19 -> {
                        val context = component.contextHolder.c
                        Preconditions.checkNotNull(context)
                        AuthManagerFactory.newInstance(context).apply {
                            AuthManagerMembersInjector.injectDataManager(this, component.dataManager.get() as DataManager)
                        }
                    }
                    // This factory call takes no context, so variant 20 skips the contextHolder
                    // read and its null check entirely.
                    20 -> CustomerSyncServiceFactory.newInstance().apply {
                        CustomerSyncServiceMembersInjector.injectApiService(this, component.apiService.get() as ApiService)
                        CustomerSyncServiceMembersInjector.injectDataManager(this, component.dataManager.get() as DataManager)
                    }
                    21 -> {
                        val context = component.contextHolder.c
                        Preconditions.checkNotNull(context)
                        CameraGalleryPicker(context).apply {
                            this.utilities = component.utilities.get() as AppUtilities
                            // fileUtils needs a UriFileUtils from preferencesService, or the cast
                            // throws ClassCastException; variant 22 is the branch that builds a
                            // UriFileUtils.
                            this.fileUtils = component.preferencesService.get() as UriFileUtils
                        }
                    }
                    22 -> {
                        val context = component.contextHolder.c
                        Preconditions.checkNotNull(context)
                        // UriFileUtils gets its context through the context property after
                        // construction rather than as a constructor argument.
                        UriFileUtils().apply { this.context = context }
                    }
                    23 -> {
                        val context = component.contextHolder.c
                        Preconditions.checkNotNull(context)
                        HarvestSubmissionHelper(context).apply {
                            this.dataManager = component.dataManager.get() as DataManager
                            component.apiService.get() as ApiService
                            // settingsService receives the GameCheckService, and utilities the
                            // AppUtilities.
                            this.settingsService = component.gameCheckService.get() as GameCheckService
                            this.utilities = component.utilities.get() as AppUtilities
                        }
                    }
                    24 -> {
                        val context = component.contextHolder.c
                        Preconditions.checkNotNull(context)
                        SolarLunarManagerFactory.newInstance(context).apply {
                            SolarLunarManagerMembersInjector.injectDataManager(this, component.dataManager.get() as DataManager)
                            SolarLunarManagerMembersInjector.injectApiService(this, component.apiService.get() as ApiService)
                        }
                    }
                    25 -> {
                        val context = component.contextHolder.c
                        Preconditions.checkNotNull(context)
                        // Creates a new Geocoder for the application context on every call; this
                        // constructor uses the default locale.
                        Geocoder(context)
                    }
                    else -> throw AssertionError(variant)
                }
            }
        }
    }
}
