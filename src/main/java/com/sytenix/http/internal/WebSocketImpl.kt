package com.sytenix.http.internal

import H9.d_2

import P2.h_2

import J9.l_2

import com.sytenix.exceptions.WebSocketException
import com.sytenix.httpcore.internal.WebSocket

import java.net.ProtocolException
import java.util.Random

import l3.a_2

import t9.C_2
import t9.F_2
import t9.K_2
import t9.S_2

import app.model.c_2

import x9.g_2

/**
 * [WebSocket] that connects to the given WebSocket url through the given HTTP client
 * and forwards the connection events to the [listener].
 */
public class WebSocketImpl(
    webSocketUrl: String,
    okHttpClient: C_2,
    private val listener: WebSocket.Listener
) : WebSocket {

    private val okHttpListener: h_2

    private val okHttpWebSocket: S_2

    init {
        okHttpListener = object: h_2() {

            override fun onMessage(webSocket: S_2, text: String) {
                listener.onMessage(text)
            }

            override fun onMessage(webSocket: S_2, bytes: l_2) {
                listener.onMessage(bytes.j())
            }

            // Only 1000 is reported as a clean close. Any other code reaches the listener as a
            // failure carrying the server's reason and code.
            override fun onClosed(webSocket: S_2, code: Int, reason: String) {
                // 1000 is the normal closure code
                if (code == 1000) {
                    listener.onClosed(code)
                } else {
                    listener.onFailure(WebSocketException(reason, code), code)
                }
            }

            override fun onClosing(webSocket: S_2, code: Int, reason: String) {
                (webSocket as d_2).b(code, reason)
            }

            override fun onFailure(webSocket: S_2, t: Throwable, response: K_2?) {
                // 1006 is the abnormal closure code
                listener.onFailure(t, 1006)
            }

            override fun onOpen(webSocket: S_2, response: K_2) {
                listener.onOpen()
            }
        }

        val okHttpRequest = F_2().apply { f(webSocketUrl) }.b()
        okHttpWebSocket = d_2(
            c_2.i,
            okHttpRequest,
            okHttpListener,
            Random(),
            okHttpClient.C,
            okHttpClient.D
        )
        (okHttpWebSocket as? d_2)?.let { webSocket ->
            with(webSocket) {
                // The extensions header may not be set on the original request.
                if (okHttpRequest.c["Sec-WebSocket-Extensions"] != null) {
                    // The upgrade is abandoned once this protocol error is reported, so no call is
                    // started.
                    c(ProtocolException("Request header not permitted: 'Sec-WebSocket-Extensions'"), null)
                    return@with
                }

                // Client used for the WebSocket upgrade call.
                val webSocketClient = okHttpClient.a().apply {
                    this.e = a_2()
                    this.a(d_2.v)
                }.let { C_2(it) }

                // Promote the HTTP request to a WebSocket request.
                val request = okHttpRequest.a().apply {
                    // These are the RFC 6455 upgrade headers, and version 13 is the one that RFC
                    // fixes. The extensions header is added only here, which is why a
                    // caller-supplied one is rejected above.
                    c("Upgrade", "websocket")
                    c("Connection", "Upgrade")
                    c("Sec-WebSocket-Key", webSocket.f)
                    c("Sec-WebSocket-Version", "13")
                    c("Sec-WebSocket-Extensions", "permessage-deflate")
                }.b()

                // Start the upgrade call for the WebSocket.
                val call = g_2(webSocketClient, request, true)
                webSocket.g = call
                call.e(f1.c_2(3, webSocket, request))
            }
        }
    }

    /**
     * Close WebSocket connection.
     */
    override fun close() {
        (okHttpWebSocket as d_2).b(1000, null)
    }
}
