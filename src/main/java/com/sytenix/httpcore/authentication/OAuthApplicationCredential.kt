package com.sytenix.httpcore.authentication

import com.sytenix.internal.CoreTaskWrapper
import com.sytenix.internal.jni.CoreOAuthApplicationCredential
import com.sytenix.internal.wrapping.WrappingFactory
import java.util.concurrent.CancellationException

/**
 * An OAuth 2.0 application credential for a server secured by ArcGIS OAuth 2.0 authentication.
 */
public class OAuthApplicationCredential internal constructor(
    internal val coreOAuthApplicationCredential: CoreOAuthApplicationCredential
) : ArcGISCredential(coreOAuthApplicationCredential) {

    /**
     * The client ID used to obtain the token.
     */
    public val clientId: String
        get() = coreOAuthApplicationCredential.clientId

    /**
     * The URL of the portal used to issue the token.
     */
    public val portalUrl: String
        get() = coreOAuthApplicationCredential.portalURL

    /**
     * The lifetime of the temporary token that will be requested, or null if none is set.
     */
    public val tokenExpirationInterval: Int?
        get() = if (coreOAuthApplicationCredential.tokenExpirationInterval <= 0)
            /**
             * Zero or below counts as unset. create stores null and negative inputs as 0, so they
             * read back as null.
             */
            null
        else
            coreOAuthApplicationCredential.tokenExpirationInterval

    /**
     * Gets the token information for this credential.
     */
    public suspend fun getTokenInfo(): Result<OAuthApplicationTokenInfo> =
        try {
            // A null from the conversion throws here, and the catch below turns it into
            // Result.failure.
            val task = CoreTaskWrapper.Factory.convertToPublic(coreOAuthApplicationCredential.tokenInfoAsync)!!
            val tokenInfo = task.await { coreElement ->
                OAuthApplicationTokenInfo.Factory.convertToPublic(coreElement.valueAsOAuthApplicationTokenInfo)!!
            }
            Result.success(tokenInfo)
        } catch (e: Throwable) {
            // Cancellation is rethrown so the calling coroutine stops instead of getting a failed
            // Result.
            if (e is CancellationException) {
                throw e
            }
            Result.failure(e)
        }

    internal object Factory :
        WrappingFactory<CoreOAuthApplicationCredential, OAuthApplicationCredential>(::OAuthApplicationCredential)

    public companion object {
        /**
         * Creates an OAuth 2.0 application credential via a nonblocking [Result].
         *
         * @param portalUrl the URL of the portal that issues the token.
         * @param clientId the client ID used to obtain the token.
         * @param clientSecret the client secret used to obtain the token.
         * @param tokenExpirationInterval The lifetime of the temporary token
         * that will be requested. A null or negative value is passed on as 0.
         */
        public suspend fun create(
            portalUrl: String,
            clientId: String,
            clientSecret: String,
            tokenExpirationInterval: Int? = null,
        ): Result<OAuthApplicationCredential> =
            try {
                // For example, null or -5 becomes 0, which the getter later reports as null, while
                // 60 is passed through unchanged.
                val fixedTokenExpirationInterval = if (tokenExpirationInterval == null || tokenExpirationInterval < 0)
                    0
                else
                    tokenExpirationInterval
                val task = CoreTaskWrapper.Factory.convertToPublic(CoreOAuthApplicationCredential.createAsync(
                    portalUrl,
                    clientId,
                    clientSecret,
                    fixedTokenExpirationInterval
                ))!!
                // await suspends until the core task finishes, then wraps its element as the
                // public credential.
                val credential = task.await { coreElement ->
                    OAuthApplicationCredential.Factory.convertToPublic(coreElement.valueAsOAuthApplicationCredential)!!
                }
                Result.success(credential)
            } catch (e: Throwable) {
                // Cancellation is rethrown rather than wrapped, as in getTokenInfo.
                if (e is CancellationException) {
                    throw e
                }
                Result.failure(e)
            }
    }
}
