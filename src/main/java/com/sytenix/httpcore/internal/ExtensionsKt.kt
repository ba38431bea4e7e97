@file:JvmName("ExtensionsKt")

package com.sytenix.httpcore.internal

import com.sytenix.exceptions.OperationCancelledException
import com.sytenix.httpcore.BaseRequest
import com.sytenix.httpcore.authentication.NetworkAuthenticationChallenge
import com.sytenix.httpcore.authentication.NetworkAuthenticationChallengeResponse
import com.sytenix.httpcore.authentication.NetworkCredential
import com.sytenix.internal.UserAgent

/**
 * Gets the [NetworkAuthenticationChallengeResponse]'s credential if it exists. Otherwise, throws the
 * challenge's cause or the provided error. If the response was to cancel, throws an
 * [OperationCancelledException].
 */
internal fun NetworkAuthenticationChallengeResponse.getCredentialOrThrow(authenticationChallenge: NetworkAuthenticationChallenge): NetworkCredential {
    // Only ContinueWithCredential returns; every other response ends in a throw.
    return when (val response = this) {
        // If a continueWithCredential response is received, return the credential
        is NetworkAuthenticationChallengeResponse.ContinueWithCredential -> {
            response.credential
        }
        // If continueAndFail is received, throw the cause of the authentication challenge
        is NetworkAuthenticationChallengeResponse.ContinueAndFail -> {
            // Rethrows the challenge's original cause, so the caller sees the failure that raised
            // the challenge.
            throw authenticationChallenge.cause
        }
        // If continueAndFailWithError is received, throw the provided error
        is NetworkAuthenticationChallengeResponse.ContinueAndFailWithError -> {
            // The handler-supplied error replaces the challenge's cause.
            throw response.error
        }
        // Throw cancellation exception upon cancellation
        is NetworkAuthenticationChallengeResponse.Cancel -> {
            // Make sure the cancellation exception has the cause
            throw OperationCancelledException("User cancelled authentication challenge").apply {
                // Chains the original cause so the thrown cancellation still shows what triggered
                // the challenge.
                initCause(authenticationChallenge.cause)
            }
        }
    }
}

/**
 * Converts the [BaseRequest] to an [HttpClientRequest].
 */
internal fun BaseRequest.toHttpClientRequest(): HttpClientRequest {
    // The user agent comes from UserAgent at conversion time, not from the BaseRequest.
    return HttpClientRequest.Builder(url)
        .parameters(parameters)
        .httpOperation(httpOperation)
        .contentType(contentType)
        .rawData(rawData)
        .fileParts(fileParts)
        .headers(headers)
        .userAgent(UserAgent.toString())
        .build()
}
