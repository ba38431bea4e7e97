package com.sytenix.httpcore.internal

import com.sytenix.httpcore.ArcGISHttpClient
import java.io.Closeable
import okio.BufferedSource
import com.sytenix.httpcore.BaseRequest
import com.sytenix.httpcore.Response
import com.sytenix.httpcore.Url
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import java.io.InputStream

/**
 * An HTTP client that can execute HTTP requests.
 */
internal interface HttpClient: Closeable {

    /**
     * Performs an HTTP request with this client and returns the result in [HttpClientResponse].
     */
    suspend fun execute(request: HttpClientRequest): Result<HttpClientResponse>

    /**
     * Gets the [ArcGISHttpClient.Cache] property associated with this client.
     */
    val cache: ArcGISHttpClient.Cache?
}

/**
 * Converts the passed [HttpClientResponse] to the public [Response].
 */
internal fun HttpClientResponse.convertToPublic(
    request: BaseRequest
): Response = object : Response(), Closeable {

    // The host comes from the request URL, not from the response. It is parsed on first access
    // only, and at most once.
    override val host by lazy {
        val url = Url(request.url)
        url.host
    }

    override val eTag by lazy {
        this@convertToPublic.eTag
    }

    override val code by lazy {
        this@convertToPublic.code
    }

    override val body: Response.Body? by lazy {
        this@convertToPublic.body?.let { body ->
            object : Response.Body(), Closeable {
                override fun close() =
                    body.close()

                override fun byteStream(): InputStream =
                    body.byteStream()

                // The client body reports -1 for an unknown length. Any negative value is exposed
                // here as null instead.
                override fun contentLength(): Long? =
                    body.contentLength().let { if (it < 0) null else it }

                override fun contentType(): String? =
                    body.contentType()

                override fun source(): BufferedSource =
                    body.source()

                override fun string(): String =
                    body.string()

                override fun bytes(): ByteArray =
                    body.bytes()

                override fun peek(): InputStream =
                    body.peek()
            }
        }
    }

    // This is recomputed on each read rather than cached. It is the empty string when there is no
    // body or the body has no content type.
    override val contentType
        get() = body?.contentType().orEmpty()

    override val headers by lazy {
        this@convertToPublic.headers
    }

    override val message by lazy {
        this@convertToPublic.message
    }

    override fun close() = this@convertToPublic.close()
}

/**
 * Switches an http URL of arcgis.com, arcgisonline.com or one of their subdomains to https.
 * Any other URL, or one that cannot be parsed, is returned unchanged.
 */
internal fun String.asHttpsIfArcGISorArcGISOnline(): String {
    val parsedUrl = try {
        toHttpUrl()
    } catch (_: IllegalArgumentException) {
        return this
    }

    return if (parsedUrl.isHttps || !parsedUrl.isArcGISorArcGISOnlineOrSubdomain()) this else {
        toHttps()
    }
}

/**
 * Whether the host ends with arcgis.com or arcgisonline.com.
 */
private fun HttpUrl.isArcGISorArcGISOnlineOrSubdomain(): Boolean {
    val lcHost = host.lowercase()
    // Only the last two labels are compared. So "maps.arcgis.com" and "arcgis.com" match, but
    // "arcgis.com.example.org" does not. A single-label host gives one element and never matches.
    val tld = lcHost.split('.').takeLast(2)
    return tld == listOf("arcgis", "com") || tld == listOf("arcgisonline", "com")
}

private fun String.toHttps(): String = this.replace("http://", "https://", ignoreCase = true)
