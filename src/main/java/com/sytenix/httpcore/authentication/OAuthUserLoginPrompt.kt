package com.sytenix.httpcore.authentication

import com.sytenix.internal.jni.CoreOAuthUserLoginPrompt
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Object that holds all the needed information to start an authorize challenge.
 */
public class OAuthUserLoginPrompt internal constructor(
internal val coreOAuthUserLoginPrompt: CoreOAuthUserLoginPrompt) {

    /** Responds with a given platform api error.  */
    public fun respond(platformApiError: Any): Unit =
        coreOAuthUserLoginPrompt.respondWithError(platformApiError)

    /** Responds with a redirect URL added from an OAuth challenger application.  */
    public fun respond(url: String): Unit = coreOAuthUserLoginPrompt.respond(url)

    /**
     * The OAuth authorize URL to use.
     */
    internal val authorizeUrl: String
        get() = coreOAuthUserLoginPrompt.authorizeURL

    /**
     * The platform context (Android level context) in which to show the oauth browser window.
     */
    private var _context: Any? = null
    /**
     * The value is cached only once the core returns non-null. While the core returns null, every
     * read queries it again.
     */
    internal val context: Any?
        get() {
            // Read from the core object once and cached afterwards
            if (_context == null) _context = coreOAuthUserLoginPrompt.context
            return _context
        }
    /**
     * Indicates that the web browser user interface and state should not be persisted between
     * separate authentications. The value true requests a web browser session without persisted
     * state.
     */
    internal val preferPrivateWebBrowserSession: Boolean
        get() = coreOAuthUserLoginPrompt.preferPrivateWebBrowserSession

    /**
     * The redirect URL to use.
     */
    internal val redirectUrl: String
        get() = coreOAuthUserLoginPrompt.redirectURL

    /**
     * The singleton factory used when converting between public and internal instances.
     */
    internal object Factory : WrappingFactory<CoreOAuthUserLoginPrompt, OAuthUserLoginPrompt>({
        /**
         * Builds the public wrapper around the given core prompt. Every property and respond call
         * delegates to that prompt, except context, which is cached after the first non-null read.
         */
        OAuthUserLoginPrompt(it)
    })

}
