/*
 * Short-circuits tile responses whose ETag marks a known no-data tile. A no-data tile request
 * records its response ETag per host, and later tile responses from that host with the same ETag
 * are reported as no-data instead of being relayed.
 */
package com.sytenix.http.internal

import com.sytenix.httpcore.Response
import com.sytenix.internal.jni.CoreTileRequest
import java.util.concurrent.ConcurrentHashMap

internal class RtcTileRequest(private val coreTileRequest: CoreTileRequest) : RtcRequest(coreTileRequest) {

    internal override suspend fun handleResponse(responseOrError: Result<Response>) {
        val response = responseOrError.getOrNull()
        // Failures are forwarded to the base handler
        if (response == null) { super.handleResponse(responseOrError) } else {
            // Do not relay the response if the ETag matches the stored value
            if (response.eTag.isNotEmpty()) {
                if (coreTileRequest.isNoDataTile) {
                    noDataETags[response.host] = response.eTag
                } else {
                    noDataETags[response.host]?.let {
                        if (it == response.eTag) {
                            return coreTileRequest.handleResponseNoDataTile()
                        }
                    }
                }
            }
            super.handleResponse(responseOrError)
        }
    }

    companion object {
        /**
         * Shared by all instances and threads, keyed by host and holding the last no-data ETag
         * seen there.
         */
        internal val noDataETags: ConcurrentHashMap<String, String> = ConcurrentHashMap()
    }
}
