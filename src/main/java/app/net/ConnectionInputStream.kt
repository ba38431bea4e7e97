package app.net

import java.io.ByteArrayInputStream
import java.io.FilterInputStream
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection

/**
 * The body of a response read from a URL connection: the input stream, or the error stream when
 * the server answered with an error status (empty when that answer has no body). Closing it also
 * disconnects the connection.
 */
class ConnectionInputStream(private val connection: HttpURLConnection) :
    FilterInputStream(inputStreamFromConnection(connection)) {

    @Throws(IOException::class)
    override fun close() {
        super.close()
        connection.disconnect()
    }

    companion object {
        private fun inputStreamFromConnection(connection: HttpURLConnection): InputStream? {
            return try {
                connection.inputStream
            } catch (e: IOException) {
                connection.errorStream ?: ByteArrayInputStream(ByteArray(0))
            }
        }
    }
}
