package com.sytenix.httpcore.authentication

/**
 * An interface to store and manage [ArcGISCredential] instances for persistent storage.
 * @see PersistentNetworkCredentialStore
 */
public interface PersistentArcGISCredentialStore {

    /**
     * Represents an entry in the credential store.
     *
     * @property key The [ArcGISCredentialStore.Key] the [credential] is stored under.
     * @property credential The stored [ArcGISCredential].
     */
    public data class Entry(
        val key: ArcGISCredentialStore.Key,
        val credential: ArcGISCredential
    )

    /**
     * Adds a Credential.
     *
     * @param entry The Entry to be added.
     */
    public suspend fun add(entry: Entry)

    /**
     * Updates a Credential.
     *
     * @param entry The Entry to be updated.
     */
    public suspend fun update(entry: Entry)

    /**
     * Removes a Credential.
     *
     * @param entry The Entry to be removed.
     */
    public suspend fun remove(entry: Entry)

    /**
     * Returns a [List] of all [Entry].
     *
     * @return Returns all the stored [Entry] instances.
     */
    public suspend fun getCredentials(): List<Entry>

    /**
     * Removes all the [Entry]
     */
    public suspend fun removeAll()
}
