/*
 * Wraps a core application token object and exposes its access token and expiry time, converting
 * the expiry to an Instant on first read and caching it. Equality and hashing both go to the
 * wrapped core object, so two wrappers around equal core values compare equal.
 */
package com.sytenix.httpcore.authentication

import com.sytenix.internal.coreextensions.instant
import com.sytenix.internal.jni.CoreOAuthApplicationTokenInfo
import com.sytenix.internal.wrapping.WrappingFactory
import java.time.Instant

/**
 * An OAuthApplicationTokenInfo represents a token used for ArcGIS Services identifying an application.
 */
public class OAuthApplicationTokenInfo internal constructor(internal val coreOAuthApplicationTokenInfo: CoreOAuthApplicationTokenInfo) {

    /**
     * The token used for token based authentication.
     */
    public val accessToken: String
        get() = coreOAuthApplicationTokenInfo.accessToken

    /**
     * The date-time when the access token expires.
     */
    public val expirationDate: Instant
        get() = _expirationDate ?: run {
            val coreDateTime = coreOAuthApplicationTokenInfo.expirationDate
            coreDateTime.instant.also { _expirationDate = it }
        }
    /**
     * Stays null until expirationDate is first read, and later reads return this cached value.
     */
    private var _expirationDate: Instant? = null

    override fun equals(other: Any?): Boolean {
        return if (other is OAuthApplicationTokenInfo) {
            coreOAuthApplicationTokenInfo == other.coreOAuthApplicationTokenInfo
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        // Derived from the core hash so that it agrees with equals, which compares the same core
        // objects.
        return coreOAuthApplicationTokenInfo.hash().toInt()
    }

    public object Factory : WrappingFactory<CoreOAuthApplicationTokenInfo, OAuthApplicationTokenInfo>(
        ::OAuthApplicationTokenInfo
    )

}
