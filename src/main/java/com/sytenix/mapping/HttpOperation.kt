package com.sytenix.mapping

import com.sytenix.internal.jni.CoreHTTPOperation

/**
 * The type of HTTP operation.
 */
public sealed class HttpOperation(
    internal val coreHttpOperation: CoreHTTPOperation,
) {
    /**
     * The operation is a HTTP GET.
     */
    public object Get : HttpOperation(CoreHTTPOperation.GET)

    /**
     * The operation is a HTTP POST.
     */
    public object Post : HttpOperation(CoreHTTPOperation.POST)

    /**
     * The operation is a HTTP MULTIPARTPOST.
     */
    public object MultipartPost : HttpOperation(CoreHTTPOperation.MULTIPARTPOST)

    /**
     * The operation is a HTTP RAWPOST.
     */
    public object RawPost : HttpOperation(CoreHTTPOperation.RAWPOST)

    /**
     * The operation is unknown.
     */
    public object Unknown : HttpOperation(CoreHTTPOperation.UNKNOWN)

    /**
     * A factory for creating instances of HttpOperation.
     */
    public object Factory {
        /**
         * Creates an object from CoreHTTPOperation that exists in the public API.
         */
        public fun convertToPublic(coreHttpOperation: CoreHTTPOperation): HttpOperation {
            // Each core constant maps to one shared singleton, so results can be compared by
            // identity. UNKNOWN is a real value with its own object; the else branch throws
            // NoWhenBranchMatchedException only for a core constant that is not listed here.
            return when (coreHttpOperation) {
                CoreHTTPOperation.GET -> Get
                CoreHTTPOperation.POST -> Post
                CoreHTTPOperation.MULTIPARTPOST -> MultipartPost
                CoreHTTPOperation.RAWPOST -> RawPost
                CoreHTTPOperation.UNKNOWN -> Unknown
                else -> throw NoWhenBranchMatchedException()
            }
        }
    }
}
