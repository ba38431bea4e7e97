/*
 * Stores network credentials in an encrypted SharedPreferences file of its own, using the same
 * scheme as the ArcGIS store. Each preference name is a key's JSON and each value is a
 * credential's JSON. The context comes from ArcGISEnvironment when the store is constructed. The
 * file is opened lazily, and writes go through apply(). There is no update override here.
 */
package com.sytenix.httpcore.authentication

import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys

import android.content.Context
import android.content.SharedPreferences

import com.sytenix.ArcGISEnvironment
import com.sytenix.checkApplicationContext

/**
 * A [PersistentNetworkCredentialStore] implementation which stores a list of [NetworkCredential] associated with a [NetworkCredentialStore.Key].
 * using encrypted [SharedPreferences].
 */
public class EncryptedPersistentNetworkCredentialStore private constructor() : PersistentNetworkCredentialStore {

    /**
     * This is read only when the lazy preferences are first opened, after init has set it.
     */
    private lateinit var applicationContext: Context
    private val encryptedSharedPreferences: SharedPreferences by lazy {
        val masterKeyAlias = MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC)
        // The file name differs from the ArcGIS store's, so clearing one store leaves the other
        // intact.
        EncryptedSharedPreferences.create(
            "com.sytenix.authentication.networkcredentials",
            masterKeyAlias,
            applicationContext,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )
    }

    companion object {
        public fun create(): EncryptedPersistentNetworkCredentialStore {
            return EncryptedPersistentNetworkCredentialStore()
        }
    }

    init {
        checkApplicationContext(ArcGISEnvironment)
        // A null context makes the !! throw during construction.
        applicationContext = ArcGISEnvironment.applicationContext!!
    }

    override suspend fun add(entry: PersistentNetworkCredentialStore.Entry) {
        with(encryptedSharedPreferences.edit()) {
            // Putting the same key JSON again overwrites the earlier credential.
            putString(entry.key.toJson(), entry.credential.toJson())
            apply()
        }
    }

    override suspend fun getCredentials(): List<PersistentNetworkCredentialStore.Entry> {
        val credentials = mutableListOf<PersistentNetworkCredentialStore.Entry>()

        with(encryptedSharedPreferences.all.entries) {
            forEach {
                val key = NetworkCredentialStore.Key.fromJsonOrNull(it.key)
                // The cast assumes a String value, as written by add. Entries that fail to parse
                // are left out of the result.
                val networkCredential = NetworkCredential.fromJsonOrNull(it.value as String)
                if (key != null && networkCredential != null) {
                    credentials.add(
                        PersistentNetworkCredentialStore.Entry(
                            key,
                            networkCredential
                        )
                    )
                }
            }
        }

        return credentials
    }

    override suspend fun remove(entry: PersistentNetworkCredentialStore.Entry) {
        with(encryptedSharedPreferences.edit()) {
            // Only the key is used to find the entry to remove.
            remove(entry.key.toJson())
            apply()
        }
    }

    override suspend fun removeAll() {
        with(encryptedSharedPreferences.edit()) {
            // clear() empties this file only, then apply() persists the change asynchronously.
            clear()
            apply()
        }
    }
}
