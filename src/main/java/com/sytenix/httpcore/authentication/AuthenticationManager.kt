package com.sytenix.httpcore.authentication

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import com.sytenix.ArcGISEnvironment
import com.sytenix.httpcore.Url
import com.sytenix.httpcore.isNetworkSecured
import com.sytenix.internal.jni.CoreAuthenticationManager
import com.sytenix.internal.jni.CoreIssuedChallengeCallbackListener
import com.sytenix.internal.jni.CoreOAuthUserLoginCallbackListener
import com.sytenix.internal.jni.CorePortalNetworkSecuredInquiryCallbackListener
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.BufferOverflow

/**
 * Provides management of the authentication for ArcGIS services.
 *
 * The AuthenticationManager holds the [ArcGISCredentialStore] and the [NetworkCredentialStore], and the
 * challenge handlers used by the authentication dispatcher of the [ArcGISEnvironment]'s HTTP client.
 * When ArcGIS services require authentication, an [ArcGISAuthenticationChallenge] is issued by the runtime
 * and handed to that dispatcher.
 */
public class AuthenticationManager internal constructor(internal val coreAuthenticationManager: CoreAuthenticationManager) {

    /**
     * The handler for ArcGIS authentication challenges, held by the authentication dispatcher.
     */
    public var arcGISAuthenticationChallengeHandler: ArcGISAuthenticationChallengeHandler?
        get() = ArcGISEnvironment.arcGISHttpClient.authenticationDispatcher.arcGISAuthenticationChallengeHandler
        set(value) {
            // The handler is stored on the global HTTP client's dispatcher, not on this instance,
            // so every AuthenticationManager reads and writes the same value.
            ArcGISEnvironment.arcGISHttpClient.authenticationDispatcher.arcGISAuthenticationChallengeHandler = value
        }

    /**
     * Gets the maximum number of HTTP requests that will be retried after an authentication error.
     */
    internal val maxRequestRetryCount: Short
        get() = CoreAuthenticationManager.getRequestRetryCount()

    /**
     * The handler for network authentication challenges, held by the authentication dispatcher.
     */
    public var networkAuthenticationChallengeHandler: NetworkAuthenticationChallengeHandler?
        get() = ArcGISEnvironment.arcGISHttpClient.authenticationDispatcher.networkAuthenticationChallengeHandler
        set(value) {
            // This is shared through the global dispatcher in the same way as the ArcGIS handler.
            ArcGISEnvironment.arcGISHttpClient.authenticationDispatcher.networkAuthenticationChallengeHandler = value
        }

    /**
     * A credential store for network authentication, held by the authentication dispatcher.
     */
    public var networkCredentialStore: NetworkCredentialStore
        get() = ArcGISEnvironment.arcGISHttpClient.authenticationDispatcher.networkCredentialStore
        set(value) {
            // Replacing the store affects every AuthenticationManager, because it lives on the
            // global dispatcher.
            ArcGISEnvironment.arcGISHttpClient.authenticationDispatcher.networkCredentialStore = value
        }

    /**
     * Gets or sets the referer app id of the core authentication manager.
     */
    internal var refererAppId: String
        get() = coreAuthenticationManager.refererAppId
        set(value) {
            // No copy is kept here, so reads always come from the core manager.
            coreAuthenticationManager.refererAppId = value
        }

    /**
     * A store for ArcGIS and OAuth credentials. Setting it also passes the new store
     * on to the core authentication manager.
     */
    public var arcGISCredentialStore: ArcGISCredentialStore =
        ArcGISCredentialStore.Factory.convertToPublic(coreAuthenticationManager.arcGISCredentialStore)!!
        set(value) {
            // The getter returns this field rather than reading the core store, so both
            // assignments are needed to keep the two in step.
            field = value
            coreAuthenticationManager.arcGISCredentialStore = value.coreArcGISCredentialStore
        }

    /**
     * Creates an AuthenticationManager.
     */
    public constructor() : this(com.sytenix.internal.jni.CoreAuthenticationManager())

    /**
     * Shared Flow of [ArcGISAuthenticationChallenge] that is issued whenever an ArcGIS Authentication
     * challenge callback is invoked by the runtime.
     */
    private val _arcGISAuthenticationChallengeIssued =
        MutableSharedFlow<ArcGISAuthenticationChallenge>(
            replay = 0, // Set replay to 0 or 1 depending on the desired behavior for late collectors
            extraBufferCapacity = Int.MAX_VALUE, // Set the buffer capacity
            onBufferOverflow = BufferOverflow.DROP_OLDEST // Define the behavior on buffer overflow
        )

    /**
     * This is a read-only view, so only the callback listener can emit.
     */
    private val arcGISAuthenticationChallengeIssued: SharedFlow<ArcGISAuthenticationChallenge> =
        _arcGISAuthenticationChallengeIssued.asSharedFlow()


    /**
     * A callback listener for the ArcGIS Authentication Challenges that are invoked by the runtime.
     * This listener emits the ArcGIS Authentication Challenge to the [arcGISAuthenticationChallengeIssued]
     */
    private val arcGISAuthenticationChallengeIssuedCallbackListener =
        CoreIssuedChallengeCallbackListener {
            // tryEmit never suspends and always succeeds here because extraBufferCapacity is
            // Int.MAX_VALUE, so the runtime's callback thread is never blocked. With replay at 0,
            // a challenge emitted before the collector in init has subscribed is not kept. The !!
            // throws NullPointerException on that thread if the conversion returns null.
            _arcGISAuthenticationChallengeIssued.tryEmit(ArcGISAuthenticationChallenge.Factory.convertToPublic(it)!!)
        }

    /**
     * Shared Flow of [PortalNetworkSecuredInquiry] that is issued whenever the runtime asks whether
     * a Portal is network secured.
     *
     * The inquiry is completed with [PortalNetworkSecuredInquiry.respond].
     */
    private val _portalNetworkSecuredInquiry =
        MutableSharedFlow<PortalNetworkSecuredInquiry>(
            replay = 0, // Set replay to 0 or 1 depending on the desired behavior for late collectors
            extraBufferCapacity = Int.MAX_VALUE, // Set the buffer capacity
            onBufferOverflow = BufferOverflow.DROP_OLDEST // Define the behavior on buffer overflow
        )

    /**
     * This is exposed internally so other code can observe inquiries. Each inquiry still has to be
     * answered through respond.
     */
    internal val portalNetworkSecuredInquiry: SharedFlow<PortalNetworkSecuredInquiry> =
        _portalNetworkSecuredInquiry.asSharedFlow()

    /**
     * A callback listener for the Portal Network Secured Inquiries that are invoked by the runtime.
     * This listener emits the Portal Network Secured Inquiry to the [portalNetworkSecuredInquiry]
     */
    private val portalNetworkSecuredInquiryCallbackListener =
        CorePortalNetworkSecuredInquiryCallbackListener {
            _portalNetworkSecuredInquiry.tryEmit(
                PortalNetworkSecuredInquiry.Factory.convertToPublic(
                    it
                )!!
            )
        }

    /**
     * Shared Flow of [OAuthUserLoginPrompt] that is issued whenever the runtime asks for an OAuth
     * user login (sign in).
     */
    private val _oAuthUserLogin =
        MutableSharedFlow<OAuthUserLoginPrompt>(
            replay = 0, // Set replay to 0 or 1 depending on the desired behavior for late collectors
            extraBufferCapacity = Int.MAX_VALUE, // Set the buffer capacity
            onBufferOverflow = BufferOverflow.DROP_OLDEST // Define the behavior on buffer overflow
        )

    private val oAuthUserLogin: SharedFlow<OAuthUserLoginPrompt> = _oAuthUserLogin.asSharedFlow()

    /**
     * A callback listener for the OAuth user login prompts issued by the runtime.
     * This listener emits the OAuth user login prompt to the [oAuthUserLogin]
     */
    private val oAuthUserLoginCallbackListener =
        CoreOAuthUserLoginCallbackListener {
            // The prompt is buffered without limit. The !! throws NullPointerException if the
            // conversion returns null.
            _oAuthUserLogin.tryEmit(
                OAuthUserLoginPrompt.Factory.convertToPublic(
                    it
                )!!
            )
        }


    /**
     * Registers the callbacks on the core authentication manager and starts collecting
     * the challenges, inquiries and login prompts they issue.
     */
    init {
        // set the challenge callbacks
        coreAuthenticationManager.setArcGISAuthenticationChallengeIssuedCallback(
            arcGISAuthenticationChallengeIssuedCallbackListener
        )

        // The listeners and flows passed here are declared above this init block. Kotlin runs
        // property initializers and init blocks in textual order, so moving this block higher
        // would register uninitialized listeners.
        coreAuthenticationManager.setPortalNetworkSecuredInquiryCallback(
            portalNetworkSecuredInquiryCallbackListener
        )

        coreAuthenticationManager.setOAuthUserLoginCallback(oAuthUserLoginCallbackListener)

        // Each collector handles its items one at a time, in emission order, so a slow item delays
        // the ones after it.
        ArcGISEnvironment.scope.launch {
            arcGISAuthenticationChallengeIssued.collect {
                // hand the ArcGIS Authentication challenge to the authentication dispatcher
                ArcGISEnvironment.arcGISHttpClient.authenticationDispatcher.handleArcGISChallengeAsync(
                    it
                )
            }
        }

        ArcGISEnvironment.scope.launch {
            // The portal URL string is parsed into a Url, and the inquiry is answered with the
            // result of isNetworkSecured for that URL.
            portalNetworkSecuredInquiry.collect {
                // create a Url object from the portal url string
                val url = Url(it.portalUrl)
                // respond with the result of isNetworkSecured
                it.respond(url.isNetworkSecured())
            }
        }

        ArcGISEnvironment.scope.launch {
            oAuthUserLogin.collect {
                // cast the OAuthUserSignIn.Bundle held in the OAuthUserLoginPrompt's context variable
                val bundle = it.context as OAuthUserSignIn.Bundle
                // start signing in the user
                bundle.startSignIn(
                    OAuthUserSignIn(
                        authorizeUrl = it.authorizeUrl,
                        oAuthUserConfiguration = bundle.oAuthUserConfiguration,
                        prompt = it
                    )
                )
            }
        }
    }
}
