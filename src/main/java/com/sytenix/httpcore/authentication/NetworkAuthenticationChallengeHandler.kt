package com.sytenix.httpcore.authentication

/**
 * The challenge handler is responsible for handling network authentication
 * challenges.
 */
public interface NetworkAuthenticationChallengeHandler {

    /**
     * Handles the given [challenge] and returns a NetworkAuthenticationChallengeResponse object.
     */
    public suspend fun handleNetworkAuthenticationChallenge(challenge: NetworkAuthenticationChallenge) : NetworkAuthenticationChallengeResponse
}
