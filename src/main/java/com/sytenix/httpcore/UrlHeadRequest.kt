package com.sytenix.httpcore

/**
 * A request that performs an HTTP HEAD operation on the given url.
 */
internal class UrlHeadRequest(override val url: String) : BaseRequest() {

    /**
     * HEAD fetches only headers, enough to trigger a challenge without downloading a body.
     */
    override val httpOperation: HttpOperation.Head = HttpOperation.Head
}
