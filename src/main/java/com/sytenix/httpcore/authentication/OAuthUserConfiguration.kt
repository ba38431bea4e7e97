/*
 * Wraps a core OAuth user configuration, built either from plain arguments or from JSON, and reads
 * each setting back from the core object when it is accessed. The core stores absent choices as
 * sentinel numbers. Zero means no federated interval, no refresh exchange or the default
 * expiration, and -1 means the maximum expiration. The getters turn these back into null or the
 * matching interval type. The unknown and unsupported JSON maps are converted once and cached in
 * private fields. Equality, hashing and JSON serialization all go through the core object.
 */
package com.sytenix.httpcore.authentication

import com.sytenix.internal.androidextensions.determineCultureWithNewIso
import com.sytenix.internal.collections.MutableDictionaryImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreOAuthUserConfiguration
import com.sytenix.internal.jni.CoreUserInterfaceStyle
import com.sytenix.internal.wrapping.WrappingFactory
import com.sytenix.io.JsonSerializable
import com.sytenix.io.JsonSerializableImpl
import java.util.Locale

/**
 * An OAuth user configuration represents a portal that provides OAuth 2.0.
 */
public class OAuthUserConfiguration public constructor(
    internal val coreOAuthUserConfiguration: CoreOAuthUserConfiguration
): JsonSerializable by JsonSerializableImpl(coreOAuthUserConfiguration) {

    /**
     * Converts the arguments into core values: a null federated interval is stored as 0, both
     * refresh intervals as minute counts, and the locale through determineCultureWithNewIso. The
     * core constructor takes the UI style before showCancelButton, unlike this parameter list.
     */
    public constructor(portalUrl: String, clientId: String, redirectUrl: String, culture: Locale = Locale.getDefault(), refreshTokenExpirationInterval: RefreshTokenExpirationInterval = RefreshTokenExpirationInterval.Default, refreshTokenExchangeInterval: RefreshTokenExchangeInterval = RefreshTokenExchangeInterval.Never,
                federatedTokenExpirationInterval: Int? = null, showCancelButton: Boolean = true, userInterfaceStyle: UserInterfaceStyle = UserInterfaceStyle.Unspecified , preferPrivateWebBrowserSession: Boolean = false
    ) : this(
        coreOAuthUserConfiguration = CoreOAuthUserConfiguration(
            portalUrl,
            clientId,
            redirectUrl,
            culture.determineCultureWithNewIso(),
            refreshTokenExpirationInterval.minutes,
            refreshTokenExchangeInterval.minutes,
            federatedTokenExpirationInterval ?: 0,
            userInterfaceStyle.coreUserInterfaceStyle,
            showCancelButton,
            preferPrivateWebBrowserSession
        )
    )


    /**
     * The core alone decides whether this configuration applies to the given url.
     */
    public fun canBeUsedForUrl(url: String): Boolean {
        return coreOAuthUserConfiguration.canBeUsedForURL(url)
    }

    override fun equals(other: Any?): Boolean {
        return if (other is OAuthUserConfiguration) {
            coreOAuthUserConfiguration == other.coreOAuthUserConfiguration
        } else {
            false
        }
    }

    public val clientId: String
        get() = coreOAuthUserConfiguration.clientId


    /**
     * Splits the stored culture string at hyphens and builds a Locale from the first two parts.
     * For example, "en-US" gives language en and country US.
     */
    public val culture: Locale
        get() = coreOAuthUserConfiguration.culture.split("-").let {
            Locale(it[0], it[1])
        }

    /**
     * Reverses the constructor's mapping, so a stored 0 is reported as null.
     */
    public val federatedTokenExpirationInterval: Int?
        get() = if (coreOAuthUserConfiguration.federatedTokenExpirationInterval == 0) null else coreOAuthUserConfiguration.federatedTokenExpirationInterval


    public val portalUrl: String
        get() = coreOAuthUserConfiguration.portalURL

    public val preferPrivateWebBrowserSession: Boolean
        get() = coreOAuthUserConfiguration.preferPrivateWebBrowserSession

    public val redirectUrl: String
        get() = coreOAuthUserConfiguration.redirectURL


    public val refreshTokenExchangeInterval: RefreshTokenExchangeInterval
        get() {
            // A stored 0 reads back as Never, and any other value, such as 30, becomes
            // Minutes(30).
            return if (coreOAuthUserConfiguration.refreshTokenExchangeInterval == 0) RefreshTokenExchangeInterval.Never else RefreshTokenExchangeInterval.Minutes(coreOAuthUserConfiguration.refreshTokenExchangeInterval)
        }


    public val refreshTokenExpirationInterval: RefreshTokenExpirationInterval
        get() {
            // Reads -1 as Maximum and 0 as Default. Any other count, such as 90, becomes
            // Minutes(90).
            return when (val refreshTokenExpirationInterval = coreOAuthUserConfiguration.refreshTokenExpirationInterval) {
                -1 -> RefreshTokenExpirationInterval.Maximum
                0 -> RefreshTokenExpirationInterval.Default
                else -> RefreshTokenExpirationInterval.Minutes(refreshTokenExpirationInterval)
            }
        }


    public val showCancelButton: Boolean
        get() = coreOAuthUserConfiguration.showCancelButton

    /**
     * Cache for unknownJson, filled on the first read.
     */
    private var _unknownJson: MutableDictionaryImpl<String, Any?>? = null

    internal val unknownJson: Map<String, Any?>
        get() {
            // Converts the core's unknown JSON dictionary once, and later reads return the cached
            // map.
            return _unknownJson ?: coreOAuthUserConfiguration.unknownJSON.convertToPublic<String, Any?>().also { _unknownJson = it
            }
        }

    private var _unsupportedJson: MutableDictionaryImpl<String, Any?>? = null

    /**
     * Converted once on the first read and then served from _unsupportedJson.
     */
    internal val unsupportedJson: Map<String, Any?>
        get() = _unsupportedJson ?: coreOAuthUserConfiguration.unsupportedJSON.convertToPublic<String, Any?>().also {
            _unsupportedJson = it
        }

    /**
     * The user interface style of the authentication web pages.
     */
    public val userInterfaceStyle: UserInterfaceStyle
        get() = UserInterfaceStyle.Factory.convertToPublic(coreOAuthUserConfiguration.userInterfaceStyle)

    override fun hashCode(): Int {
        return coreOAuthUserConfiguration.hash().toInt()
    }

    /**
     * One of the available UI styles for display in the authentication UI.
     *
     * Use `Unspecified` to use the default UI style for the current app/extension
     * or `Light` or `Dark` to specify the style regardless of the app/extension
     * UI style.
     */
    public sealed class UserInterfaceStyle private constructor(internal val coreUserInterfaceStyle: CoreUserInterfaceStyle) {
        /** Use the default UI style for the current app/extension. */
        public data object Unspecified : UserInterfaceStyle(CoreUserInterfaceStyle.UNSPECIFIED)
        /** Use the Light style regardless of the app/extension UI style. */
        public data object Light : UserInterfaceStyle(CoreUserInterfaceStyle.LIGHT)
        /** Use the Dark style regardless of the app/extension UI style. */
        public data object Dark : UserInterfaceStyle(CoreUserInterfaceStyle.DARK)

        internal object Factory {
            /**
             * Maps each core style to its singleton; as a when expression without else, it must
             * cover every core value.
             */
            internal fun convertToPublic(coreUserInterfaceStyle: CoreUserInterfaceStyle): UserInterfaceStyle {
                return when (coreUserInterfaceStyle) {
                    CoreUserInterfaceStyle.LIGHT -> Light
                    CoreUserInterfaceStyle.UNSPECIFIED -> Unspecified
                    CoreUserInterfaceStyle.DARK -> Dark
                }
            }
        }
    }
    /**
     * Wraps an existing core object through the primary constructor.
     */
    public object Factory : WrappingFactory<CoreOAuthUserConfiguration, OAuthUserConfiguration>(
        ::OAuthUserConfiguration
    )
    public companion object {
        public fun fromJsonOrNull(json: String): OAuthUserConfiguration? {
            // Any failure while parsing or wrapping, of any Throwable type, yields null instead of
            // propagating.
            return try { Factory.convertToPublic(CoreOAuthUserConfiguration.fromJSON(json)) } catch (e: Throwable) { null }
        }
    }
}
