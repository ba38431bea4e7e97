/*
 * Wraps a core authentication challenge, exposing its request URL and a lazily converted cause,
 * and forwards each response (cancel, fail, fail with an error, continue with a credential) to
 * that core challenge. Factory builds wrappers from core challenges through the constructor
 * reference.
 */
package com.sytenix.httpcore.authentication

import com.sytenix.internal.convertToPublic
import com.sytenix.internal.jni.CoreArcGISAuthenticationChallenge
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * An ArcGIS authentication challenge wrapping a core authentication challenge.
 *
 * @property cause The error causing the authentication challenge.
 * @property requestUrl The request URL causing the authentication challenge.
 */
public class ArcGISAuthenticationChallenge internal constructor(
    internal val coreArcGISAuthenticationChallenge: CoreArcGISAuthenticationChallenge
) {
    /**
     * Converts the core error to a public Throwable on the first call and caches it in the
     * lateinit field, so later calls return that same instance.
     */
    public fun getCause(): Throwable {
        if (!::_cause.isInitialized) {
            _cause = coreArcGISAuthenticationChallenge.error.convertToPublic()
        }
        return _cause
    }

    private lateinit var _cause: Throwable

    public fun getRequestUrl(): String {
        return coreArcGISAuthenticationChallenge.requestURL
    }

    private fun continueAndFailWithPlatformApiError(platformApiError: Any) {
        coreArcGISAuthenticationChallenge.continueAndFailWithPlatformAPIError(platformApiError)
    }

    internal fun cancel() {
        coreArcGISAuthenticationChallenge.cancel()
    }

    internal fun continueAndFail() {
        coreArcGISAuthenticationChallenge.continueAndFail()
    }

    /**
     * The Throwable itself is handed to the core challenge as the platform API error.
     */
    internal fun continueAndFailWithError(error: Throwable) {
        continueAndFailWithPlatformApiError(error)
    }

    /**
     * Only the credential's wrapped core credential reaches the core challenge.
     */
    internal fun continueWithCredential(credential: ArcGISCredential) {
        coreArcGISAuthenticationChallenge.continueWithCredential(credential.coreArcGISCredential)
    }

    /**
     * Matching is decided entirely by the two wrapped core challenges.
     */
    internal fun isMatch(other: ArcGISAuthenticationChallenge): Boolean {
        return coreArcGISAuthenticationChallenge.isMatch(other.coreArcGISAuthenticationChallenge)
    }

    internal object Factory : WrappingFactory<CoreArcGISAuthenticationChallenge,
        ArcGISAuthenticationChallenge>(::ArcGISAuthenticationChallenge)
}
