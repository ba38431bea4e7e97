package com.sytenix.httpcore.authentication

/**
 * An interface to store and manage [NetworkCredential] instances for persistent storage.
 *
 * @see PersistentArcGISCredentialStore
 */
public interface PersistentNetworkCredentialStore {

    /**
     * Represents an entry in the credential store.
     *
     * @property key The [NetworkCredentialStore.Key] the [credential] is stored under.
     * @property credential The stored [NetworkCredential], for example a [PasswordCredential].
     */
    public data class Entry(
        val key: NetworkCredentialStore.Key,
        val credential: NetworkCredential
    )

    /**
     * Adds a Credential.
     *
     * @param entry The Entry to be added.
     */
    public suspend fun add(entry: Entry)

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
