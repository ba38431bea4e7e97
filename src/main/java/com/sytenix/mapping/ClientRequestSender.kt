package com.sytenix.mapping

import com.sytenix.httpcore.BaseRequest
import com.sytenix.internal.CoreTaskWrapper
import com.sytenix.internal.jni.CoreClientRequestSender
import com.sytenix.internal.wrapping.WrappingFactory
import java.util.concurrent.CancellationException

/**
 * Represents a mechanism for sending requests which can be either file requests or HTTP requests.
 */
public class ClientRequestSender internal constructor(
    internal val coreClientRequestSender: CoreClientRequestSender
) {
    /**
     * Wraps an existing core sender. The public API is the companion's suspend functions, which
     * need no instance.
     */
    public object Factory : WrappingFactory<CoreClientRequestSender, ClientRequestSender>(::ClientRequestSender)

    public companion object {
        /**
         * Sends a file request for the given URL and file path.
         *
         * @param requestUrl The request URL.
         *
         * @param filePath The file path.
         *
         * @param request allows you to specify details of the request such as HTTP headers.
         */
        public suspend fun sendFileRequest(
            requestUrl: String,
            filePath: String,
            request: BaseRequest
        ): Result<Unit> {
            // runCatching turns any throwable into a failed Result, including the
            // NullPointerException from the !! if no task is produced.
            val result = runCatching {
                // create a task object
                val task = CoreTaskWrapper.Factory.convertToPublic(
                    CoreClientRequestSender.sendFileRequestAsync(requestUrl, filePath, request)
                )!!
                // now await for the request to be completed
                task.await()
            }
            // cancellation is rethrown instead of being returned as a failure
            val exception = result.exceptionOrNull()
            // Cancellation is rethrown so the calling coroutine is cancelled as normal instead of
            // seeing an ordinary failure.
            if (exception is CancellationException) throw exception
            return result
        }

        /**
         * Sends a request for the given URL and returns a client response.
         *
         * @param requestUrl The request URL.
         *
         * @param request allows you to specify details of the request such as HTTP headers.
         *
         * @param authenticationMode what authentication mode to use for the request. Allowed by default
         */
        public suspend fun sendRequest(
            requestUrl: String,
            request: BaseRequest,
            authenticationMode: ArcGISAuthenticationMode = ArcGISAuthenticationMode.Allowed
        ): Result<ClientResponse> {
            // Failures in creating the task, awaiting it or converting the response all come back
            // as a failed Result. A null response also trips the !! inside the await block and
            // fails the same way.
            val result = runCatching {
                // create a task object
                val task = CoreTaskWrapper.Factory.convertToPublic(
                    CoreClientRequestSender.sendRequestAsync(
                        requestUrl,
                        authenticationMode.coreArcGISAuthenticationMode,
                        request
                    )
                )!!
                // now await for the request to be completed
                task.await { coreElement ->
                    ClientResponse.Factory.convertToPublic(coreElement.valueAsClientResponse)!!
                }
            }
            // cancellation is rethrown instead of being returned as a failure
            val exception = result.exceptionOrNull()
            // Cancellation is rethrown so structured concurrency still works. Every other
            // exception stays inside the Result.
            if (exception is CancellationException) throw exception
            return result
        }
    }
}
