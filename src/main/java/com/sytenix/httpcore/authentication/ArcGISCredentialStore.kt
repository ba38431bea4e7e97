package com.sytenix.httpcore.authentication

import com.sytenix.exceptions.ArcGISAuthenticationException
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreAllCredentialsRemovedCallbackListener
import com.sytenix.internal.jni.CoreArcGISCredentialStore
import com.sytenix.internal.jni.CoreCredentialAddedCallbackListener
import com.sytenix.internal.jni.CoreCredentialRemovedCallbackListener
import com.sytenix.internal.jni.CoreCredentialUpdatedCallbackListener
import com.sytenix.internal.kotlinextensions.createSupervisorScope
import com.sytenix.internal.kotlinextensions.throwIfNotIn
import com.sytenix.internal.wrapping.WrappingFactory
import com.sytenix.io.JsonSerializable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import java.io.Closeable
import java.util.concurrent.CancellationException

/**
 * A credential store allows [AuthenticationManager] to store credentials for further use
 * during authentication challenges. Credentials can be stored per URL and ArcGIS server address.
 */
public class ArcGISCredentialStore internal constructor(
    internal val coreArcGISCredentialStore: CoreArcGISCredentialStore
) : Closeable {

    public constructor() : this(CoreArcGISCredentialStore())

    /**
     * Instances built by a constructor or the Factory keep this scope and have no persistent
     * store, so nothing is persisted for them.
     */
    private var scope = createSupervisorScope()
    private var _persistentStore: PersistentArcGISCredentialStore? = null

    /**
     * With replay 0 and an effectively unbounded extra buffer, tryEmit never fails. An event
     * emitted while there are no subscribers is lost, and a late subscriber sees only later
     * changes.
     */
    private val _credentialStoreChanged = MutableSharedFlow<StoreChangedEvent>(
        extraBufferCapacity = Int.MAX_VALUE,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    /**
     * A flow that can be observed to get notifications of changes to the credential store.
     */
    public val credentialStoreChanged: SharedFlow<StoreChangedEvent> = _credentialStoreChanged.asSharedFlow()


    /**
     * Listens to addition of credential to the [ArcGISCredentialStore] and emit an update
     * to the [credentialStoreChanged] flow.
     */
    private val credentialAddedCallbackListener = CoreCredentialAddedCallbackListener { addedCoreArcGISCredential, coreKey ->
        // get credential and key to pass to the callback
        val publicCredential = ArcGISCredential.Factory.convertToPublic(addedCoreArcGISCredential)!!
        val publicKey = createKey(credential = publicCredential, key = coreKey)
        // emit credentialStoreChanged event with the new added credential and key
        // tryEmit is safe here as the extraBufferCapacity is Int.MAX_VALUE
        _credentialStoreChanged.tryEmit(
                StoreChangedEvent(
                    action = StoreChangedEvent.Action.CredentialAdded(
                        addedCredential = publicCredential,
                        key = publicKey
                    )
                )
        )
    }

    /**
     * Listens to removal of credential to the [ArcGISCredentialStore] and emit an update
     * to the [credentialStoreChanged] flow.
     */
    private val credentialRemovedCallbackListener = CoreCredentialRemovedCallbackListener {
            removedCoreArcGISCredential, coreKey ->
        // get credential and key to pass to the callback
        val publicCredential = ArcGISCredential.Factory.convertToPublic(removedCoreArcGISCredential)!!
        val publicKey = createKey(credential = publicCredential, key = coreKey)
        // emit credentialStoreChanged event with the new removed credential and key
        // tryEmit is safe here as the extraBufferCapacity is Int.MAX_VALUE
        _credentialStoreChanged.tryEmit(
                StoreChangedEvent(
                    action = StoreChangedEvent.Action.CredentialRemoved(
                        removedCredential = publicCredential,
                        key = publicKey
                    )
                )
        )
    }

    /**
     * Listens to updates of credentials in the [ArcGISCredentialStore] and emit an update
     * to the [credentialStoreChanged] flow.
     */
    private val credentialUpdatedCallbackListener = CoreCredentialUpdatedCallbackListener {
        updatedCoreArcGISCredential, coreKey ->
        // get credential and key to pass to the callback
        val publicCredential = ArcGISCredential.Factory.convertToPublic(updatedCoreArcGISCredential)!!
        val publicKey = createKey(credential = publicCredential, key = coreKey)
        // emit credentialStoreChanged event with the updated credential and key
        // tryEmit is safe here as the extraBufferCapacity is Int.MAX_VALUE
        _credentialStoreChanged.tryEmit(
                StoreChangedEvent(
                    action = StoreChangedEvent.Action.CredentialUpdated(
                        updatedCredential = publicCredential,
                        key = publicKey
                    )
                )
        )
    }

    /**
     * Listens to clearing of credential store and emit an update
     * to the [credentialStoreChanged] flow.
     */
    private val allCredentialsRemovedCallbackListener = CoreAllCredentialsRemovedCallbackListener {
        // A clear carries no credential or key, so this event has no payload.
        _credentialStoreChanged.tryEmit(
                StoreChangedEvent(action = StoreChangedEvent.Action.AllCredentialsRemoved)
        )
    }

    /**
     * The callbacks are registered for every instance, including wrapped ones, so
     * credentialStoreChanged reports changes however the store was created.
     */
    init {
        coreArcGISCredentialStore.setCredentialAddedCallback(credentialAddedCallbackListener)
        coreArcGISCredentialStore.setCredentialRemovedCallback(credentialRemovedCallbackListener)
        coreArcGISCredentialStore.setCredentialUpdatedCallback(credentialUpdatedCallbackListener)
        coreArcGISCredentialStore.setAllCredentialsRemovedCallback(
            allCredentialsRemovedCallbackListener
        )
    }

    /**
     * Adds the given [ArcGISCredential] to the ArcGIS credential store,
     * internally mapped to the ArcGIS server context.
     */
    public fun add(arcGISCredential: ArcGISCredential) {
        return coreArcGISCredentialStore.add(arcGISCredential.coreArcGISCredential)
    }

    /**
     * Adds the given [ArcGISCredential] to the ArcGIS credential store, stored per URL.
     */
    public fun add(arcGISCredential: ArcGISCredential, url: String): Result<Unit> {
        // Only CredentialCannotBeSharedException is returned as a failure; any other exception is
        // rethrown to the caller.
        return runCatching {
            coreArcGISCredentialStore.addForURL(arcGISCredential.coreArcGISCredential, url)
        }.throwIfNotIn(ArcGISAuthenticationException.CredentialCannotBeSharedException::class)
    }

    /**
     * Cancels the coroutine scope used by this [ArcGISCredentialStore] instance.
     */
    public override fun close() {
        // This stops the persistence collector but leaves the core callbacks set. Later changes
        // still reach credentialStoreChanged but are no longer persisted.
        scope.coroutineContext.cancel()
    }

    /**
     * Gets the ArcGIS credential for a specified URL.
     */
    public fun getCredential(url: String): ArcGISCredential? {
        // Returns null when no credential is stored for the URL.
        return ArcGISCredential.Factory.convertToPublic(coreArcGISCredentialStore.getCredential(url))
    }

    /**
     * Gets list of the credentials stored in the specified store.
     */
    public val credentials: List<ArcGISCredential>
        get() = coreArcGISCredentialStore.credentials.convertToPublic()

    /**
     * Removes the given [ArcGISCredential] from the ArcGIS credential store.
     */
    public fun remove(arcGISCredential: ArcGISCredential): Boolean {
        return coreArcGISCredentialStore.remove(arcGISCredential.coreArcGISCredential)
    }

    /**
     * Removes all [ArcGISCredential]s from this [ArcGISCredentialStore].
     */
    public fun removeAll() {
        coreArcGISCredentialStore.removeAll()
    }

    /**
     * Removes all the stored [ArcGISCredential]s for a specified URL from the ArcGIS credential store.
     */
    public fun removeCredentials(url: String): List<ArcGISCredential> {
        // Returns the credentials that were removed, which is empty when none matched the URL.
        return coreArcGISCredentialStore.removeCredentials(url).convertToPublic()
    }

    /**
     * A factory for [ArcGISCredentialStore] objects.
     * Contains public methods for converting JNI objects to public API objects.
     */
    public object Factory : WrappingFactory<CoreArcGISCredentialStore, ArcGISCredentialStore>(
        ::ArcGISCredentialStore
    )

    /**
     * Represents an action on the [ArcGISCredentialStore]. Recipients receiving these events can
     * access the action taken, the updated ArcGISCredential on the credential store and the key.
     */
    public data class StoreChangedEvent(
        public val action: Action
    ) {

        public sealed class Action {

            /**
             * The action resulting in an update to the [ArcGISCredentialStore] in which an
             * [addedCredential] is added to the store.
             */
            public data class CredentialAdded (
                val addedCredential: ArcGISCredential,
                val key: Key
            ) : Action()

            /**
             * The action resulting in an update to the [ArcGISCredentialStore] in which an
             * [removedCredential] is removed from the store.
             */
            public data class CredentialRemoved (
                val removedCredential: ArcGISCredential,
                val key: Key
            ) : Action()

            /**
             * The action resulting in an update to the [ArcGISCredentialStore] in which an
             * [updatedCredential] is updated in the store.
             */
            public data class CredentialUpdated (
                val updatedCredential: ArcGISCredential,
                val key: Key
            ) : Action()

            /**
             * The action resulting in an update to the [ArcGISCredentialStore] in which all
             * credentials are removed from the store.
             */
            public object AllCredentialsRemoved : Action()
        }
    }

    /**
     * A key for identifying credentials in an [ArcGISCredentialStore] instance.
     * Used to identify the desired ArcGIS server or URL service.
     */
    @Serializable
    public sealed class Key: JsonSerializable {

        /**
         * Represents a credential identified by ArcGIS server URL.
         *
         * @param serverContext  The ArcGIS server address.
         */
        @Serializable
        @SerialName("servercontext")
        public data class ServerContext (
            val serverContext: String
        ) : Key()

        /**
         * Represents a credential identified by a specified individual URL, such as an ArcGIS Server secure service.
         *
         * @param url The URL.
         */
        @Serializable
        @SerialName("url")
        public data class Url(
            val url: String
        ) : Key()

        /**
         * @suppress
         */
        override fun toJson(): String {
            /**
             * The explicit Key type parameter encodes polymorphically and adds a "type"
             * discriminator taken from the SerialName, e.g. {"type":"url","url":"..."}. Encoding
             * as the concrete subclass would omit it, and fromJsonOrNull could not read the result
             * back.
             */
            return Json.encodeToString<Key>(this)
        }

        /**
         * @suppress
         */
        public companion object {

            /**
             * @suppress
             */
            public fun fromJsonOrNull(json: String): Key? {
                // Malformed JSON, an unknown "type" value or a missing field yields null instead
                // of throwing.
                return runCatching {
                    Json.decodeFromString<Key>(json)
                }.getOrNull()
            }
        }
    }

    /**
     * @suppress
     */
    internal val persistentStore: PersistentArcGISCredentialStore?
        get() = _persistentStore

    /**
     * @suppress
     */
    public companion object {
        internal suspend fun create(
            scope: CoroutineScope,
            persistentStore: PersistentArcGISCredentialStore? = null
        ): Result<ArcGISCredentialStore> {
            var newStore: ArcGISCredentialStore
            val result = runCatching {
                newStore = ArcGISCredentialStore()
                newStore._persistentStore = persistentStore
                // This replaces the default scope, so close() later cancels the caller-supplied
                // scope itself, not a private child of it.
                newStore.scope = scope

                // A null persistent store gives an empty list, so the store starts with no
                // credentials.
                val credentials = persistentStore?.getCredentials() ?: emptyList()

                // Each restored entry is re-added through the public add methods, so the core
                // store fires its added callback for each one. Those events are emitted before the
                // persistence collector subscribes and, with no replay, are dropped rather than
                // written back to the store they were read from.
                for (entry in credentials) {
                    when (val key = entry.key) {
                        is Key.ServerContext -> newStore.add(entry.credential)
                        is Key.Url -> newStore.add(arcGISCredential = entry.credential, url = key.url)
                    }
                }

                // This must follow the restore loop so loading does not echo back into
                // persistence. The collector subscribes before this call returns, so later
                // changes are persisted.
                newStore.subscribeCredentialStoreChanged()

                newStore
            }
            // cancellation is rethrown instead of being returned as a failure
            val exception = result.exceptionOrNull()
            // runCatching also catches coroutine cancellation, which would otherwise be reported
            // as an ordinary failure. It is rethrown so cancelling the caller still propagates.
            if (exception is CancellationException) {
                throw exception
            }
            return result
        }

        /**
         * Creates an instance of [ArcGISCredentialStore].
         */
        @OptIn(InternalArcGISCredentialStoreApi::class)
        internal suspend fun create(persistentStore: PersistentArcGISCredentialStore? = null): Result<ArcGISCredentialStore> {
            // Each store created here gets its own supervisor scope, so closing one store does not
            // affect another.
            return create(scope = createSupervisorScope(), persistentStore = persistentStore)
        }

        /**
         * Creates an instance of [ArcGISCredentialStore] with encrypted persistence enabled.
         */
        @OptIn(InternalArcGISCredentialStoreApi::class)
        public suspend fun createWithPersistence(): Result<ArcGISCredentialStore> {
            // If the encrypted store cannot be created, that failure is returned and no credential
            // store is built.
            val persistentStore = runCatching {
                EncryptedPersistentArcGISCredentialStore.create()
            }.getOrElse {
                if (it is CancellationException) {
                    throw it
                }
                return Result.failure(it)
            }
            return create(persistentStore = persistentStore)
        }
    }

    /**
     * Creates the [Key] for a [key] string that the core store reports with [credential]: the
     * credential's server context gives a [Key.ServerContext], any other string a [Key.Url].
     */
    private fun createKey(credential: ArcGISCredential, key: String): Key =
        if (key == credential.serverContext) Key.ServerContext(key) else Key.Url(key)

    private fun subscribeCredentialStoreChanged() {
        // Without a persistent store there is nothing to write to, so no collector is started.
        val store = persistentStore ?: return
        // The collector runs until the scope is cancelled, and each event is applied to the
        // persistent store in emission order.
        scope.launch(start = CoroutineStart.UNDISPATCHED) {
            credentialStoreChanged.collect { event ->
                store.update(event)
            }
        }
    }
}
