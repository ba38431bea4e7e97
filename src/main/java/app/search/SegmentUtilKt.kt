package app.search

import app.segments.SegmentedByteString

@JvmField
internal val EMPTY_CHARS = CharArray(0)

internal fun hexDigitToInt(c: Char): Int {
    return when (c) {
        in '0'..'9' -> c - '0'
        in 'a'..'f' -> c - 'a' + 10
        in 'A'..'F' -> c - 'A' + 10
        else -> throw IllegalArgumentException("Unexpected hex digit: $c")
    }
}

/**
 * Returns the index of the segment in [SegmentedByteString.segments] that contains the byte at [pos].
 */
internal fun SegmentedByteString.segmentIndex(pos: Int): Int {
    // Binary search of the directory for pos + 1; a miss gives -(insertion point) - 1.
    val key = pos + 1
    var low = 0
    var high = segments.size - 1
    var index = -1
    while (true) {
        if (low > high) {
            index = -low - 1
            break
        }
        val mid = (low + high) ushr 1
        val midValue = directory[mid]
        if (midValue < key) {
            low = mid + 1
        } else if (midValue > key) {
            high = mid - 1
        } else {
            index = mid
            break
        }
    }
    return if (index >= 0) index else index.inv()
}
