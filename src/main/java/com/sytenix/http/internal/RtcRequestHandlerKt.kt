@file:JvmName("RtcRequestHandlerKt")

package com.sytenix.http.internal

import com.sytenix.httpcore.BaseRequest
import com.sytenix.httpcore.Request
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreElement
import com.sytenix.internal.jni.CoreRequest

/** Adds the [item] parameter on top of the entry with the same key, or appends it at the end. */
private fun MutableList<Request.Parameter>.addOrReplace(item: Request.Parameter) {
    // Only the first parameter with a matching name is replaced; later duplicates stay.
    indexOfFirst { it.name == item.name }.let { index ->
        if (index >= 0) {
            this[index] = item
        } else {
            add(item)
        }
    }
}

/** Adds HTTP headers from a core [newHeaders] map to the existing ones. */
internal fun BaseRequest.applyHttpHeaders(newHeaders: Map<String, String>) {
    // Headers are only appended, so a name already present gets a second entry.
    newHeaders.forEach { (name, value) -> headers.add(Request.Header(name, value)) }
}

/**
 * An existing token parameter is overwritten in place, keeping its position in the list.
 */
internal fun BaseRequest.applyTokenToParameters(token: String) {
    Request.Parameter("token", token).let { parameters.addOrReplace(it) }
}

/**
 * With a request context, that same BaseRequest is changed and returned, so each call appends the
 * core headers again; otherwise a new RtcRequest wraps this core request.
 */
internal fun CoreRequest.toApiRequest(): BaseRequest =
    requestContext?.let { userContext ->
        // Assumption: request context is a Request object created from a BaseRequest object
        // Hence, this shouldn't fail
        val baseRequest = userContext as BaseRequest
        baseRequest.also { request ->
            // Link to CoreRequest
            request.associatedCoreRequest = this
            // Add Core parameters (tokens) - always takes precedence over existing parameter
            parameters.at(CoreElement.fromString("token"))?.let { request.applyTokenToParameters(it.valueAsString) }
            // Add Core headers
            request.applyHttpHeaders(headers.convertToPublic())
        }
    } ?: RtcRequest.create(this)
