package com.sytenix.httpcore.internal

import com.sytenix.ArcGISEnvironment
import com.sytenix.httpcore.authentication.ArcGISAuthenticationChallenge
import com.sytenix.httpcore.authentication.ArcGISAuthenticationChallengeHandler
import com.sytenix.httpcore.authentication.ArcGISAuthenticationChallengeResponse
import com.sytenix.httpcore.authentication.NetworkAuthenticationChallenge
import com.sytenix.httpcore.authentication.NetworkAuthenticationChallengeHandler
import com.sytenix.httpcore.authentication.NetworkAuthenticationChallengeResponse
import com.sytenix.httpcore.authentication.NetworkCredentialStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Forwards ArcGIS and network authentication challenges to a single shared
 * [AuthenticationChallengeQueue], [challengeQueue], and exposes the handlers and the
 * credential store held by that queue.
 */
internal class AuthenticationDispatcher {

    /**
     * Instance of [AuthenticationChallengeQueue] for use with authentication challenges.
     */
    private val challengeQueue by lazy { AuthenticationChallengeQueue(ArcGISEnvironment.scope) }

    /**
     * Queue to handle [ArcGISAuthenticationChallenge]s.
     */
    private val arcGISAuthenticationChallengeHandlerQueue = challengeQueue

    /**
     * Queue to handle [NetworkAuthenticationChallengeHandler]s.
     */
    private val networkAuthenticationChallengeHandlerQueue = challengeQueue

    /**
     * Queue holding the [onNetworkCredentialStoreCleared] callback.
     */
    private val onNetworkCredentialStoreClearedQueue = challengeQueue

    /**
     * Queue to handle [networkCredentialStore]s.
     */
    private val networkCredentialStoreQueue = challengeQueue

    /**
     * Handler for responding to ArcGIS authentication challenges.
     */
    var arcGISAuthenticationChallengeHandler: ArcGISAuthenticationChallengeHandler?
        get() = arcGISAuthenticationChallengeHandlerQueue.arcGISAuthenticationChallengeHandler
        set(value) {
            // All four queue properties refer to the single challengeQueue. Because they are read
            // at construction, the lazy queue is created, using ArcGISEnvironment.scope, as soon
            // as the dispatcher is built. Setting a handler here replaces it for every later
            // challenge.
            arcGISAuthenticationChallengeHandlerQueue.arcGISAuthenticationChallengeHandler = value
        }

    /**
     * Handler for responding to network authentication challenges.
     */
    var networkAuthenticationChallengeHandler: NetworkAuthenticationChallengeHandler?
        get() = networkAuthenticationChallengeHandlerQueue.networkAuthenticationChallengeHandler
        set(value) {
            // Set on the same queue instance as the ArcGIS handler.
            networkAuthenticationChallengeHandlerQueue.networkAuthenticationChallengeHandler = value
        }

    /**
     * Interface for storing and managing credentials for network resources.
     * Whenever a new credential store is set, the newest credential store
     * will replace the existing one.
     */
    var networkCredentialStore: NetworkCredentialStore
        get() = networkCredentialStoreQueue.networkCredentialStore
        set(value) {
            // Replaces the store held by the shared queue. The previous store's credentials are
            // not carried over.
            networkCredentialStoreQueue.networkCredentialStore = value
        }


    /**
     * Callback to be invoked when the [NetworkCredentialStore] is cleared.
     */
    var onNetworkCredentialStoreCleared: () -> Unit
        get() = onNetworkCredentialStoreClearedQueue.onCredentialStoreCleared
        set(value) {
            // Held on the shared queue under the name onCredentialStoreCleared.
            onNetworkCredentialStoreClearedQueue.onCredentialStoreCleared = value
        }

    /**
     * Handles the [challenge] using [AuthenticationDispatcher.challengeQueue] and applies the
     * response to the [challenge].
     */
    fun handleArcGISChallengeAsync(challenge: ArcGISAuthenticationChallenge) : Job {
        // Returns at once; the challenge is resolved on Dispatchers.IO within
        // ArcGISEnvironment.scope. If the Job or scope is cancelled before enqueue returns, no
        // response is applied to the challenge.
        return ArcGISEnvironment.scope.launch(Dispatchers.IO) {
            // Suspends until the queue yields a response. The when covers all four response kinds,
            // and each makes exactly one call on the challenge.
            when (val response = challengeQueue.enqueue(challenge)) {
                is ArcGISAuthenticationChallengeResponse.Cancel -> {
                    challenge.cancel()
                }

                is ArcGISAuthenticationChallengeResponse.ContinueAndFailWithError -> {
                    challenge.continueAndFailWithError(response.error)
                }

                is ArcGISAuthenticationChallengeResponse.ContinueAndFail -> {
                    challenge.continueAndFail()
                }

                is ArcGISAuthenticationChallengeResponse.ContinueWithCredential -> {
                    challenge.continueWithCredential(response.credential)
                }
            }
        }
    }

    /**
     * Handles the [challenge] using [AuthenticationDispatcher.challengeQueue].
     */
    suspend fun handleNetworkAuthenticationChallenge(challenge: NetworkAuthenticationChallenge): NetworkAuthenticationChallengeResponse {
        // Unlike the ArcGIS path, the response is returned to the caller rather than applied here.
        return challengeQueue.enqueue(challenge)
    }

}
