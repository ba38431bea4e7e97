/*
 * Marks a download as finished with its resulting file; two events are equal exactly when their
 * File objects are equal, and the hash code follows the file.
 */
package app.home

import java.io.File

class FinishedFile(val file: File) : DownloadEvent() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FinishedFile) return false
        return file == other.file
    }

    override fun hashCode(): Int {
        return file.hashCode()
    }

    override fun toString(): String {
        return "Finished(file=$file)"
    }
}
