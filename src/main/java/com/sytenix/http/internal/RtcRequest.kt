package com.sytenix.http.internal

import com.sytenix.httpcore.BaseRequest
import com.sytenix.httpcore.HttpOperation
import com.sytenix.httpcore.Request
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreRequest
import com.sytenix.internal.jni.CoreTileRequest

/**
 * A request that the native core issues, carried out by the [com.sytenix.httpcore.ArcGISHttpClient].
 * Its URL, operation, parameters and headers come from the core request, and its response is passed
 * back to it.
 */
internal open class RtcRequest(coreRequest: CoreRequest) : BaseRequest(coreRequest) {

    override val url: String = coreRequest.uri

    override val httpOperation: HttpOperation = coreRequest.method.convertToPublic()

    override val parameters: MutableList<Request.Parameter> =
        coreRequest.parameters.convertToPublic<String, String>()
            .map { (name, value) -> Request.Parameter(name, value) }
            .toMutableList()

    override val headers: MutableList<Request.Header> =
        coreRequest.headers.convertToPublic<String, String>()
            .map { (name, value) -> Request.Header(name, value) }
            .toMutableList()

    companion object {
        /**
         * Wraps [coreRequest]; a tile request gets an [RtcTileRequest].
         */
        fun create(coreRequest: CoreRequest): RtcRequest = when (coreRequest) {
            is CoreTileRequest -> RtcTileRequest(coreRequest)
            else -> RtcRequest(coreRequest)
        }
    }
}
