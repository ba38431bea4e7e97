package com.sytenix.httpcore

/**
 * Sealed class representing an Http operation to be used in a request.
 */
public sealed class HttpOperation {
    public object Get : HttpOperation()
    public object Post : HttpOperation()
    public object RawPost : HttpOperation()
    public object MultipartPost : HttpOperation()
    public object Head : HttpOperation()

    /**
     * The when must cover every subtype, so adding an operation requires a branch here.
     */
    override fun toString(): String = when (this) {
        is Get -> "Get"
        is Post -> "Post"
        is RawPost -> "RawPost"
        is MultipartPost -> "MultipartPost"
        is Head -> "Head"
    }
}
