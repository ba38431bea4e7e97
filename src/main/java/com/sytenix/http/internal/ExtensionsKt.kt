@file:JvmName("ExtensionsKt")

package com.sytenix.http.internal

import com.sytenix.httpcore.HttpOperation
import com.sytenix.httpcore.Response
import com.sytenix.httpcore.downloadToFile
import com.sytenix.httpcore.internal.HttpClientRequest
import com.sytenix.internal.jni.CoreFileRequest
import com.sytenix.internal.jni.CoreHTTPOperation
import okhttp3.FormBody
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.File
import java.io.IOException
import java.util.UUID

/**
 * The HTTP status code of a successful request.
 */
internal const val HTTP_STATUS_CODE_SUCCESS = 200

/**
 * The `ETag` value used when no `ETag` is available.
 */
internal const val HTTP_NO_ETAG = ""

/**
 * The `HTTP status code` for a request that failed recoverably.
 */
internal const val HTTP_STATUS_CODE_FAILED_RECOVERABLE = 0

/**
 * The `HTTP status code` for a request that failed non-recoverably.
 */
internal const val HTTP_STATUS_CODE_FAILED_NONRECOVERABLE = -1

/**
 * HTTP GET requests whose URL, including the query parameters, is longer than this many bytes
 * are sent as a form POST instead.
 */
internal const val MAX_BYTE_LENGTH_URL_GET = 2048 - 1

/**
 * Converts a [CoreHTTPOperation] to a public [HttpOperation]
 */
internal fun CoreHTTPOperation.convertToPublic(): HttpOperation {
    return when (this) {
        CoreHTTPOperation.GET -> HttpOperation.Get
        CoreHTTPOperation.POST -> HttpOperation.Post
        CoreHTTPOperation.RAWPOST -> HttpOperation.RawPost
        CoreHTTPOperation.MULTIPARTPOST -> HttpOperation.MultipartPost
        else -> TODO("CoreHTTPOperation enum not implemented")
    }
}

/**
 * Converts a [HttpClientRequest] to a [okhttp3.Request]
 */
@Suppress("NAME_SHADOWING")
internal fun HttpClientRequest.toOkHttp(): okhttp3.Request {
    // POST variants and HEAD return early. Only GET reaches the query-string path below, and HEAD
    // sends headers but no parameters.
    if (httpOperation == HttpOperation.RawPost) {
        return createRawPost()
    } else if (httpOperation == HttpOperation.MultipartPost) {
        return createMultipartPost()
    } else if (httpOperation == HttpOperation.Post) {
        return createPost()
    } else if (httpOperation == HttpOperation.Head) {
        return okhttp3.Request.Builder()
            .url(url)
            .head()
            .apply { this@toOkHttp.headers.forEach { addHeader(it.name, it.value) } }
            .build()
    }

    val httpUrl = url.toHttpUrl().newBuilder()
    parameters.forEach { param ->
        httpUrl.addQueryParameter(param.name, param.value)
    }
    // This shadows the receiver's url. The helper builders still use the receiver's url, which has
    // no query parameters.
    val url = httpUrl.build()
    // The limit is 2047 bytes of the encoded URL. For example, a 2100-byte URL becomes a form POST
    // to the bare url, with the parameters moved into the body.
    if (url.toString().toByteArray().count() > MAX_BYTE_LENGTH_URL_GET) {
        // Automatically convert to HTTP POST.
        return createPost()
    }

    return okhttp3.Request.Builder()
        .url(url)
        .apply { this@toOkHttp.headers.forEach { addHeader(it.name, it.value) } }
        .build()
}

/**
 * Adds headers to the request
 */
private fun okhttp3.Request.Builder.headers(httpHeaders: Map<String, String>): okhttp3.Request.Builder {
    httpHeaders.forEach { (name, value) ->
        addHeader(name, value)
    }
    return this
}


/**
 * Creates a MultiPart Post request
 */
private fun HttpClientRequest.createMultipartPost(): okhttp3.Request {
    // A fresh random boundary is used for each request, so it will not match any part content.
    val boundary: String = UUID.randomUUID().toString()

    val bodyBuilder = MultipartBody.Builder(boundary).apply {
        setType(MultipartBody.FORM)
        parameters.forEach { parameter ->
            addFormDataPart(parameter.name, parameter.value)
        }
        fileParts.forEach {
            addFormDataPart(
                name = it.name,
                filename = it.filename,
                body = it.data.toRequestBody(it.contentType?.toMediaType())
            )
        }
    }

    return okhttp3.Request.Builder()
        .url(url)
        .apply { this@createMultipartPost.headers.forEach { addHeader(it.name, it.value) } }
        .post(bodyBuilder.build())
        .build()
}

/**
 * Creates a Form Post request
 */
private fun HttpClientRequest.createPost(): okhttp3.Request {
    // The parameters are form-encoded into the body and none go into the URL.
    val formBodyBuilder = FormBody.Builder()
    parameters.forEach {
        formBodyBuilder.add(it.name, it.value)
    }

    return okhttp3.Request.Builder()
        .url(url)
        .apply { this@createPost.headers.forEach { addHeader(it.name, it.value) } }
        .post(formBodyBuilder.build())
        .build()
}

/**
 * Creates a Raw Post request
 */
private fun HttpClientRequest.createRawPost(): okhttp3.Request {
    return okhttp3.Request.Builder()
        .url(url)
        .apply { this@createRawPost.headers.forEach { addHeader(it.name, it.value) } }
        .post(
            (rawData ?: byteArrayOf()).toRequestBody(
                contentType.toMediaType()
            )
        )
        .build()
}

/**
 * The HTTP status code of the [Response] in this result, or 0 if the result is a failure.
 */
internal val Result<Response>.statusCode: Int
    get() = getOrNull()?.code ?: 0

/**
 * Downloads the body of [response] into a temporary file next to the target path and then
 * renames it to the target file, reporting progress through [progressListener]. The outcome,
 * successful or not, is passed to [CoreFileRequest.handleResponseWithResponse].
 */
internal suspend fun CoreFileRequest.handleFileDownload(
    response: Response,
    progressListener: ((Long?, Long) -> Unit)?,
) {
    val body = response.body
    var tempFile: File? = null
    try {
        val targetFile = File(filePath)
        // A bare file name has a null parent, which also fails this check.
        if (targetFile.parentFile?.exists() != true) {
            throw IllegalStateException("File download path does not exist: ${targetFile.parentFile}")
        }
        // OkHttp reports -1 when the length is unknown. A null body gives 0.
        setTotalBytesToReceive(body?.contentLength() ?: 0)

        // The temp file is in the target's directory, so the target only appears once the download
        // is complete. A target name shorter than three characters makes createTempFile throw,
        // which is reported as a failure.
        tempFile = File.createTempFile(targetFile.name, null, targetFile.parentFile)

        // With a null body nothing is written, and the empty temp file becomes the target.
        body?.downloadToFile(tempFile) { totalBytes, bytesReceived ->
            progressListener?.invoke(totalBytes, bytesReceived)
            setCurrentBytesReceived(bytesReceived)
        }

        // renameTo returns false instead of throwing, so the failure is raised here to reach the
        // catch block.
        if (!tempFile.renameTo(targetFile)) {
            throw IOException("Failed to rename temporary download file.")
        }
    } catch (throwable: Throwable) {
        tempFile?.delete()
        handleResponseWithResponse(
            null,
            "",
            body?.contentType(),
            HTTP_STATUS_CODE_FAILED_NONRECOVERABLE,
            throwable,
            null
        )
        return
    }
    tempFile?.delete()

    // This reports the server's actual code. Content stays null because the data is at filePath.
    handleResponseWithResponse(
        null,
        "",
        body?.contentType(),
        response.code,
        null,
        null
    )
}
