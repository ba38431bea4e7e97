/*
 * Keeps network credentials in a map that is passed in or starts empty. After each add, remove or
 * removeAll, the new map size is published to that operation's StateFlow so tests can wait on it.
 * All three flows start at the initial size.
 */
package com.sytenix.httpcore.authentication

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * An in-memory [PersistentNetworkCredentialStore] implementation.
 */
public class MockPersistentNetworkCredentialStore(
    public val credentials: MutableMap<NetworkCredentialStore.Key, NetworkCredential> = mutableMapOf()
) : PersistentNetworkCredentialStore {

    /**
     * Flow to collect network credential add operations.
     */
    public val credentialAdded: MutableStateFlow<Int> = MutableStateFlow(credentials.size)

    /**
     * Flow to collect network credential remove operations.
     */
    public val credentialRemoved: MutableStateFlow<Int> = MutableStateFlow(credentials.size)

    /**
     * Flow to collect network credential removeAll operations.
     */
    public val allCredentialsRemoved: MutableStateFlow<Int> = MutableStateFlow(credentials.size)

    override suspend fun getCredentials(): List<PersistentNetworkCredentialStore.Entry> {
        return credentials.map { PersistentNetworkCredentialStore.Entry(it.key, it.value) }
    }

    override suspend fun add(entry: PersistentNetworkCredentialStore.Entry) {
        credentials[entry.key] = entry.credential
        // Overwriting an existing key keeps the size unchanged (for example 2 to 2). StateFlow
        // does not emit an equal value, so collectors see nothing new.
        credentialAdded.value = credentials.size
    }

    override suspend fun remove(entry: PersistentNetworkCredentialStore.Entry) {
        credentials.remove(entry.key)
        // Removing a key that is absent leaves the size unchanged, so no new value is emitted.
        credentialRemoved.value = credentials.size
    }

    override suspend fun removeAll() {
        credentials.clear()
        // This is always 0. If the flow already held 0, for example when the store started empty,
        // collectors get no new emission.
        allCredentialsRemoved.value = credentials.size
    }
}
