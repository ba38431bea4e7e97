package com.sytenix.httpcore.authentication

import com.sytenix.exceptions.OperationCancelledException

/**
 * Represents an Oauth user sign information.
 * @property authorizeUrl The OAuth Authorize Url.
 * @property oAuthUserConfiguration The configuration of the OAuth User in ArcGIS services
 */
public data class OAuthUserSignIn internal constructor(
    val authorizeUrl: String,
    val oAuthUserConfiguration: OAuthUserConfiguration,
    private val prompt: OAuthUserLoginPrompt
) {
    /**
     * Cancels the Sign in request.
     *
     * If no exception is given, the prompt is answered with an
     * [OperationCancelledException].
     *
     * @param exception the exception.
     */
    public fun cancel(exception: Exception? = null) {
        // With no exception given, the prompt is answered with an OperationCancelledException, so
        // the waiting side always gets a failure rather than no answer.
        prompt.respond(exception ?: OperationCancelledException("OAuth user sign in has been canceled."))
    }

    /**
     * Completes the Oauth User Sign in with given redirect uri.
     *
     * @param redirectUri The Redirect Url.
     */
    public fun complete(redirectUri: String) {
        // The redirect URI is passed on exactly as given. It is not parsed or checked here.
        prompt.respond(redirectUri)
    }

    /**
     * Represents a bundle that is used while creating an [OAuthUserSignIn] that allows you to
     * [startSignIn] to retrieve an [OAuthUserSignIn].
     * @property oAuthUserConfiguration the OAuth configuration of the OAuth User in ArcGIS services.
     * @property startSignIn a function to start the sign in process.
     */
    public data class Bundle internal constructor(
        val oAuthUserConfiguration: OAuthUserConfiguration,
        val startSignIn: (signIn: OAuthUserSignIn) -> Unit
    )
}
