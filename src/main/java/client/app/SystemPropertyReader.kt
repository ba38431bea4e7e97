/*
 * Reads one Android system property by running getprop in a child process and keeping the first
 * line it prints. Any failure is logged as an error and returns an empty string instead of
 * throwing.
 */
package client.app

import com.braze.support.BrazeLogger.brazelog
import com.braze.support.BrazeLogger.Priority as LogCategory

object SystemPropertyReader {
    object SystemPropertyErrorMessage : () -> String {
        override fun invoke(): String = "Caught exception while trying to read BrazeLogger tag from system properties."
    }

    fun getSystemProperty(key: String): String {
        val systemPropertyLines = try {
            val process = Runtime.getRuntime().exec(arrayOf("/system/bin/getprop", key))
            val reader = process
                .inputStream
                .bufferedReader()
            try {
                reader.readLine()
            } finally {
                reader.close()
                process.destroy()
            }
        } catch (e: Exception) {
            brazelog(LogCategory.E, e, SystemPropertyErrorMessage)
            ""
        }
        return systemPropertyLines
    }
}
