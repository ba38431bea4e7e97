/*
 * Stores ArcGIS credentials in an encrypted SharedPreferences file, one preference per entry, with
 * the key's JSON as the preference name and the credential's JSON as the value. Instances come
 * only from create(), whose init reads the application context from ArcGISEnvironment. The
 * preferences are opened lazily on first use, so the master key and the file are only touched
 * then. getCredentials rebuilds entries by parsing both JSON strings back.
 */
package com.sytenix.httpcore.authentication

import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys

import android.content.Context
import android.content.SharedPreferences

import com.sytenix.ArcGISEnvironment
import com.sytenix.checkApplicationContext

/**
 * A [PersistentArcGISCredentialStore] implementation which stores a [ArcGISCredential] associated with a [ArcGISCredentialStore.Key]
 * in an encrypted [SharedPreferences].
 */
public class EncryptedPersistentArcGISCredentialStore private constructor() : PersistentArcGISCredentialStore {

    /**
     * This is set in init. It is lateinit because the lazy preferences read it only on first
     * access.
     */
    private lateinit var applicationContext: Context

    /**
     * Encrypted SharedPreferences with name "com.sytenix.authentication.arcgiscredentials".
     */
    private val encryptedSharedPreferences: SharedPreferences by lazy {
        // getOrCreate returns the alias of a Keystore key, creating it the first time. Later calls
        // get the same key, so the file can still be decrypted.
        val masterKeyAlias = MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC)
        // Names are encrypted deterministically (AES256-SIV), so equal key JSON maps to the same
        // stored name, which lets putString overwrite and remove find the entry.
        EncryptedSharedPreferences.create(
            "com.sytenix.authentication.arcgiscredentials",
            masterKeyAlias,
            applicationContext,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )
    }

    companion object {
        public fun create(): EncryptedPersistentArcGISCredentialStore {
            return EncryptedPersistentArcGISCredentialStore()
        }
    }

    init {
        checkApplicationContext(ArcGISEnvironment)
        // If the context is still null here, the !! throws and construction fails.
        applicationContext = ArcGISEnvironment.applicationContext!!
    }

    override suspend fun add(entry: PersistentArcGISCredentialStore.Entry) {
        with(encryptedSharedPreferences.edit()) {
            // An entry whose key JSON equals an existing one replaces that credential rather than
            // adding a second.
            putString(entry.key.toJson(), entry.credential.toJson())
            // apply() updates the in-memory map at once and writes to disk asynchronously, so the
            // write may not be on disk when add returns.
            apply()
        }
    }

    override suspend fun getCredentials(): List<PersistentArcGISCredentialStore.Entry> {
        val credentials = mutableListOf<PersistentArcGISCredentialStore.Entry>()

        with(encryptedSharedPreferences.all.entries) {
            forEach {
                // If either parse yields null, the entry is skipped silently and stays in the
                // file.
                val key = ArcGISCredentialStore.Key.fromJsonOrNull(it.key)
                // The cast holds for values this class writes with putString. Any other value type
                // would throw ClassCastException.
                val arcgisCredential = ArcGISCredential.fromJsonOrNull(it.value as String)
                if (key != null && arcgisCredential != null) {
                    credentials.add(
                        PersistentArcGISCredentialStore.Entry(
                            key,
                            arcgisCredential
                        )
                    )
                }
            }
        }

        return credentials
    }

    override suspend fun remove(entry: PersistentArcGISCredentialStore.Entry) {
        with(encryptedSharedPreferences.edit()) {
            // Matching is by key JSON alone. The credential in entry is ignored.
            remove(entry.key.toJson())
            apply()
        }
    }

    override suspend fun removeAll() {
        with(encryptedSharedPreferences.edit()) {
            clear()
            apply()
        }
    }

    override suspend fun update(entry: PersistentArcGISCredentialStore.Entry) {
        // This works because putString replaces any value for the same key JSON. Updating a key
        // that is not stored inserts it.
        add(entry)
    }
}
