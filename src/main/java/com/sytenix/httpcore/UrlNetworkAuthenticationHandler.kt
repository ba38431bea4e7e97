package com.sytenix.httpcore

import com.sytenix.ArcGISEnvironment
import com.sytenix.httpcore.authentication.NetworkAuthenticationChallenge
import com.sytenix.httpcore.authentication.NetworkAuthenticationChallengeHandler
import com.sytenix.httpcore.authentication.NetworkAuthenticationChallengeResponse
import com.sytenix.httpcore.authentication.NetworkAuthenticationType
import java.util.concurrent.atomic.AtomicBoolean

/**
 * An [NetworkAuthenticationChallengeHandler] that helps detect client certificate and
 * username/password authentication.
 *
 * @property networkSecurityInvoked An [AtomicBoolean] that is set to `true` if client certificate or username/password authentication required.
 */
internal class UrlNetworkAuthenticationHandler(private val networkSecurityInvoked: AtomicBoolean) :
    NetworkAuthenticationChallengeHandler {

    override suspend fun handleNetworkAuthenticationChallenge(challenge: NetworkAuthenticationChallenge): NetworkAuthenticationChallengeResponse {
        // The when has no else branch, so every authentication type must be handled here. Server
        // trust goes to the environment's dispatcher so trust decisions match regular requests.
        return when (challenge.networkAuthenticationType) {
            is NetworkAuthenticationType.ClientCertificate, is NetworkAuthenticationType.UsernamePassword -> {
                // Record that client certificate or username/password authentication was requested
                // and fail the authentication challenge.
                networkSecurityInvoked.getAndSet(true)
                // Fails the probe without offering any credential.
                NetworkAuthenticationChallengeResponse.ContinueAndFail
            }

            is NetworkAuthenticationType.ServerTrust -> {
                // Let the challenge flow through to the environment's AuthenticationDispatcher
                // instance and allow it to handle the challenge
                ArcGISEnvironment.arcGISHttpClient.authenticationDispatcher
                    .handleNetworkAuthenticationChallenge(challenge)
            }
        }
    }
}
