/*
 * Names three thumbnail image types with their extension and MIME type, and picks one either from
 * an image's leading bytes or from a file name's extension.
 */
package com.sytenix.http.internal.portal

import java.io.File

sealed class ThumbnailType(val extension: String, val mimeType: String) {
    object Gif : ThumbnailType("gif", "image/gif") {
        val prefix: ByteArray = byteArrayOf('G'.code.toByte(), 'I'.code.toByte(), 'F'.code.toByte())
    }

    object Png : ThumbnailType("png", "image/png") {
        val prefix: ByteArray = byteArrayOf(
            0x89.toByte(),
            'P'.code.toByte(),
            'N'.code.toByte(),
            'G'.code.toByte(),
            '\r'.code.toByte(),
            '\n'.code.toByte(),
            26,
            '\n'.code.toByte(),
        )
    }

    object Jpeg : ThumbnailType("jpg", "image/jpeg")

    companion object {
        fun fromBytes(thumbnailData: ByteArray): ThumbnailType {
            // Only Gif and Png have a prefix to compare, and Gif is checked first; data that
            // matches neither is taken as Jpeg without being inspected.
            if (thumbnailData.slice(0 until Gif.prefix.size).toByteArray().contentEquals(Gif.prefix)) return Gif
            else if (thumbnailData.slice(0 until Png.prefix.size).toByteArray().contentEquals(Png.prefix)) return Png
            else return Jpeg
        }

        fun fromFileNameOrNull(fileName: String): ThumbnailType? {
            // File(string).name drops the directory part, leaving only the last path component
            return when (File(fileName).name.substringAfterLast('.', "")) {
                Gif.extension -> Gif
                Jpeg.extension -> Jpeg
                Png.extension -> Png
                else -> null
            }
        }
    }
}
