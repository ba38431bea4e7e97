package com.sytenix.httpcore

/**
 * Represents a file to be uploaded via HTTP POST.
 *
 * @property name The name to be associated with the file in the multipart form data.
 * @property contentType The MIME type of the file.
 * @property filename The name of the file.
 * @property data The file data as a byte array.
 *
 * @see BaseRequest
 */
public data class FilePart(
    val name: String,
    val contentType: String?,
    val filename: String,
    val data: ByteArray
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Instances of a subclass never equal a FilePart.
        if (javaClass != other?.javaClass) return false

        other as FilePart

        if (name != other.name) return false
        if (contentType != other.contentType) return false
        if (filename != other.filename) return false
        // Compares bytes by content; ByteArray's own equals compares references only.
        if (!data.contentEquals(other.data)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + (contentType?.hashCode() ?: 0)
        result = 31 * result + filename.hashCode()
        // Hashes byte content to stay consistent with equals; a null contentType contributes 0.
        result = 31 * result + data.contentHashCode()
        return result
    }
}
