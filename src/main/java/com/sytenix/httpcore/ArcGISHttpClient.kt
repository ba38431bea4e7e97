package com.sytenix.httpcore

import com.sytenix.ArcGISEnvironment
import com.sytenix.http.internal.HttpClientImpl
import com.sytenix.httpcore.internal.AuthenticationDispatcher
import com.sytenix.httpcore.internal.HttpClient
import com.sytenix.httpcore.internal.NetworkAuthenticationResettable
import com.sytenix.httpcore.internal.WebSocket
import com.sytenix.httpcore.internal.convertToPublic
import com.sytenix.httpcore.internal.toHttpClientRequest
import com.sytenix.mapping.ArcGISAuthenticationMode
import com.sytenix.mapping.ClientRequestSender
import java.io.Closeable
import java.io.File
import java.io.IOException
import java.util.concurrent.CancellationException
import java.util.concurrent.CopyOnWriteArrayList
import com.sytenix.http.internal.RtcRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.yield
import okio.buffer
import okio.sink

/**
 * A specialized HTTP client for interacting with ArcGIS services.
 *
 * This class wraps an underlying HTTP client implementation ([HttpClient]) that executes
 * HTTP and WebSocket requests. The caller uses the [ArcGISHttpClient.Builder] to configure
 * behaviors such as caching, authentication, and interceptors.
 *
 * @property cache The [Cache] instance associated with this HTTP client, providing access to
 * the underlying disk cache.
 *
 * @property isClosed A flag indicating whether the client has been closed and is no longer usable.
 */
public class ArcGISHttpClient private constructor(builder: Builder) : Closeable {

    /** Returns `true` if this client has been [closed][close]. */
    public var isClosed: Boolean = false
        private set

    private val httpClient: HttpClient = builder.httpClient

    /**
     * The client passed to the builder must also implement WebSocket.Factory; otherwise this cast
     * throws ClassCastException and the client cannot be constructed.
     */
    private val webSocketFactory: WebSocket.Factory = builder.httpClient as WebSocket.Factory

    /**
     * Copy-on-write so headers can be added while requests are iterating the list, without a
     * ConcurrentModificationException.
     */
    internal val additionalHeaders: MutableList<Request.Header> = CopyOnWriteArrayList()

    internal val authenticationDispatcher: AuthenticationDispatcher =
        builder.authenticationDispatcher.apply {
            // Clearing the dispatcher's network credential store also resets the HTTP client's
            // network authentication state, so later requests do not reuse cleared credentials.
            onNetworkCredentialStoreCleared = { clearNetworkAuthenticationState() }
        }

    /**
     * Provides access to the HTTP cache used by this client.
     */
    public val cache: Cache? = httpClient.cache

    /**
     * Clients that do not implement NetworkAuthenticationResettable are left unchanged.
     */
    private fun clearNetworkAuthenticationState() {
        (httpClient as? NetworkAuthenticationResettable)?.resetNetworkAuthentication()
    }

    /**
     * Downloads a file from the given [url] and saves it to [destinationFile].
     *
     * @param url the complete endpoint URL of the file to download
     * @param destinationFile the file to write the downloaded contents
     * @param queryParameters optional query parameters to include in the request
     * @param progressListener optional listener to report the download progress
     *
     * @throws IOException If an I/O error occurs during the download process.
     */
    @Throws(IOException::class)
    public suspend fun download(
        url: String,
        destinationFile: File,
        queryParameters: Iterable<Request.Parameter> = emptyList(),
        progressListener: ((Long?, Long) -> Unit)? = null
    ): Result<Unit> {

        val baseRequest = Request.builder()
            .url(url)
            .addParameters(queryParameters)
            .build()
            .toBaseRequest(listener = progressListener)

        // The canonical path resolves relative segments and symbolic links before the path is
        // handed to the sender.
        return ClientRequestSender.sendFileRequest(
            requestUrl = url,
            filePath = destinationFile.canonicalPath,
            request = baseRequest
        )
    }

    /**
     * Adds a default header to be included with every request made by this client.
     *
     * @param name the header name
     * @param value the header value
     */
    public fun addAdditionalRequestHeader(name: String, value: String) {
        // Headers are appended without checking for duplicates, so adding the same name twice
        // sends both entries.
        additionalHeaders.add(Request.Header(name, value))
    }

    /**
     * Closes the client and releases any associated resources.
     *
     * After closing, [isClosed] becomes `true`.
     */
    override fun close() {
        // The flag is set before the underlying client closes, so it reads true even if
        // httpClient.close() throws. Nothing guards a second call, so closing twice closes the
        // underlying client again.
        isClosed = true
        httpClient.close()
    }

    /**
     * Executes the given [BaseRequest].
     *
     * @param request the request to execute
     * @param authenticationMode the authentication mode to send the request with
     * @return a Result wrapping the Response or the failure
     */
    @Suppress("TooGenericExceptionCaught", "TooGenericExceptionThrown")
    internal suspend fun execute(
        request: BaseRequest,
        authenticationMode: ArcGISAuthenticationMode
    ): Result<Response> {
        // Cancellation is rethrown instead of being returned as a failure, so coroutine
        // cancellation still propagates to the caller.
        return ClientRequestSender.sendRequest(
            requestUrl = request.url,
            request = request,
            authenticationMode = authenticationMode
        ).mapCatching {
            // If the response is not a Response, mapCatching turns the ClassCastException into a
            // failed Result instead of throwing it.
            it.response as Response
        }.onFailure { error ->
            if (error is CancellationException) throw error
        }
    }

    /**
     * Executes the given [request].
     *
     * @param request The HTTP request.
     * @return A [Result] containing a [Response] on success or the failure otherwise.
     */
    public suspend fun execute(request: Request): Result<Response> {
        // Requests made through the public API always use ArcGISAuthenticationMode.Allowed.
        return execute(
            request = request.toBaseRequest(),
            authenticationMode = ArcGISAuthenticationMode.Allowed,
        )
    }

    /**
     * Fetch a response from the network and return the result.
     *
     * This method is responsible for applying global headers and converting between
     * public and internal representations of Requests and Responses.
     *
     * @param request the request to execute.
     * @return a [Result] containing the [Response]; a cancellation is rethrown.
     */
    internal suspend fun fetchResponse(request: BaseRequest) = runCatching {
        // Headers are applied before conversion so the converted request carries them.
        request.applyAdditionalHeaders(additionalHeaders)
        httpClient
            .execute(request.toHttpClientRequest())
            .getOrThrow()
            .convertToPublic(request = request)
    }.onFailure { error ->
        if (error is CancellationException) throw error
    }


    /**
     * Create a new web socket and connect to its peer.
     *
     * @param webSocketUrl the HTTPS URL to use for this WebSocket. The scheme will be changed to
     *     WSS before the connection is initialized.
     * @param listener an instance of the WebSocket Listener class
     * @return a [WebSocket] instance
     */
    internal fun newWebSocket(webSocketUrl: String, listener: WebSocket.Listener): WebSocket {
        return webSocketFactory.newWebSocket(webSocketUrl, listener)
    }

    /**
     * Represents a cache interface for HTTP-related operations.
     *
     * The [Cache] abstraction encapsulates the underlying cache implementation.
     *
     * @param directory The directory location where the cache will be stored.
     * @param maxSize The maximum allowable size of the cache, specified in bytes.
     */
    public abstract class Cache(
        directory: File,
        maxSize: Long
    ) {

        /**
         * Evicts all cached data.
         */
        public abstract fun evictAll()
    }

    /**
     * A builder for creating [ArcGISHttpClient] instances.
     *
     */
    public class Builder internal constructor(
        httpClient: HttpClient? = null,
        authenticationDispatcher: AuthenticationDispatcher? = null
    ) {

        internal lateinit var httpClient: HttpClient

        internal lateinit var authenticationDispatcher: AuthenticationDispatcher

        internal val userInterceptors: MutableList<Interceptor> = mutableListOf()

        /**
         * The directory for the HTTP cache.
         */
        internal var cacheDirectory: File = DEFAULT_HTTP_CACHE_LOCATION

        /**
         * The maximum size, in bytes, of the HTTP cache
         */
        internal var cacheMaxSize: Long = DEFAULT_HTTP_CACHE_SIZE

        /**
         * The lateinit fields stay uninitialized when null is passed, and build() fills them in.
         */
        init {
            if (httpClient != null) {
                this.httpClient = httpClient
            }
            if (authenticationDispatcher != null) {
                this.authenticationDispatcher = authenticationDispatcher
            }
        }

        /**
         * Configures the HTTP cache for this client, the default cache size is 100MB.
         *
         * @param directory the directory to store the cache on disk
         *
         * @param maxSize the maximum size of the cache in bytes
         *
         */
        public fun cache(
            directory: File,
            maxSize: Long = DEFAULT_HTTP_CACHE_SIZE
        ): Builder = apply {
            // Zero or negative sizes throw IllegalArgumentException before any field changes, so
            // the previous settings remain.
            require(maxSize > 0) {
                "Cache size must be greater than 0."
            }
            this.cacheDirectory = directory
            this.cacheMaxSize = maxSize
        }

        /**
         * Configures the HTTP cache for this client, allowing the caller to specify
         * the maximum size of the cache in bytes.
         *
         * The cache will be stored in the default HTTP cache location.
         *
         * @param maxSize the maximum size of the cache in bytes
         *
         */
        public fun cache(maxSize: Long): Builder = apply {
            require(maxSize > 0) {
                "Cache size must be greater than 0."
            }
            // This resets the directory to the default, replacing any directory set by an earlier
            // cache(directory, maxSize) call.
            this.cacheDirectory = DEFAULT_HTTP_CACHE_LOCATION
            this.cacheMaxSize = maxSize
        }

        /**
         * Interceptors are kept in the order they are added.
         */
        public fun interceptor(interceptor: Interceptor): Builder = apply {
            userInterceptors.add(interceptor)
        }

        private fun createHttpClient(
            authenticationDispatcher: AuthenticationDispatcher,
            userInterceptors: List<Interceptor>
        ): HttpClient =
            HttpClientImpl.Builder(
                authenticationDispatcher,
                userInterceptors,
            ).cache(directory = cacheDirectory, maxSize = cacheMaxSize)
                .build()

        /**
         * Builds a new [ArcGISHttpClient] instance.
         */
        internal fun build(): ArcGISHttpClient {
            // The dispatcher must exist before createHttpClient runs, because the new client is
            // built with it.
            if (!::authenticationDispatcher.isInitialized) {
                this.authenticationDispatcher = AuthenticationDispatcher()
            }

            if (!::httpClient.isInitialized) {
                // Cache settings and interceptors are used only when the builder creates the
                // client. With a supplied httpClient, calls to cache() and interceptor() have no
                // effect.
                this.httpClient = createHttpClient(authenticationDispatcher, userInterceptors)
            }

            return ArcGISHttpClient(this)
        }

        public companion object {

            /**
             * The location of the ArcGIS HTTP Cache folder.
             *
             * The directory is located within the ArcGISEnvironment.defaultTempFolder and named `sytenix.httpcache`.
             */
            private const val ARCGIS_HTTP_CACHE_NAME = "sytenix.httpcache"
            /**
             * This is evaluated once, when the companion object is initialized, so later changes
             * to defaultTempFolder do not move this location.
             */
            public val DEFAULT_HTTP_CACHE_LOCATION: File = File(
                ArcGISEnvironment.defaultTempFolder, ARCGIS_HTTP_CACHE_NAME
            )

            /**
             * The default disk cache size of 100 MiB.
             *
             * The ArcGISHttpClient will write up to 100 MiB (unless configured otherwise) to disk.
             */
            public const val DEFAULT_HTTP_CACHE_SIZE: Long = 100L * 1024L * 1024L
        }
    }

    /**
     * Represents an HTTP header consisting of a [name] and a [value].
     *
     */
    public data class Header(val name: String, val value: String)
}

/**
 * Downloads the contents of this [Response.Body] to a given file. A Coroutine suspends until the full payload has
 * been written to the [destinationFile], this means a Coroutine will suspend for the duration of the Http call's
 * full completion including receipt of the full payload.
 *
 * @param destinationFile The file where the response body content will be written.
 * @param progressListener A function listening for updates with regards to the total
 * bytes downloaded thus far, and the total size of the download.
 */
internal suspend fun Response.Body.downloadToFile(
    destinationFile: File,
    progressListener: ((maxProgress: Long?, progress: Long) -> Unit)?
) {
    // Okio reads and writes here block, so the whole copy runs on the IO dispatcher instead of the
    // caller's thread.
    withContext(Dispatchers.IO) {
        source().use { source ->
            destinationFile.sink().buffer().use { sink ->
                val length = contentLength()?.takeIf { it >= 0 }
                var totalBytesRead = 0L

                while (true) {
                    // Lets cancellation stop the download between chunks rather than only after
                    // the full payload.
                    yield()
                    // Appends at most DEFAULT_BUFFER_SIZE bytes to the sink's buffer per pass; -1
                    // means the source is exhausted.
                    val bytesRead: Long = source.read(sink.buffer, DEFAULT_BUFFER_SIZE.toLong())
                    if (bytesRead < 0) break
                    totalBytesRead += bytesRead
                    // Writes only full segments to the file so memory stays bounded; the remainder
                    // is written when the sink closes.
                    sink.emitCompleteSegments()
                    progressListener?.invoke(length, totalBytesRead)
                }
            }
        }
    }
}

/**
 * Helper function to retrieve data from the body of a [Response] if applicable.
 * Data will only be returned here if the body content size is at most 1500 bytes or unknown.
 */
internal fun Response.getDataIfFailureResponse(): ByteArray? {
    // A missing body or unknown length counts as -1 and passes, so 1500 bytes are read but 1501
    // are not.
    return if ((body?.contentLength() ?: -1L) <= Response.Body.CONTENT_LENGTH_THRESHOLD_ERROR_RESPONSE_BYTES) {
        getDataNoConsume()
    } else {
        null
    }
}

/**
 * Returns a byte array of the provided [Response]'s body content.
 * This method will not consume the body source.
 *
 * @return The contents of the body as a byte array or null if the body is null.
 */
private fun Response.getDataNoConsume(): ByteArray? {
    // peek reads a copy of the buffered data, leaving the body source unread for later consumers.
    val peekedBody = body?.source()?.peek() ?: return null
    peekedBody.use {
        return it.readByteArray()
    }
}

/**
 * Checks if this request should have its body content pre-consumed.
 * This is only true for an [RtcRequest].
 */
internal val BaseRequest.shouldConsume: Boolean
    get() = this is RtcRequest
