package com.sytenix.httpcore.authentication

/**
 * Defines the possible responses to an authentication challenge.
 */
public sealed class ArcGISAuthenticationChallengeResponse {

    /**
     * Continues and fails the network request with the given error.
     */
    public data class ContinueAndFailWithError(val error: Throwable) :
        ArcGISAuthenticationChallengeResponse()

    /**
     * Continues and fails the network request providing an error from the challenge.
     */
    public object ContinueAndFail : ArcGISAuthenticationChallengeResponse()

    /**
     * Credential cannot be provided, and the request should be cancelled.
     */
    public object Cancel: ArcGISAuthenticationChallengeResponse()

    /**
     * Continue with this credential.
     */
    public data class ContinueWithCredential(val credential: ArcGISCredential) :
        ArcGISAuthenticationChallengeResponse()
}
