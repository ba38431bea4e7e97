package com.sytenix.httpcore

import com.sytenix.http.internal.RtcRequest
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.yield
import okio.buffer
import okio.sink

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
    return if ((body?.contentLength() ?: -1L) <= 1500) {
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
