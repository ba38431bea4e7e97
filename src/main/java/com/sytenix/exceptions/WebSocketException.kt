package com.sytenix.exceptions

/**
 * Reports a web socket that failed or was closed by the server, with the close [code].
 */
public class WebSocketException(message: String, public val code: Int) : Exception(message)
