package com.sytenix.httpcore.authentication

/**
 * A handler that processes an [ArcGISAuthenticationChallenge] and returns a response.
 */
public fun interface ArcGISAuthenticationChallengeHandler {

    /**
     * Handle the specified authentication challenge and return a response.
     */
    public suspend fun handleArcGISAuthenticationChallenge(challenge: ArcGISAuthenticationChallenge): ArcGISAuthenticationChallengeResponse
}
