package com.sytenix.httpcore.authentication

/**
 * Returns the corresponding [NetworkAuthenticationType] for the
 *  authenticator type credential.
 */
internal fun NetworkCredential.toNetworkAuthenticationType(): NetworkAuthenticationType =
    when (this) {
        is PasswordCredential -> NetworkAuthenticationType.UsernamePassword
        is CertificateCredential -> NetworkAuthenticationType.ClientCertificate
        is ServerTrust -> NetworkAuthenticationType.ServerTrust
    }
