package com.sytenix.httpcore.authentication

import com.sytenix.internal.kotlinextensions.createSupervisorScope
import com.sytenix.internal.kotlinextensions.runCatchingCancellable
import com.sytenix.io.JsonSerializable
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import java.io.Closeable
import java.util.concurrent.ConcurrentHashMap

/**
 * A store of [NetworkCredential]s, each kept under the host name and the kind of network
 * authentication it answers ([Key]).
 *
 * A credential that a challenge handler returns is first proposed for its host. It is used again for
 * that host while it is not found invalid, and it moves into the store once a request validates it.
 */
public class NetworkCredentialStore : Closeable {

    private val scope = createSupervisorScope()

    private val credentials = ConcurrentHashMap<Key, NetworkCredential>()

    private val proposedCredentials = ConcurrentHashMap<Key, NetworkCredential>()

    private var onStoreCleared: () -> Unit = {}

    private val _credentialStoreChanged = MutableSharedFlow<StoreChangedEvent>(
        extraBufferCapacity = Int.MAX_VALUE,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    /**
     * Emits an event each time a credential is added or updated, or the store is cleared.
     */
    public val credentialStoreChanged: SharedFlow<StoreChangedEvent> = _credentialStoreChanged.asSharedFlow()

    /**
     * Adds [credential] for [hostname], replacing any credential of the same kind for that host.
     */
    public fun add(credential: NetworkCredential, hostname: String) {
        add(Key.create(hostname, credential.toNetworkAuthenticationType()), credential)
    }

    private fun add(key: Key, credential: NetworkCredential) {
        val action = when (credentials.put(key, credential)) {
            null -> StoreChangedEvent.Action.CredentialAdded(key = key, addedCredential = credential)
            else -> StoreChangedEvent.Action.CredentialUpdated(key = key, updatedCredential = credential)
        }
        _credentialStoreChanged.tryEmit(StoreChangedEvent(action))
    }

    /**
     * Returns the stored credential that answers [challenge], or null when there is none.
     */
    public fun getCredential(challenge: NetworkAuthenticationChallenge): NetworkCredential? =
        credentials[Key.create(challenge.hostname, challenge.networkAuthenticationType)]

    /**
     * Removes all credentials, proposed ones included, and calls the store-cleared callback.
     */
    public fun removeAll() {
        credentials.clear()
        proposedCredentials.clear()
        _credentialStoreChanged.tryEmit(StoreChangedEvent(StoreChangedEvent.Action.AllCredentialsRemoved))
        onStoreCleared()
    }

    /**
     * Proposes [credential] for [hostname]: it is offered for the host's challenges until a request
     * finds it invalid, and added to the store once a request finds it valid.
     */
    internal fun propose(hostname: String, credential: NetworkCredential) {
        val key = Key.create(hostname, credential.toNetworkAuthenticationType())
        proposedCredentials[key] = credential
        scope.launch {
            val status = credential.validationStatus.first { it != NetworkCredential.ValidationStatus.NotValidated }
            proposedCredentials.remove(key, credential)
            if (status == NetworkCredential.ValidationStatus.Valid) {
                add(key, credential)
            }
        }
    }

    /**
     * Returns the credential proposed for the host and kind of [challenge], or null when there is none.
     */
    internal fun getProposedCredential(challenge: NetworkAuthenticationChallenge): NetworkCredential? =
        proposedCredentials[Key.create(challenge.hostname, challenge.networkAuthenticationType)]

    /**
     * Sets the callback invoked when the store is cleared with [removeAll].
     */
    internal fun setOnStoreCleared(onCleared: () -> Unit) {
        onStoreCleared = onCleared
    }

    /**
     * Stops watching proposed credentials and writing changes to the persistent store.
     */
    public override fun close() {
        scope.coroutineContext.cancel()
    }

    /**
     * A change of the store.
     *
     * @property action what changed.
     */
    public data class StoreChangedEvent(
        public val action: Action
    ) {
        public sealed class Action {
            public data class CredentialAdded(
                val addedCredential: NetworkCredential,
                val key: Key
            ) : Action()

            public data class CredentialUpdated(
                val updatedCredential: NetworkCredential,
                val key: Key
            ) : Action()

            public object AllCredentialsRemoved : Action()
        }
    }

    /**
     * The key a credential is stored under: the host name and the kind of network authentication.
     */
    @Serializable
    public sealed class Key : JsonSerializable {
        public abstract val hostname: String

        @Serializable
        @SerialName("usernamepassword")
        public data class UsernamePassword(override val hostname: String) : Key()

        @Serializable
        @SerialName("clientcertificate")
        public data class ClientCertificate(override val hostname: String) : Key()

        @Serializable
        @SerialName("servertrust")
        public data class ServerTrust(override val hostname: String) : Key()

        override fun toJson(): String {
            return Json.encodeToString<Key>(this)
        }

        public companion object {
            internal fun create(hostname: String, type: NetworkAuthenticationType): Key = when (type) {
                NetworkAuthenticationType.UsernamePassword -> UsernamePassword(hostname)
                NetworkAuthenticationType.ClientCertificate -> ClientCertificate(hostname)
                NetworkAuthenticationType.ServerTrust -> ServerTrust(hostname)
            }

            /**
             * Reads a key from [json], or returns null when the JSON is not a key.
             */
            public fun fromJsonOrNull(json: String): Key? {
                return runCatching {
                    Json.decodeFromString<Key>(json)
                }.getOrNull()
            }
        }
    }

    public companion object {
        /**
         * Creates a store that starts with the credentials of [EncryptedPersistentNetworkCredentialStore]
         * and writes its changes back there.
         */
        public suspend fun createWithPersistence(): Result<NetworkCredentialStore> = runCatchingCancellable {
            val persistentStore = EncryptedPersistentNetworkCredentialStore.create()
            NetworkCredentialStore().apply {
                for (entry in persistentStore.getCredentials()) {
                    credentials[entry.key] = entry.credential
                }
                scope.launch(start = CoroutineStart.UNDISPATCHED) {
                    credentialStoreChanged.collect { persistentStore.update(it) }
                }
            }
        }
    }
}
