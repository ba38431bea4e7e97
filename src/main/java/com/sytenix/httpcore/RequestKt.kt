/*
 * Wraps a Request in a BaseRequest for the HTTP layer, copying headers and parameters into new
 * mutable lists and forwarding the URL, file parts and optional progress listener. The method
 * becomes an HttpOperation only when it is read.
 */
@file:JvmName("RequestKt")

package com.sytenix.httpcore

/**
 * Converts a [Request] to a [BaseRequest].
 * @param listener used to receive callbacks of content loading progress
 */
public fun Request.toBaseRequest(listener: ((maxProgress: Long?, progress: Long) -> Unit)? = null): BaseRequest =
    object : BaseRequest() {
        override val url = this@toBaseRequest.url

        override val headers: MutableList<Request.Header> = this@toBaseRequest.headers.toMutableList()

        override val parameters: MutableList<Request.Parameter> = this@toBaseRequest.parameters.toMutableList()

        // Computed on each read, so an Unknown method throws only when httpOperation is accessed,
        // not when the request is converted.
        override val httpOperation: HttpOperation
            get() = when (val method = this@toBaseRequest.method) {
                is Request.Method.Get -> HttpOperation.Get
                is Request.Method.Head -> HttpOperation.Head
                is Request.Method.Post -> {
                    // Uses the file parts forwarded below. A Post with no file parts becomes a
                    // plain Post, and one with at least one becomes a multipart Post.
                    if (fileParts.isEmpty())
                        HttpOperation.Post
                    else
                        HttpOperation.MultipartPost
                }

                is Request.Method.Unknown -> throw UnsupportedOperationException("Request.Method must be known.")
            }

        override val fileParts = this@toBaseRequest.fileParts

        override val progressListener = listener
    }
