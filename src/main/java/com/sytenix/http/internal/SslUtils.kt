package com.sytenix.http.internal

import android.annotation.SuppressLint
import android.os.Looper
import android.os.NetworkOnMainThreadException

import com.sytenix.httpcore.authentication.NetworkAuthenticationChallenge
import com.sytenix.httpcore.authentication.NetworkAuthenticationChallengeResponse
import com.sytenix.httpcore.authentication.NetworkAuthenticationType
import com.sytenix.httpcore.authentication.ServerTrust
import com.sytenix.httpcore.internal.AuthenticationDispatcher
import com.sytenix.httpcore.internal.getCredentialOrThrow

import kotlinx.coroutines.runBlocking

import java.security.KeyStore
import java.security.cert.CertPathValidatorException
import java.security.cert.CertificateException
import java.security.cert.X509Certificate

import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509ExtendedKeyManager
import javax.net.ssl.X509TrustManager

internal object SslUtils {

    /**
     * The [ServerTrustManager] checks the server certificate is trusted by the device.
     * The [ServerTrustManager] uses the [AuthenticationDispatcher] to handle the server trust challenge.
     */
    @SuppressLint("CustomX509TrustManager")
    class ServerTrustManager(val authenticationDispatcher: AuthenticationDispatcher) : X509TrustManager {

        /**
         * KeyStore holds trusted system certificates.
         */
        private val androidCAStore = newKeyStore("AndroidCAStore")

        /**
         * The default trust manager backed by [androidCAStore].
         */
        private val defaultTrustManager = newTrustManager(androidCAStore)

        /**
         * Validates the certificate chain sent from the server.
         * If the certificate chain cannot be trusted, a stored credential is looked up for the server trust
         * challenge, and if there is none the challenge is handed to the [AuthenticationDispatcher].
         * If the challenge is answered with a [ServerTrust] or the chain is trusted, it returns the certificate chain.
         * Otherwise, this method throws a [CertificateException].
         *
         * @param chain trusted certificates to verify for the given authType and host
         * @param authType the authentication type based on the client certificate
         * @param host the hostname of the server
         * @return the certificate chain trusted or accepted by the user
         */
        fun checkServerTrusted(chain: Array<X509Certificate>?, authType: String?, host: String?): MutableList<X509Certificate>? {
            // The chain is checked against the system CAs first and the leaf's dates second. Only
            // a failure whose cause is a CertPathValidatorException reaches the trust challenge;
            // any other CertificateException is rethrown unchanged.
            try {
                defaultTrustManager.checkServerTrusted(chain, authType)
                chain?.get(0)?.checkValidity()
                // The returned list holds the same certificates in the same order, with the leaf
                // first.
                return chain?.toMutableList()
            } catch (e: CertificateException) {
                if (e.cause is CertPathValidatorException) {
                    // The certificate chain is not trusted
                    if (Looper.myLooper()?.equals(Looper.getMainLooper()) == true) {
                        throw NetworkOnMainThreadException()
                    }
                    // The given host is preferred. Without one, the leaf certificate's subject
                    // name is used, and an empty string if the chain is null too.
                    val serverUrl = host ?: chain?.get(0)?.let { x509Certificate -> x509Certificate.getServerURL() } ?: ""
                    val networkAuthenticationChallenge = NetworkAuthenticationChallenge(serverUrl, NetworkAuthenticationType.ServerTrust, e)
                    // A stored credential for this challenge is used first. The dispatcher is
                    // asked only when none exists.
                    val networkAuthenticationChallengeResponse = runBlocking {
                        authenticationDispatcher.networkCredentialStore.getCredential(networkAuthenticationChallenge)?.let {
                            NetworkAuthenticationChallengeResponse.ContinueWithCredential(it)
                        } ?: authenticationDispatcher.handleNetworkAuthenticationChallenge(networkAuthenticationChallenge)
                    }

                    val networkCredential = networkAuthenticationChallengeResponse.getCredentialOrThrow(networkAuthenticationChallenge)
                    // Only a ServerTrust credential accepts the untrusted chain. Any other
                    // credential leaves the original exception to be thrown.
                    if (networkCredential is ServerTrust) {
                        // The server was trusted through the challenge.
                        return chain?.toMutableList()
                    }

                    throw e
                } else {
                    // Rethrow the exception
                    throw e
                }
            }
        }

        /**
         * This overload never raises a challenge; it applies only the system trust decision.
         */
        override fun checkServerTrusted(chain: Array<out X509Certificate>?, authType: String?) {
            defaultTrustManager.checkServerTrusted(chain, authType)
        }

        override fun checkClientTrusted(chain: Array<out X509Certificate>?, authType: String?) {
            defaultTrustManager.checkClientTrusted(chain, authType)
        }

        override fun getAcceptedIssuers(): Array<X509Certificate> {
            return defaultTrustManager.acceptedIssuers
        }
    }

    /**
     * Creates and returns an instance of a KeyStore for the specified keyStoreType.
     * The default KeyStore type is used if the keyStoreType is not specified.
     * NOTE: The load method is called to load the keys inside the keystore before returning it.
     * @param keyStoreType the type of the keystore to load
     * @return an instance of KeyStore with the keyStoreType specified
     */
    internal fun newKeyStore(keyStoreType: String?): KeyStore {
        // A null type falls back to the platform default keystore type.
        val keyStore = KeyStore.getInstance(keyStoreType ?: KeyStore.getDefaultType())
        // A KeyStore must be loaded before use. A null stream and password initialise it without
        // reading a file.
        keyStore.load(null, null)
        return keyStore
    }

    /**
     * Creates a new instance of X509ExtendedKeyManager with a new instance
     * of KeyManagerFactory.getInstance() for the default algorithm.
     *
     * @param keyStore the source of the key(s) contained in the keystore
     * @param keyStorePassword the password used to protect the integrity of the keystore
     * @return an instance of X509ExtendedKeyManager
     */
    internal fun newKeyManager(
        keyStore: KeyStore?,
        keyStorePassword: String? = null,
    ): X509ExtendedKeyManager {
        /**
         * The KeyManagerFactory instance for the default algorithm name
         * as determined by the KeyManagerFactory.getDefaultAlgorithm method.
         */
        val keyManagerFactory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm())
        keyManagerFactory.init(keyStore, keyStorePassword?.toCharArray())
        val keyManagers = keyManagerFactory.keyManagers
        // Exactly one key manager of the extended type is required; otherwise check throws an
        // IllegalStateException listing what was returned.
        check(keyManagers.size == 1 && keyManagers[0] is X509ExtendedKeyManager) {
            "Unexpected key managers:" + keyManagers.contentToString()
        }
        return keyManagers[0] as X509ExtendedKeyManager
    }

    /**
     * Creates and returns a new trust manager
     *
     * @param keyStore from where the certificates be retrieved
     * @return a trust manager that trust the CAs in our KeyStore
     */
    internal fun newTrustManager(keyStore: KeyStore): X509TrustManager {
        val factory: TrustManagerFactory = TrustManagerFactory.getInstance(
            TrustManagerFactory.getDefaultAlgorithm()
        )
        factory.init(keyStore)
        val trustManagers: Array<TrustManager> = factory.trustManagers
        // Exactly one X509TrustManager is required; otherwise check throws an
        // IllegalStateException listing the trust managers.
        check(!(trustManagers.size != 1 || trustManagers[0] !is X509TrustManager)) {
            "Unexpected trust managers: " + trustManagers.contentToString()
        }
        return trustManagers[0] as X509TrustManager
    }

    /**
     * Gets the server url to make a challenge on it from the server certificate challenged.
     *
     * @return The server url from the CN value.
     */
    fun X509Certificate.getServerURL(): String {
        // The name is in RFC 2253 form. For example, "CN=example.com" yields "example.com".
        val principal = subjectX500Principal
        val principalName = principal.name
        val commonName = principalName.split(Regex("(?<!\\\\),")).firstOrNull { it.startsWith("CN=") }
        return commonName?.removePrefix("CN=") ?: principalName.removePrefix("CN=").removeSuffix(",")
    }

}
