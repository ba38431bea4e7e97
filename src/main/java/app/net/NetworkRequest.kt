package app.net

/**
 * A request as the URL-connection stack sends it. Method codes: -1 GET, or POST when a post body
 * is present; 0 GET, 1 POST, 2 PUT, 3 DELETE, 4 HEAD, 5 OPTIONS, 6 TRACE, 7 PATCH.
 */
abstract class NetworkRequest(val method: Int, val url: String) {
    open val headers: Map<String, String>
        get() = emptyMap()

    /** Bounds both connecting and each read. */
    open val timeoutMs: Int
        get() = 2500

    open val body: ByteArray?
        get() = null

    /** The body sent for method -1. */
    open val postBody: ByteArray?
        get() = body

    open val bodyContentType: String
        get() = "application/x-www-form-urlencoded; charset=UTF-8"
}
