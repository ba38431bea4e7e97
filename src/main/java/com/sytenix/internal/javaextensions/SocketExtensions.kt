/*
 * Gives the remote peer's host name; an unconnected socket or non-Inet address yields an empty
 * string.
 */
package com.sytenix.internal.javaextensions

import java.net.InetSocketAddress
import java.net.Socket

internal val Socket.hostName: String
    get() {
        val socketAddress = remoteSocketAddress
        return if (socketAddress is InetSocketAddress) socketAddress.address.hostName else ""
    }
