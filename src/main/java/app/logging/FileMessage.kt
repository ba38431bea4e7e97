/*
 * Builds a log message about a file on invoke: mode 0 names only the file, any other mode gives
 * its absolute path.
 */
package app.logging

import java.io.File

import kotlin.jvm.functions.Function0

class FileMessage(val file: File, val mode: Int) : Function0<String> {

    override fun invoke(): String {
        return when (mode) {
            0 -> "Could not recursively delete " + file.getName()
            else -> "Retrieving image from local path: " + file.getAbsolutePath()
        }
    }
}
