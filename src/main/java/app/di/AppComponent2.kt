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
import dagger.hilt.android.internal.managers.d_2
import io.realm.kotlin.Realm
import java.security.KeyStore
import java.security.SecureRandom
import javax.crypto.KeyGenerator

class AppComponent2(val contextHolder: A3.f_2) :
    ActivityMarker,
    RealmKeyHolder,
    RealmCallback,
    RealmListener,
    l7.a_2,
    d_2,
    p7.a_2 {

    val self: AppComponent2 get() = this

    val keyStoreProvider: t7.a_2<Any> = ScopedProviders.create(this, 2)
    val cipherKeyProvider: t7.a_2<Any> = ScopedProviders.create(this, 4)
    val encryptionService: t7.a_2<Any> = ScopedProviders.create(this, 5)
    val utilities: t7.a_2<Any> = ScopedProviders.create(this, 3)
    val dataManager: t7.a_2<Any> = ScopedProviders.create(this, 1)
    val apiService: t7.a_2<Any> = ScopedProviders.create(this, 7)
    val sessionService: t7.a_2<Any> = ScopedProviders.create(this, 6)
    val workManager: t7.a_2<Any> = ScopedProviders.create(this, 10)
    val dataSyncService: t7.a_2<Any> = ScopedProviders.create(this, 9)
    val gameCheckService: t7.a_2<Any> = ScopedProviders.create(this, 8)
    val gameService: t7.a_2<Any> = ScopedProviders.create(this, 11)
    /**
     * These four helpers bypass ScopedProviders. They wrap ServiceFactory directly with kind 1 and
     * variants 0, 12, 13 and 14, the worker factories.
     */
    val helperOne: t7.a_2<Any> =
        q7.b_2.a(ServiceFactory(this, 0, 1))
    val helperTwo: t7.a_2<Any> =
        q7.b_2.a(ServiceFactory(this, 12, 1))
    val helperThree: t7.a_2<Any> =
        q7.b_2.a(ServiceFactory(this, 13, 1))
    val helperFour: t7.a_2<Any> =
        q7.b_2.a(ServiceFactory(this, 14, 1))
    val rackspaceService: t7.a_2<Any> = ScopedProviders.create(this, 16)
    val locationService: t7.a_2<Any> = ScopedProviders.create(this, 15)
    val offlineMapsService: t7.a_2<Any> = ScopedProviders.create(this, 17)
    val mapService: t7.a_2<Any> = ScopedProviders.create(this, 18)
    val trackingService: t7.a_2<Any> = ScopedProviders.create(this, 19)
    val notificationService: t7.a_2<Any> = ScopedProviders.create(this, 20)
    val preferencesService: t7.a_2<Any> = ScopedProviders.create(this, 22)
    val keyStoreService: t7.a_2<Any> = ScopedProviders.create(this, 21)
    val tripService: t7.a_2<Any> = ScopedProviders.create(this, 23)
    val syncTaskService: t7.a_2<Any> = ScopedProviders.create(this, 24)
    val geocoderService: t7.a_2<Any> = ScopedProviders.create(this, 25)

    fun appUtilities(): AppUtilities {
        return utilities.get() as AppUtilities
    }

    /**
     * The key is looked up in this order: the wrapped key via unwrapRealmKey, then the "realmKey"
     * keystore alias, then a freshly generated key. Both fallbacks store the key again through
     * storeRealmKey.
     */
    fun openRealm(): RealmManager {
        val context = contextHolder.c
        M9.a_2.f(context)
        val keyStore = keyStoreProvider.get() as KeyStore
        var realmKey: ByteArray? = null
        try {
            realmKey = RealmKeyManager.unwrapRealmKey(context, keyStore)
        } catch (e: Exception) {
            // Logging happens only when MainApplication has an instance, and it builds a throwaway
            // DataManager just to read shouldLogData.
            if (MainApplication.hasInstance()) {
                val application = MainApplication.instance
                if (DataManager(application).shouldLogData()) {
                    Log.e("Realm", "Failed to get key from shared preferences (NEW METHOD)")
                }
            }
            // Fall back to the key kept in the keystore, else generate a new one
            try {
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
            if (realmKey != null) {
                // A key recovered from the alias is stored again after the old
                // "realmDecryptionKey" preference entry is removed.
                context.getSharedPreferences("realmKey", Context.MODE_PRIVATE)
                    .edit().remove("realmDecryptionKey").apply()
                RealmKeyManager.storeRealmKey(context, keyStore, realmKey)
            } else {
                val keyGenerator = KeyGenerator.getInstance("AES")
                keyGenerator.init(256, SecureRandom.getInstanceStrong())
                val encKey = keyGenerator.generateKey().encoded
                keyGenerator.init(256, SecureRandom.getInstanceStrong())
                val encIV = keyGenerator.generateKey().encoded
                // Two 256-bit AES keys give 32 + 32 = 64 bytes, the key length Realm requires for
                // encryption. If an encrypted file already exists, this new key cannot open it, so
                // the open below fails and the files are wiped.
                realmKey = encKey + encIV
                RealmKeyManager.storeRealmKey(context, keyStore, realmKey)
            }
        }
        val realm: Realm = try {
            RealmKeyManager.openRealm(context, realmKey)
        } catch (e3: Exception) {
            if (MainApplication.hasInstance()) {
                val application = MainApplication.instance
                if (DataManager(application).shouldLogData()) {
                    Log.e("Realm", "Failed to open realm, creating new realm")
                }
            }
            // After a failed open, the database file, its lock and note files, and the management
            // directory are deleted, and the open is retried once with the same key. All stored
            // data is lost, and a second failure propagates to the caller.
            context.deleteFile("${context.packageName}.realm")
            context.deleteFile("${context.packageName}.realm.lock")
            context.deleteFile("${context.packageName}.realm.note")
            val dir = context.getDir("${context.packageName}.realm.management", Context.MODE_PRIVATE)
            dir.deleteRecursively()
            RealmKeyManager.openRealm(context, realmKey)
        }
        M9.a_2.f(realm)
        return RealmManager(realm)
    }
}
