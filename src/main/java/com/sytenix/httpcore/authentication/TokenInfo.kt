package com.sytenix.httpcore.authentication

import com.sytenix.internal.coreextensions.instant
import com.sytenix.internal.jni.CoreTokenInfo
import com.sytenix.internal.platformextensions.coreDateTime
import com.sytenix.internal.wrapping.WrappingFactory
import java.time.Instant

/**
 * Represents an authentication token resource for ArcGIS services.
 *
 * @property isSslRequired true if the token must only be added to requests using protocol HTTPS
 * @property accessToken the token value
 * @property expirationDate The token's expiration date.
 */
public class TokenInfo internal constructor(
    internal val coreTokenInfo: CoreTokenInfo
) {

    /**
     * Constructs a new token based on the provided values to send with requests.
     *
     * @param accessToken the token value
     * @param expirationDate the token's expiration date
     * @param isSslRequired true if the token must only be added to requests using protocol HTTPS
     */
    public constructor(
        accessToken: String,
        expirationDate: Instant,
        isSslRequired: Boolean
    ) : this(
        CoreTokenInfo(
            accessToken,
            expirationDate.coreDateTime,
            isSslRequired
        )
    ) {
        // Seeds the cached expiration with the caller's Instant, so getExpirationDate returns it
        // without converting back from the core date-time.
        _expirationDate = expirationDate
    }

    public override fun equals(other: Any?): Boolean {
        // Two wrappers are equal when their core token infos are equal, even if they are distinct
        // wrapper objects.
        if (other == null || other !is TokenInfo) return false
        return coreTokenInfo == other.coreTokenInfo
    }

    /**
     * The token value.
     */
    public fun getAccessToken(): String  = coreTokenInfo.getAccessToken()

    /**
     *  The token's expiration date.
    */
    private var _expirationDate: Instant? = null
    public fun getExpirationDate(): Instant {
        // Converts from the core date-time only on the first call; later calls reuse the cached
        // Instant.
        _expirationDate = _expirationDate ?: coreTokenInfo.getExpirationDate().instant
        return _expirationDate!!
    }

    internal fun isExpired(): Boolean = coreTokenInfo.isExpired()

    /**
     * True if the token must only be added to requests using protocol HTTPS.
     */
    public fun isSslRequired(): Boolean = coreTokenInfo.getIsSSLRequired()

    /**
     * Uses the same core object as equals, so equal tokens always produce equal hash codes.
     */
    public override fun hashCode(): Int = coreTokenInfo.hash().toInt()

    /**
     * Creates [TokenInfo] wrappers for [CoreTokenInfo] instances.
     */
    internal object Factory : WrappingFactory<CoreTokenInfo, TokenInfo>(::TokenInfo)
}
