package client.app

/** An error for a request whose network communication failed. */
data class NetworkCommunicationFailureResponseError(
    override val errorMessage: String?,
    val originalRequest: ApiRequest,
) : ResponseError
