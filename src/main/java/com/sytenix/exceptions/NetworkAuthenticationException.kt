package com.sytenix.exceptions

import java.io.IOException

/**
 * Thrown when a request fails network authentication. It is an [IOException], so it can leave an
 * HTTP interceptor and reach the request's caller.
 */
public sealed class NetworkAuthenticationException(message: String) : IOException(message) {

    /** The server answered 401 Unauthorized. */
    public class UnauthorizedException(message: String) : NetworkAuthenticationException(message)

    /** The server answered 403 Forbidden. */
    public class ForbiddenException(message: String) : NetworkAuthenticationException(message)
}
