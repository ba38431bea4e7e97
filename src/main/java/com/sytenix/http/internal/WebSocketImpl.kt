package com.sytenix.http.internal

import com.sytenix.exceptions.WebSocketException
import com.sytenix.httpcore.internal.WebSocket

import java.util.Random

import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocketListener
import okhttp3.internal.concurrent.TaskRunner
import okhttp3.internal.ws.RealWebSocket
import okio.ByteString

/**
 * [WebSocket] that connects to the given WebSocket url through the given HTTP client
 * and forwards the connection events to the [listener].
 */
internal class WebSocketImpl(
    webSocketUrl: String,
    okHttpClient: OkHttpClient,
    private val listener: WebSocket.Listener
) : WebSocket {

    private val okHttpListener: WebSocketListener

    private val okHttpWebSocket: okhttp3.WebSocket

    init {
        okHttpListener = object: WebSocketListener() {

            override fun onMessage(webSocket: okhttp3.WebSocket, text: String) {
                listener.onMessage(text)
            }

            override fun onMessage(webSocket: okhttp3.WebSocket, bytes: ByteString) {
                listener.onMessage(bytes.toByteArray())
            }

            // Only 1000 is reported as a clean close. Any other code reaches the listener as a
            // failure carrying the server's reason and code.
            override fun onClosed(webSocket: okhttp3.WebSocket, code: Int, reason: String) {
                // 1000 is the normal closure code
                if (code == WebSocket.NORMAL_CLOSURE) {
                    listener.onClosed(code)
                } else {
                    listener.onFailure(WebSocketException(reason, code), code)
                }
            }

            override fun onClosing(webSocket: okhttp3.WebSocket, code: Int, reason: String) {
                (webSocket as RealWebSocket).close(code, reason)
            }

            override fun onFailure(webSocket: okhttp3.WebSocket, t: Throwable, response: Response?) {
                // 1006 is the abnormal closure code
                listener.onFailure(t, WebSocket.ABNORMAL_CLOSURE)
            }

            override fun onOpen(webSocket: okhttp3.WebSocket, response: Response) {
                listener.onOpen()
            }
        }

        val okHttpRequest = Request.Builder().apply { url(webSocketUrl) }.build()
        okHttpWebSocket = RealWebSocket(
            TaskRunner.INSTANCE,
            okHttpRequest,
            okHttpListener,
            Random(),
            okHttpClient.pingIntervalMillis.toLong(),
            null,
            okHttpClient.minWebSocketMessageToCompress
        )
        // Checks the request headers, adds the RFC 6455 upgrade headers and starts the upgrade call
        // on a copy of the client that speaks HTTP/1.1 only.
        (okHttpWebSocket as RealWebSocket).connect(okHttpClient)
    }

    /**
     * Close WebSocket connection.
     */
    override fun close() {
        (okHttpWebSocket as RealWebSocket).close(WebSocket.NORMAL_CLOSURE, null)
    }
}
