package com.sytenix.httpcore.authentication

import com.sytenix.internal.coreextensions.getInstant
import com.sytenix.internal.jni.CoreOAuthUserTokenInfo
import com.sytenix.internal.wrapping.WrappingFactory
import java.time.Instant

/**
 * Stores the tokens associated with a Oauth User.
 */
public class OAuthUserTokenInfo(internal val coreOAuthUserTokenInfo: CoreOAuthUserTokenInfo) {
    /**
     * These fields cache each date after its first conversion from the core object. Null means
     * "not read yet" or "the core date is null".
     */
    private var _expirationDate: Instant? = null
    private var _refreshTokenExchangeDate: Instant? = null
    private var _refreshTokenExpirationDate: Instant? = null
    /**
     * Gets the access token.
     */
    public val accessToken: String
        get() = coreOAuthUserTokenInfo.accessToken

    /**
     * Gets the access token expiration date.
     */
    public val expirationDate: Instant
        get() {
            // The access token expiration date is converted once and the cached Instant is
            // returned on later reads.
            _expirationDate?.let { return it }
            val expirationDate = coreOAuthUserTokenInfo.expirationDate.getInstant()
            _expirationDate = expirationDate
            return expirationDate
        }

    /**
     * Gets the refresh token.
     */
    public val refreshToken: String
        get() = coreOAuthUserTokenInfo.refreshToken

    /**
     * Gets the [Instant] when the refresh token was exchanged.
     */
    public val refreshTokenExchangeDate: Instant?
        get() {
            // A null result is not cached, so when core has no exchange date, every read asks core
            // again.
            if (_refreshTokenExchangeDate == null) {
                _refreshTokenExchangeDate = coreOAuthUserTokenInfo.refreshTokenExchangeDate?.getInstant()
            }
            return _refreshTokenExchangeDate
        }

    /**
     * Gets the [Instant] corresponding to the refresh token expiration date.
     *
     * **Note:** This can be null.
     */
    public val refreshTokenExpirationDate: Instant?
        get() {
            // As with the exchange date, a null expiration date from core is looked up again on
            // each read.
            if (_refreshTokenExpirationDate == null) {
                _refreshTokenExpirationDate = coreOAuthUserTokenInfo.refreshTokenExpirationDate?.getInstant()
            }
            return _refreshTokenExpirationDate
        }

    /**
     * A Boolean value to indicate whether to use the SSL.
     */
    public val isSslRequired: Boolean
        get() = coreOAuthUserTokenInfo.isSSLRequired

    /**
     * Equality is decided by the wrapped core objects, so two wrappers around equal core token
     * infos compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other == null || other !is OAuthUserTokenInfo) {
            return false
        }

        return coreOAuthUserTokenInfo.equals(other.coreOAuthUserTokenInfo)
    }

    /**
     * The core hash is narrowed with toInt(), which keeps its low 32 bits. It matches equals
     * because both use the core object.
     */
    override fun hashCode(): Int {
        return coreOAuthUserTokenInfo.hash().toInt()
    }

    internal object Factory :
        WrappingFactory<CoreOAuthUserTokenInfo, OAuthUserTokenInfo>(::OAuthUserTokenInfo)
}
