/*
 * Chooses the client certificate for TLS handshakes by raising a ClientCertificate challenge
 * through the authentication dispatcher and blocking until it is answered. A CertificateCredential
 * with a non-empty alias names a KeyChain entry. getCertificateChain and getPrivateKey later read
 * that entry from Android's KeyChain. Null or empty aliases, and every other key-manager call, go
 * to a lazily built default key manager. Each call to chooseClientAlias raises a fresh challenge
 * and must run off the main thread.
 */
package com.sytenix.http.internal.pki

import android.os.Looper
import android.os.NetworkOnMainThreadException
import android.security.KeyChain

import com.sytenix.ArcGISEnvironment
import com.sytenix.exceptions.NetworkAuthenticationException
import com.sytenix.http.internal.SslUtils
import com.sytenix.httpcore.authentication.CertificateCredential
import com.sytenix.httpcore.authentication.NetworkAuthenticationChallenge
import com.sytenix.httpcore.authentication.NetworkAuthenticationType
import com.sytenix.httpcore.internal.AuthenticationDispatcher
import com.sytenix.httpcore.internal.getCredentialOrThrow
import com.sytenix.internal.javaextensions.hostName

import java.net.Socket
import java.security.Principal
import java.security.PrivateKey
import java.security.cert.X509Certificate

import javax.net.ssl.SSLEngine
import javax.net.ssl.X509ExtendedKeyManager

import kotlin.coroutines.EmptyCoroutineContext

import kotlinx.coroutines.runBlocking

/**
 * A key manager for public key infrastructure (PKI) authentication.
 */
internal class PkiKeyManager(
    val authenticationDispatcher: AuthenticationDispatcher
) : X509ExtendedKeyManager() {

    /**
     * A system default key manager, to which calls are delegated when no keychain alias applies.
     *
     * @see [SslUtils.newKeyManager].
     */
    private val defaultKeyManager: X509ExtendedKeyManager by lazy {
        // Built only on first access, so no default key manager is created unless some call falls
        // through to it.
        SslUtils.newKeyManager(null)
    }

    /**
     * Returns the dispatcher's alias when it yields a CertificateCredential with a non-empty
     * alias. Any other credential type falls back to the default manager's choice, and anything
     * getCredentialOrThrow throws leaves this method.
     */
    override fun chooseClientAlias(
        keyType: Array<out String>?,
        issuers: Array<out Principal>?,
        socket: Socket?
    ): String? {
        if (Looper.myLooper() != null && Looper.myLooper() == Looper.getMainLooper()) {
            // we cannot call runBlocking below unless we're *not* on the main thread; this is
            // because we require a result up to and including a user taking action on UI, and we
            // cannot block the main thread while waiting for user interaction
            throw NetworkOnMainThreadException()
        }

        // Attempt to dispatch authentication challenge.
        val challenge = NetworkAuthenticationChallenge(
            socket?.hostName ?: "",
            NetworkAuthenticationType.ClientCertificate,
            NetworkAuthenticationException.ForbiddenException("Certificate Required")
        )
        // The dispatcher is asked directly on every call, with no credential store lookup first,
        // and the calling TLS thread waits for its answer.
        runBlocking(EmptyCoroutineContext) {
            authenticationDispatcher.handleNetworkAuthenticationChallenge(challenge)
        }.getCredentialOrThrow(challenge).let { credential ->
            if (credential is CertificateCredential && credential.alias.isNotEmpty()) {
                // The TLS stack passes this alias back into getCertificateChain and getPrivateKey,
                // which resolve it through KeyChain.
                return credential.alias
            }
        }
        return defaultKeyManager.chooseClientAlias(keyType, issuers, socket)
    }

    /**
     * Connections driven by an SSLEngine never raise a challenge; only the default manager's
     * choice applies.
     */
    override fun chooseEngineClientAlias(
        keyType: Array<out String>?,
        issuers: Array<out Principal>?,
        engine: SSLEngine?
    ): String? {
        return defaultKeyManager.chooseEngineClientAlias(keyType, issuers, engine)
    }

    override fun chooseEngineServerAlias(
        keyType: String?,
        issuers: Array<out Principal>?,
        engine: SSLEngine?
    ): String? {
        return defaultKeyManager.chooseEngineServerAlias(keyType, issuers, engine)
    }

    override fun chooseServerAlias(
        keyType: String?,
        issuers: Array<out Principal>?,
        socket: Socket?
    ): String? {
        return defaultKeyManager.chooseServerAlias(keyType, issuers, socket)
    }

    /**
     * A null or empty alias goes to the default manager; any other alias is treated as a KeyChain
     * alias, such as one returned from chooseClientAlias.
     */
    override fun getCertificateChain(alias: String?): Array<X509Certificate>? {
        return if (alias.isNullOrEmpty())
            defaultKeyManager.getCertificateChain(alias)
        else {
            // KeyChain needs a Context, so an unset application context fails here with an
            // IllegalStateException.
            val context = checkNotNull(ArcGISEnvironment.applicationContext) {
                "ArcGISEnvironment.applicationContext must be initialized"
            }
            KeyChain.getCertificateChain(context, alias)
        }
    }

    /**
     * Only the default manager's aliases are listed, so KeyChain aliases chosen through the
     * dispatcher do not appear here.
     */
    override fun getClientAliases(
        keyType: String?,
        issuers: Array<out Principal>?
    ): Array<String>? {
        return defaultKeyManager.getClientAliases(keyType, issuers)
    }

    /**
     * Uses the same routing as getCertificateChain, so the private key comes from the same store
     * as its chain.
     */
    override fun getPrivateKey(alias: String?): PrivateKey? {
        return if (alias.isNullOrEmpty())
            defaultKeyManager.getPrivateKey(alias)
        else {
            val context = checkNotNull(ArcGISEnvironment.applicationContext) {
                "ArcGISEnvironment.applicationContext must be initialized"
            }
            KeyChain.getPrivateKey(context, alias)
        }
    }

    override fun getServerAliases(
        keyType: String?,
        issuers: Array<out Principal>?
    ): Array<String>? {
        return defaultKeyManager.getServerAliases(keyType, issuers)
    }
}
