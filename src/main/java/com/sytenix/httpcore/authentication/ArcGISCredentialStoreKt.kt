/*
 * Maps a credential to a credential store key, and replays a store change event onto a persistent
 * credential store. The update function branches on the event's action kind. It wraps the action's
 * key and credential in an Entry and passes that to the matching add, update or remove call, or
 * calls removeAll when all credentials are removed.
 */
@file:JvmName("ArcGISCredentialStoreKt")

package com.sytenix.httpcore.authentication

/**
 * Creates a [ArcGISCredentialStore.Key] using the optional [url] or else defaults to using the serverContext from
 * the [ArcGISCredential] as the key on the credential store.
 */
public fun ArcGISCredential.createKey(url: String? = null): ArcGISCredentialStore.Key {
    // A null url and an empty url both fall back to the server context, so createKey("") gives a
    // ServerContext key.
    return if (url.isNullOrEmpty()) ArcGISCredentialStore.Key.ServerContext(serverContext)
    else ArcGISCredentialStore.Key.Url(url)
}

/**
 * Updates the [PersistentArcGISCredentialStore] based on the given [ArcGISCredentialStore.StoreChangedEvent].
 */
internal suspend fun PersistentArcGISCredentialStore.update(event: ArcGISCredentialStore.StoreChangedEvent) {
    when (event.action) {
        is ArcGISCredentialStore.StoreChangedEvent.Action.CredentialAdded -> {
            // The cast repeats the type check from the branch condition so that the action's key
            // and credential can be read.
            val addedAction =
                event.action as ArcGISCredentialStore.StoreChangedEvent.Action.CredentialAdded
            add(PersistentArcGISCredentialStore.Entry(addedAction.key, addedAction.addedCredential))
        }

        is ArcGISCredentialStore.StoreChangedEvent.Action.CredentialUpdated -> {
            val updatedAction =
                event.action as ArcGISCredentialStore.StoreChangedEvent.Action.CredentialUpdated
            update(
                PersistentArcGISCredentialStore.Entry(
                    updatedAction.key,
                    updatedAction.updatedCredential
                )
            )
        }

        is ArcGISCredentialStore.StoreChangedEvent.Action.CredentialRemoved -> {
            val removedAction =
                event.action as ArcGISCredentialStore.StoreChangedEvent.Action.CredentialRemoved
            // Removal passes the removed credential along with its key, not the key alone.
            remove(
                PersistentArcGISCredentialStore.Entry(
                    removedAction.key,
                    removedAction.removedCredential
                )
            )
        }

        is ArcGISCredentialStore.StoreChangedEvent.Action.AllCredentialsRemoved -> {
            // This action carries no key or credential, so the whole persistent store is cleared.
            removeAll()
        }
    }
}
