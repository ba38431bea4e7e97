package com.sytenix.httpcore.internal

import java.io.Closeable

/**
 * Interface used to represent a WebSocket connection.
 */
internal interface WebSocket : Closeable {

    /**
     * Of the codes below, only NORMAL_CLOSURE is one a peer may send in a close frame. The
     * WebSocket protocol reserves 1005 and 1006 for reporting locally a close with no status, or a
     * connection lost without a close frame. So those values suit the code passed to onClosed or
     * onFailure.
     */
    override fun close()

    /** Standard WebSocket status codes.
     */
    companion object StatusCodes {

        /**
         * The normal closure status, 1000.
         */
        const val NORMAL_CLOSURE = 1000

        /**
         * The abnormal closure status, 1006.
         */
        const val ABNORMAL_CLOSURE = 1006

        /**
         * The 'no status received' closure code, 1005.
         */
        const val NO_STATUS_RECEIVED = 1005
    }

    /**
     * Listener used to represent a WebSocket connection.
     */
    public interface Listener {

        /**
         * Called when the WebSocket connection is opened.
         */
        public fun onOpen()

        /**
         * Called when the WebSocket connection receives a text message.
         *
         * @param text the text message received from the server.
         */
        public fun onMessage(text: String)

        /**
         * Called when the WebSocket connection receives a binary message.
         *
         * @param bytes the binary message received from the server.
         */
        public fun onMessage(bytes: ByteArray)

        /**
         * Called when the WebSocket connection is closed.
         *
         * @param code the closure code received from the server.
         */
        public fun onClosed(code: Int)

        /**
         * Called when the WebSocket connection fails with an error.
         *
         * @param throwable the throwable that caused the failure.
         * @param code the closure code received from the server.
         */
        public fun onFailure(throwable: Throwable, code: Int)
    }

    /**
     * Factory for creating WebSocket connections.
     */
    public interface Factory {

        /**
         * Creates a new WebSocket connection.
         *
         * @param webSocketUrl the URL of the WebSocket server.
         * @param listener the listener to be notified of WebSocket events.
         * @return the created WebSocket connection.
         */
        public fun newWebSocket(
            webSocketUrl: String,
            listener: WebSocket.Listener
        ): WebSocket
    }

}
