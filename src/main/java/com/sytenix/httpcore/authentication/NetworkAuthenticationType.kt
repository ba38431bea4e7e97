package com.sytenix.httpcore.authentication

/**
 * The kind of network authentication that a [NetworkAuthenticationChallenge] asks for.
 */
public sealed class NetworkAuthenticationType {

    /** A username and password, answered with a [PasswordCredential]. */
    public object UsernamePassword : NetworkAuthenticationType()

    /** A client certificate, answered with a [CertificateCredential]. */
    public object ClientCertificate : NetworkAuthenticationType()

    /** Trust in a server whose certificate could not be verified, answered with [ServerTrust]. */
    public object ServerTrust : NetworkAuthenticationType()
}
