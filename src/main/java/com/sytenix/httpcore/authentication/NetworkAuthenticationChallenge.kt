package com.sytenix.httpcore.authentication

/**
 * Represents a network authentication challenge from the
 * server.
 *
 * @property hostname The hostname of the network authentication challenge.
 * @property networkAuthenticationType The network authentication type.
 * @property cause The cause of the network authentication challenge.
 */
public data class NetworkAuthenticationChallenge(
    public val hostname: String,
    public val networkAuthenticationType: NetworkAuthenticationType,
    public val cause: Throwable,
) {

    /**
     * Count of previous challenges.
     */
    internal var failureCount: Int = 0

}
