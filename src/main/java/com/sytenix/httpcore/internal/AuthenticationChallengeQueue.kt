package com.sytenix.httpcore.internal

import android.util.Log
import com.sytenix.httpcore.authentication.ArcGISAuthenticationChallenge
import com.sytenix.httpcore.authentication.ArcGISAuthenticationChallengeHandler
import com.sytenix.httpcore.authentication.ArcGISAuthenticationChallengeResponse
import com.sytenix.httpcore.authentication.NetworkAuthenticationChallenge
import com.sytenix.httpcore.authentication.NetworkAuthenticationChallengeHandler
import com.sytenix.httpcore.authentication.NetworkAuthenticationChallengeResponse
import com.sytenix.httpcore.authentication.NetworkCredentialStore
import com.sytenix.mapping.UrlUtils
import java.io.Closeable
import kotlin.properties.Delegates
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.channels.actor
import kotlinx.coroutines.launch

/**
 * A queue that sequentially handles authentication challenges.
 */
internal class AuthenticationChallengeQueue(private val scope: CoroutineScope) : Closeable {

    /**
     * The actor starts on the first send, and its loop runs on one coroutine, so currentItem and
     * queueItems are only touched here and need no locking.
     */
    private val queueActor = scope.actor<QueueMsg>(start = CoroutineStart.LAZY) {

        // the current active item being handled
        var currentItem: QueueItem? = null

        // requests that come in while an item is being handled, added to the front of the queue.
        val queueItems = mutableListOf<QueueItem>()

        // Messages are taken one at a time; a new challenge is never processed while the previous
        // message is still being processed.
        for (msg in channel) {
            when (msg) {
                is QueueMsg.EnqueueChallenge -> {
                    // Only one challenge's handler runs at a time. Challenges arriving meanwhile
                    // wait until the running one reports back with SanitizeQueueAndProceed.
                    if (currentItem == null) {
                        // if not currently waiting on a response enqueue challenge and start listening for sanitize to proceed

                        currentItem = msg.challenge

                        // launch without queuing by invoking the challenge immediately
                        launch {
                            // Launching keeps the loop free to receive further messages while the
                            // handler waits on the user.
                            invokeChallenge(msg.challenge)
                        }
                    } else {
                        // if currently waiting on a response prioritize the new request by adding it to the front of the queue
                        queueItems.add(0, msg.challenge)
                    }
                }

                is QueueMsg.SanitizeQueueAndProceed -> {
                    // This is cleared first so that, if nothing remains after sanitizing, the next
                    // EnqueueChallenge starts at once instead of being queued.
                    currentItem = null
                    sanitizeChallenges(queueItems, msg.challenge)
                    // Because waiting items are inserted at index 0, the most recently enqueued
                    // one runs next. For example, if B then C arrive while A runs, C goes before
                    // B.
                    val nextChallenge = queueItems.firstOrNull()
                    if (nextChallenge != null) {
                        // remove it from the queue and let it start
                        queueItems.remove(nextChallenge)
                        currentItem = nextChallenge
                        launch {
                            invokeChallenge(nextChallenge)
                        }
                    }
                }
            }
        }
    }

    /**
     * Completes each waiting item that the [handled] item matches with the handled item's response,
     * and takes it out of [queueItems], so one challenge is not put to the handler twice.
     */
    private fun sanitizeChallenges(queueItems: MutableList<QueueItem>, handled: QueueItem) {
        val matching = queueItems.filter { handled.matches(it) }
        matching.forEach { it.complete(handled) }
        queueItems.removeAll(matching)
    }

    /**
     * The [ArcGISAuthenticationChallengeHandler].
     */
    var arcGISAuthenticationChallengeHandler: ArcGISAuthenticationChallengeHandler? = null

    /**
     * The [NetworkAuthenticationChallengeHandler].
     */
    var networkAuthenticationChallengeHandler: NetworkAuthenticationChallengeHandler? = null

    /**
     * This is declared before networkCredentialStore because that property's initializer reads it.
     * Swapping the order would read the delegate before it is set.
     */
    var onCredentialStoreCleared: () -> Unit by Delegates.observable(
        initialValue = {},
        onChange = { _, _, newValue ->
            networkCredentialStore.setOnStoreCleared(onCleared = newValue)
        }
    )

    /**
     * The credential store for network authentication.
     */
    var networkCredentialStore: NetworkCredentialStore by Delegates.observable(
        initialValue = NetworkCredentialStore().apply { setOnStoreCleared(onCredentialStoreCleared) },
        onChange = { _, oldValue, newValue ->
            onCredentialStoreCleared()

            oldValue.setOnStoreCleared(onCleared = {})
            newValue.setOnStoreCleared(onCleared = onCredentialStoreCleared)
        }
    )


    /**
     * Enqueues an ARCGIS authentication challenge with its associated continuation.
     *
     * @param challenge The authentication challenge to queue.
     */
    suspend fun enqueue(challenge: ArcGISAuthenticationChallenge): ArcGISAuthenticationChallengeResponse {
        // The handler is read now, so a handler assigned after this call does not apply to this
        // challenge.
        val queueItem = ArcGISAuthenticationChallengeQueueItem(
            challenge = challenge,
            handler = arcGISAuthenticationChallengeHandler
        )
        // The actor's default channel is rendezvous, so this suspends until the actor receives the
        // message.
        queueActor.send(QueueMsg.EnqueueChallenge(queueItem))
        // This suspends until invoke() or complete() supplies a response.
        return queueItem.awaitResponse()
    }

    suspend fun enqueue(challenge: NetworkAuthenticationChallenge):
            NetworkAuthenticationChallengeResponse {
        // The current store is captured, so a later store replacement does not affect this item.
        val queueItem = NetworkAuthenticationChallengeQueueItem(
            handler = networkAuthenticationChallengeHandler,
            challenge = challenge,
            networkCredentialStore
        )

        queueActor.send(QueueMsg.EnqueueChallenge(queueItem))
        return queueItem.awaitResponse()
    }

    // Closes the queue.
    override fun close() {
        networkCredentialStore.close()
        // Messages already received are still handled. Sends after this fail because the channel
        // is closed.
        queueActor.close()
    }

    private suspend fun invokeChallenge(challenge: QueueItem) {
        challenge.invoke()
        // Reporting back only after invoke() returns is what frees the queue for the next
        // challenge.
        queueActor.send(QueueMsg.SanitizeQueueAndProceed(challenge))
    }

    /**
     * Represents a queue item for handling authentication challenges.
     */
    interface QueueItem {
        /**
         * Checks if the incoming request matches this queue item request.
         *
         * @param other the queue item to compare with
         */
        fun matches(other: QueueItem): Boolean

        /**
         * Using the handler for this queue item, invoke the challenge
         */
        suspend fun invoke()

        /**
         * Complete any awaiting requests with the response.
         *
         * @param challenge the queue item whose response is used
         */
        fun complete(challenge: QueueItem)
    }

    /**
     * An item in an [AuthenticationChallengeQueue] containing the challenge and its continuation.
     */
    internal class ArcGISAuthenticationChallengeQueueItem(
        private val handler: ArcGISAuthenticationChallengeHandler?,
        internal val challenge: ArcGISAuthenticationChallenge
    ) : QueueItem {

        /**
         * This stays Cancel until invoke() or complete() assigns it.
         */
        var response: ArcGISAuthenticationChallengeResponse =
            ArcGISAuthenticationChallengeResponse.Cancel
            private set

        private val deferred = CompletableDeferred<ArcGISAuthenticationChallengeResponse>()

        suspend fun awaitResponse(): ArcGISAuthenticationChallengeResponse {
            return deferred.await()
        }

        override fun complete(challenge: QueueItem) {
            // This copies the response of another item of the same kind. A different kind throws
            // IllegalStateException.
            check(challenge is ArcGISAuthenticationChallengeQueueItem)
            response = challenge.response
            // A CompletableDeferred keeps only its first value, so a later complete() does not
            // change what awaitResponse() returns.
            deferred.complete(response)
        }

        override suspend fun invoke() {
            response = try {
                // With no handler set, the request fails without error after a log line, rather
                // than waiting.
                handler?.handleArcGISAuthenticationChallenge(challenge) ?: run {
                    val message = "An ArcGIS authentication error occurred when accessing ${UrlUtils.getServerContext(challenge.getRequestUrl())}. An API key or credential may be required. For more information see https://developers.arcgis.com/kotlin/security-and-authentication/."
                    Log.i("ArcGIS Maps SDK", message)
                    ArcGISAuthenticationChallengeResponse.ContinueAndFail
                }
            } catch (e: Throwable) {
                // Errors from the handler become a response, so invoke() still returns and the
                // queue moves on.
                ArcGISAuthenticationChallengeResponse.ContinueAndFailWithError(e)
            }
            deferred.complete(response)
        }

        override fun matches(other: QueueItem): Boolean {
            if (other !is ArcGISAuthenticationChallengeQueueItem) return false
            return challenge.isMatch(other.challenge)
        }
    }

    /**
     * An item in an [AuthenticationChallengeQueue] containing the challenge and its continuation.
     */
    internal class NetworkAuthenticationChallengeQueueItem(
        private val handler: NetworkAuthenticationChallengeHandler?,
        internal val challenge: NetworkAuthenticationChallenge,
        private val networkCredentialStore: NetworkCredentialStore
    ) : QueueItem {

        var response: NetworkAuthenticationChallengeResponse =
            NetworkAuthenticationChallengeResponse.Cancel
            private set

        private val deferred = CompletableDeferred<NetworkAuthenticationChallengeResponse>()

        suspend fun awaitResponse(): NetworkAuthenticationChallengeResponse {
            return deferred.await()
        }

        /**
         * Proposes `credential` to the credential store if the result requires it.
         *
         * @param result NetworkAuthenticationChallengeResponse result of handling the authentication challenge
         */
        private suspend fun proposeCredential(result: NetworkAuthenticationChallengeResponse) {
            if (result is NetworkAuthenticationChallengeResponse.ContinueWithCredential) {
                networkCredentialStore.propose(
                    hostname = challenge.hostname, result.credential
                )
            }
        }

        override fun complete(challenge: QueueItem) {
            check(challenge is NetworkAuthenticationChallengeQueueItem)
            response = challenge.response
            deferred.complete(response)
        }

        override suspend fun invoke() {
            // Order of preference is: a stored credential, then a proposed one for the host, then
            // the handler. The handler is asked only when neither exists.
            val credentialFromStore = networkCredentialStore.getCredential(challenge)
            response = when {
                credentialFromStore != null -> {
                    NetworkAuthenticationChallengeResponse.ContinueWithCredential(
                        credentialFromStore
                    )
                }

                else -> {
                    val credentialFromProposedStore =
                        networkCredentialStore.getProposedCredential(challenge)
                    if (credentialFromProposedStore != null) {
                        // If no credential in the store for the given authentication challenge exists,
                        // the credential store has a proposed credential associated with the
                        // hostname of the challenge
                        NetworkAuthenticationChallengeResponse.ContinueWithCredential(
                            credentialFromProposedStore
                        )
                    } else {
                        try {
                            val result =
                                handler?.handleNetworkAuthenticationChallenge(challenge) ?: run {
                                    // The "unknown" fallback only affects the log text.
                                    val hostNameStr = challenge.hostname.ifEmpty { "unknown" }
                                    val message =
                                        "A network authentication error occurred when accessing $hostNameStr. A credential may be required. For more information see https://developers.arcgis.com/kotlin/security-and-authentication/."
                                    Log.i("ArcGIS Maps SDK", message)
                                    NetworkAuthenticationChallengeResponse.ContinueAndFail
                                }
                            // This is inside the try, so a failing proposal turns the response
                            // into ContinueAndFailWithError.
                            proposeCredential(result)
                            result

                        } catch (error: Throwable) {
                            NetworkAuthenticationChallengeResponse.ContinueAndFailWithError(error)
                        }
                    }
                }
            }
            deferred.complete(response)
        }

        override fun matches(other: QueueItem): Boolean {
            // Items match on authentication type and hostname. Hostnames are compared
            // case-insensitively, so "Example.com" matches "example.com".
            return other is NetworkAuthenticationChallengeQueueItem && other.challenge.networkAuthenticationType == challenge.networkAuthenticationType && challenge.hostname.equals(
                other.challenge.hostname,
                ignoreCase = true
            )
        }

    }

    sealed class QueueMsg {

        /**
         * A message to recompute and sanitize the pending challenges and proceed by the enqueued item.
         */
        data class SanitizeQueueAndProceed(val challenge: QueueItem) : QueueMsg()

        /**
         * A message to enqueue a challenge with its continuation.
         */
        data class EnqueueChallenge(val challenge: QueueItem) : QueueMsg()
    }
}
