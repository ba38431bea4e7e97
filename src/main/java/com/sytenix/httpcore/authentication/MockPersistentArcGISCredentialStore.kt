package com.sytenix.httpcore.authentication

import kotlinx.coroutines.CompletableDeferred

/**
 * An in-memory [PersistentArcGISCredentialStore] implementation.
 */
public class MockPersistentArcGISCredentialStore(
    public val credentials: MutableMap<ArcGISCredentialStore.Key, ArcGISCredential> = mutableMapOf()
) : PersistentArcGISCredentialStore {

    /**
     * Each operation has its own signal, so awaiting one is not released by another.
     */
    private val deferredAdd = CompletableDeferred<Unit>()
    private val deferredRemove = CompletableDeferred<Unit>()
    private val deferredUpdate = CompletableDeferred<Unit>()
    private val deferredRemoveAll = CompletableDeferred<Unit>()

    override suspend fun getCredentials(): List<PersistentArcGISCredentialStore.Entry> {
        return credentials.map { PersistentArcGISCredentialStore.Entry(it.key, it.value) }
    }

    override suspend fun add(entry: PersistentArcGISCredentialStore.Entry) {
        // This is the same map write as update; the two differ only in which signal they fire.
        // Writing straight to credentials fires none.
        credentials[entry.key] = entry.credential
        deferredAdd.complete(Unit)
    }

    override suspend fun remove(entry: PersistentArcGISCredentialStore.Entry) {
        // Removing an absent key still fires the remove signal.
        credentials.remove(entry.key)
        deferredRemove.complete(Unit)
    }

    override suspend fun removeAll() {
        // Fires its signal even when the map was already empty.
        credentials.clear()
        deferredRemoveAll.complete(Unit)
    }

    override suspend fun update(entry: PersistentArcGISCredentialStore.Entry) {
        credentials[entry.key] = entry.credential
        deferredUpdate.complete(Unit)
    }

    /**
     * Waits until the credential is added to the store.
     */
    public suspend fun awaitAdd() {
        deferredAdd.await()
    }

    /**
     * Waits until the credential is removed from the store.
     */
    public suspend fun awaitRemove() {
        deferredRemove.await()
    }

    /**
     * Waits until all credentials are removed from the store.
     */
    public suspend fun awaitRemoveAll() {
        deferredRemoveAll.await()
    }

    /**
     * Waits until credential is updated in the store.
     */
    public suspend fun awaitUpdate() {
        deferredUpdate.await()
    }
}
