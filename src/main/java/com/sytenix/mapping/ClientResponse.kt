/*
 * Wraps a native client response, reading its byte data and response object from the core object
 * on first access and keeping them in private fields; Factory builds instances from core objects.
 */
package com.sytenix.mapping

import com.sytenix.internal.jni.CoreClientResponse
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Represents a mechanism for processing response data.
 */
public class ClientResponse internal constructor(
    internal val coreClientResponse: CoreClientResponse
) {
    public object Factory : WrappingFactory<CoreClientResponse, ClientResponse>(::ClientResponse)

    private var _data: ByteArray? = null
    private var _response: Any? = null

    internal val data: ByteArray
        get() {
            var value = _data
            if (value == null) {
                value = coreClientResponse.data.byteArray
                _data = value
            }
            return value
        }

    internal val response: Any?
        get() {
            var value = _response
            // A null result is not cached, so a null response queries the core object again on
            // each access.
            if (value == null) {
                value = coreClientResponse.response
                _response = value
            }
            return value
        }
}
