/*
 * Mirrors a credential store's change events into the persistent store, turning each event's
 * action into a matching write or clear on it.
 */
package com.sytenix.httpcore.authentication

/**
 * Updates the current [PersistentNetworkCredentialStore]
 * with the modified event.
 */
internal suspend fun PersistentNetworkCredentialStore.update(
    event: NetworkCredentialStore.StoreChangedEvent) {
    // Added and updated credentials both become an Entry of the action's key and credential passed
    // to add; a remove-all action clears the store through removeAll, and every other action
    // leaves it unchanged.
    when (val action = event.action) {
        is NetworkCredentialStore.StoreChangedEvent.Action.CredentialAdded ->
            add(PersistentNetworkCredentialStore.Entry(event.action.key,
                event.action.addedCredential))
        is NetworkCredentialStore.StoreChangedEvent.Action.CredentialUpdated ->
            // Overwrite the underlying entry taking an updated event.
            add(PersistentNetworkCredentialStore.Entry(event.action.key,
                event.action.updatedCredential ))
        is NetworkCredentialStore.StoreChangedEvent.Action.AllCredentialsRemoved -> removeAll()
        else -> {}
    }
}
