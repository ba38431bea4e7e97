package com.sytenix.httpcore.authentication

import com.sytenix.internal.CoreTaskWrapper
import com.sytenix.internal.jni.CoreOAuthUserCredential
import com.sytenix.internal.wrapping.WrappingFactory
import java.util.concurrent.CancellationException

/**
 * Represents an [ArcGISCredential] created from OAuth user authentication.
 */
public class OAuthUserCredential internal constructor(
    internal val coreOAuthUserCredential: CoreOAuthUserCredential,
) : ArcGISCredential(coreOAuthUserCredential) {

    /**
     * The temporary code obtained from the authorization server in exchange for an access token.
     */
    public val authorizationCode: String
        get() = coreOAuthUserCredential.authorizationCode

    /**
     * Holds the wrapped configuration after the first read of configuration, so the core
     * configuration is converted once per credential.
     */
    private lateinit var _configuration: OAuthUserConfiguration

    /**
     * The configuration containing the information required to authenticate the user using OAuth 2.0 authorization code flow.
     */
    public val configuration: OAuthUserConfiguration
        get() {
            if (!::_configuration.isInitialized) {
                // The !! throws if the core configuration converts to null, and that error is not
                // caught here.
                _configuration = OAuthUserConfiguration.Factory.convertToPublic(coreOAuthUserCredential.configuration)!!
            }
            return _configuration
        }

    public companion object {
        /**
         * Creates an [OAuthUserCredential] using the given configuration and sign-in function.
         *
         * @param configuration The supplied configuration that describes the OAuth 2.0 details required
         * for the authorization code flow to work.
         * @param startSignIn The function used to start the sign in process for a given [OAuthUserSignIn] instance.
         * @returns the resulting [OAuthUserCredential], or an error if the credential could not be created.
         */
        public suspend fun create(
            configuration: OAuthUserConfiguration,
            startSignIn: (oAuthUserSignIn: OAuthUserSignIn) -> Unit,
        ): Result<OAuthUserCredential> {
            // The bundle carries the configuration and the sign-in callback to the core as an
            // opaque login context.
            val loginContext = OAuthUserSignIn.Bundle(configuration, startSignIn)
            return createWithLoginContext(configuration, loginContext)
        }

        @Suppress("TooGenericExceptionCaught")
        internal suspend fun createWithLoginContext(
            configuration: OAuthUserConfiguration,
            loginContext: Any?,
        ): Result<OAuthUserCredential> =
            try {
                // The !! inside the mapper throws on a null conversion, and the catch below turns
                // that into a failure result.
                Result.success(
                    CoreTaskWrapper.Factory.convertToPublic(
                        CoreOAuthUserCredential.createWithLoginContextAsync(
                            configuration.coreOAuthUserConfiguration,
                            loginContext
                        )
                    )!!.await { coreElement ->
                        OAuthUserCredential.Factory.convertToPublic(coreElement.valueAsOAuthUserCredential)!!
                    }
                )
            } catch (cancellation: CancellationException) {
                // Cancellation is rethrown so the calling coroutine is cancelled instead of
                // receiving a failure result.
                throw cancellation
            } catch (exception: Throwable) {
                Result.failure(exception)
            }
    }

    /**
     * The singleton factory used when converting between public and internal instances.
     */
    internal object Factory : WrappingFactory<CoreOAuthUserCredential, OAuthUserCredential>({ OAuthUserCredential(it) })

    /**
     * Reads the current token info. Any error except cancellation is returned as a failure result.
     */
    @Suppress("TooGenericExceptionCaught")
    public suspend fun getTokenInfo(): Result<OAuthUserTokenInfo> = try {
        Result.success(
            CoreTaskWrapper.Factory.convertToPublic(coreOAuthUserCredential.tokenInfoAsync)!!.await { coreElement ->
                OAuthUserTokenInfo.Factory.convertToPublic(coreElement.valueAsOAuthUserTokenInfo)!!
            }
        )
    } catch (cancellation: CancellationException) {
        throw cancellation
    } catch (exception: Throwable) {
        Result.failure(exception)
    }
    @Suppress("TooGenericExceptionCaught")
    public suspend fun revokeToken(): Result<Unit> = try {
        // Waits for revocation to finish. The task's value is not used.
        CoreTaskWrapper.Factory.convertToPublic(coreOAuthUserCredential.revokeTokenAsync())!!.await()
        Result.success(Unit)
    } catch (cancellation: CancellationException) {
        throw cancellation
    } catch (exception: Throwable) {
        Result.failure(exception)
    }

}
