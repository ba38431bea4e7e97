package com.sytenix.httpcore.internal

/**
 * An [HttpClient] that keeps network authentication state (connections, cookies, SSL set-up) and can
 * drop it, so that later requests authenticate again.
 */
internal interface NetworkAuthenticationResettable {
    /**
     * Drops the network authentication state.
     */
    fun resetNetworkAuthentication()
}
