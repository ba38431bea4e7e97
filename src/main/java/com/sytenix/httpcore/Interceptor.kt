package com.sytenix.httpcore

/**
 * Observes, modifies or short-circuits the requests of the [ArcGISHttpClient] and their responses.
 * Add one with [ArcGISHttpClient.Builder.interceptor].
 */
public fun interface Interceptor {
    /**
     * Intercepts the request of the [chain]; call [Chain.proceed] to pass it on and get its response.
     */
    public fun intercept(chain: Chain): Response
}

/**
 * The request an [Interceptor] sees, and the way on to the next interceptor or the network.
 */
public interface Chain {
    /**
     * The request of this chain.
     */
    public fun request(): Request

    /**
     * Passes [request] on and returns its response.
     */
    public fun proceed(request: Request): Response
}
