package com.sytenix.httpcore.authentication

import com.sytenix.internal.coreextensions.getInstant
import com.sytenix.internal.jni.CoreArcGISTokenInfo
import com.sytenix.internal.wrapping.WrappingFactory
import java.time.Instant

/**
 * Represents the token information required by ArcGIS to access protected resources.
 */
public class ArcGISTokenInfo internal constructor(
    internal val coreArcGISTokenInfo: CoreArcGISTokenInfo) {

    private lateinit var _expirationDate: Instant

    /**
     * The token string used to access secured ArcGIS resources.
     */
    internal val accessToken: String
        get() = coreArcGISTokenInfo.accessToken

    /**
     * The time at which the access token expires.
     */
    internal val expirationDate: Instant
        get() {
            // The expiration date is converted on the first read and cached, so later reads return
            // the same Instant.
            if (!::_expirationDate.isInitialized) {
                _expirationDate = coreArcGISTokenInfo.expirationDate.getInstant()
            }
            return _expirationDate
        }

    /**
     * whether access to secured resources using this token requires SSL.
     */
    internal val isSslRequired: Boolean
        get() = coreArcGISTokenInfo.isSSLRequired

    /**
     * Indicates whether the token info is expired or not.
     */
    public val isExpired: Boolean
        get() = coreArcGISTokenInfo.isExpired

    /**
     * Token infos are equal when they wrap equal core objects, whatever the wrapper instance.
     */
    override fun equals(other: Any?): Boolean =
        other is ArcGISTokenInfo && coreArcGISTokenInfo == other.coreArcGISTokenInfo

    /**
     * The hash is taken from the core object to stay consistent with equals.
     */
    override fun hashCode(): Int = coreArcGISTokenInfo.hash().toInt()

    /**
     * The factory builds wrappers through the internal constructor.
     */
    public object Factory : WrappingFactory<CoreArcGISTokenInfo, ArcGISTokenInfo>(::ArcGISTokenInfo)
}
