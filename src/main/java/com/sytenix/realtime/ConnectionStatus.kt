package com.sytenix.realtime

import com.sytenix.internal.jni.CoreConnectionStatus

/**
 * Represents the different states of an [ArcGISStreamService]'s connection.
 */
public sealed class ConnectionStatus(
    internal val coreConnectionStatus: CoreConnectionStatus
) {

    /**
     * The [ArcGISStreamService] is not connected and is not attempting to connect to the server.
     */
    public object Disconnected : ConnectionStatus(CoreConnectionStatus.DISCONNECTED)

    /**
     * The [ArcGISStreamService] is attempting to connect to its associated server.
     * @param previousConnectionError the error that caused the previous connection to fail.
     */
    public data class Connecting(
        public val previousConnectionError: Throwable?
    ) : ConnectionStatus(CoreConnectionStatus.CONNECTING)

    /**
     * The [ArcGISStreamService] is connected to its associated server.
     */
    public object Connected : ConnectionStatus(CoreConnectionStatus.CONNECTED)

    /**
     * The [ArcGISStreamService]'s connection to the server was interrupted, or a connection attempt failed.
     * @param connectionError the error that caused the connection to fail.
     */
    public data class Failed(
        public val connectionError: Throwable
    ) : ConnectionStatus(CoreConnectionStatus.FAILED)

    /**
     * Maps core states to public ones. Only Connecting and Failed carry the error.
     */
    internal object Factory {

        /**
         * Creates a [ConnectionStatus] from a [CoreConnectionStatus].
         */
        fun convertToPublic(coreConnectionStatus: CoreConnectionStatus, connectionError: Throwable? = null): ConnectionStatus =
            when (coreConnectionStatus) {
                // Disconnected and Connected are singletons, so any connectionError passed in is
                // dropped.
                CoreConnectionStatus.DISCONNECTED -> Disconnected
                // Null here means no earlier attempt failed.
                CoreConnectionStatus.CONNECTING -> Connecting(connectionError)
                CoreConnectionStatus.CONNECTED -> Connected
                // Failed needs a non-null Throwable, so a generic exception fills in when none is
                // given. This `when` has no else branch and must cover every core value.
                CoreConnectionStatus.FAILED -> Failed(connectionError ?: Exception("Connection failed for unknown reason."))
            }
    }
}
