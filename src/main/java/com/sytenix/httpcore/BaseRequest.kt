package com.sytenix.httpcore

import com.sytenix.http.internal.handleFileDownload
import com.sytenix.http.internal.statusCode
import com.sytenix.internal.jni.CoreFileRequest
import com.sytenix.internal.jni.CoreRequest

/**
 * Base class defining how a ArcGIS Http request is structured.
 * BaseRequests must specify their URL, HTTP Operation, and any Parameters or needed file parts.
 */
public abstract class BaseRequest(
    internal var associatedCoreRequest: CoreRequest? = null
) {

    /** The url of this request, which typically is a remote REST endpoint. */
    public abstract val url: String

    /** Headers to be sent with this request. */
    public open val headers: MutableList<Request.Header> = mutableListOf()

    /**
     * The type of Http operation.
     */
    public open val httpOperation: HttpOperation = HttpOperation.Get

    /**
     * Parameters to be passed in request.
     */
    public open val parameters: MutableList<Request.Parameter> = mutableListOf()

    /**
     * The content type of this request.
     */
    public open val contentType: String = ""

    /**
     * A List of file parts of this request.
     */
    public open val fileParts: List<FilePart> = emptyList()

    /**
     * A [ByteArray] that can be supplied to represent Raw binary data for a POST body.
     */
    public open val rawData: ByteArray? = null

    /**
     * Allows a request to include a listener which can be used to monitor the progress
     * of downloading the response.
     */
    public open val progressListener: ((Long?, Long) -> Unit)? = null

    /**
     * Passes the result of this request to the associated core request.
     *
     * @suppress
     */
    internal open suspend fun handleResponse(result: Result<Response>) {
        val response: Response? = result.getOrNull()
        val body: Response.Body? = response?.body
        // Verify that the associatedRequest has been set before proceeding
        checkNotNull(associatedCoreRequest) { "CoreRequest must not be null." }.also {
            // Only a successful response with a body is streamed to a file; failures and empty
            // responses fall through to the generic handler.
            if (it is CoreFileRequest && result.isSuccess && body != null) {
                // A non-null body implies a non-null response here.
                it.handleFileDownload(response!!, progressListener)
            } else {
                val statusCode = result.statusCode
                it.handleResponseWithResponse(
                    if (shouldConsume) {
                        body?.bytes()
                    } else {
                        response?.getDataIfFailureResponse()
                    },
                    response?.eTag ?: "",
                    body?.contentType(),
                    statusCode,
                    result.exceptionOrNull(),
                    response
                )
            }
        }
    }

    /**
     * Adds the given headers to the headers of this request.
     *
     * @suppress
     */
    internal fun applyAdditionalHeaders(additionalHeaders: Iterable<Request.Header>) {
        // Headers are appended, so a name already present is sent twice.
        for (header in additionalHeaders) {
            headers.add(header)
        }
    }

    internal companion object {
        /** Constant for "Referer" used to set the request referrer. */
        const val REFERER_HTTP_HEADER = "Referer"

        /** Constant for "token" used to set the authentication token in a request. */
        const val TOKEN_PARAMETER = "token"
    }
}
