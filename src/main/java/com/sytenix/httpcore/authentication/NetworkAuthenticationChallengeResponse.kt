package com.sytenix.httpcore.authentication

/**
 * This object contains the response to a [NetworkAuthenticationChallenge].
 */
public sealed class NetworkAuthenticationChallengeResponse {

    /**
     * This situation indicates that the request should use the specified credential.
     */
    public data class ContinueWithCredential(val credential: NetworkCredential) : NetworkAuthenticationChallengeResponse()

    /**
     * This situation indicates that the request should continue and fail.
     */
    public object ContinueAndFail : NetworkAuthenticationChallengeResponse()

    /**
     * This situation indicates that the request should fail with the given error.
     */
    public data class ContinueAndFailWithError(val error: Throwable) : NetworkAuthenticationChallengeResponse()

    /**
     * Challenge providers should only return this if they really want to cancel the request.
     */
    public object Cancel : NetworkAuthenticationChallengeResponse()
}
