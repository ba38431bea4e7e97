package app.search

import app.search.Buffer
import app.segments.Options
import app.segments.Segment

@JvmField
internal val HEX_DIGITS = "0123456789abcdef".toByteArray(Charsets.UTF_8)

internal fun Buffer.readUtf8Line(newline: Long): String {
    return if (newline > 0 && this[newline - 1] == '\r'.code.toByte()) {
        // Read everything until '\r\n', then skip the '\r\n'.
        val result = readString(newline - 1, Charsets.UTF_8)
        skip(2)
        result
    } else {
        // Read everything until '\n', then skip the '\n'.
        val result = readString(newline, Charsets.UTF_8)
        skip(1)
        result
    }
}

internal fun Buffer.select(options: Options, commit: Boolean): Int {
    val s = head ?: return if (commit) -2 else -1

    var pos = s.pos
    var limit = s.limit
    var data = s.data
    var triePos = 0
    var stringPos = -1
    var resultIndex = -1
    var seg: Segment? = s

    inner@while (true) {
        val trieValue = options.trie[triePos++]
        val possiblePrefixIndex = options.trie[triePos++]
        if (possiblePrefixIndex != -1) {
            resultIndex = possiblePrefixIndex
        }
        if (seg == null) {
            break
        }

        if (trieValue < 0) {
            // Scan: the next bytes must match the trie exactly.
            val scanByteCount = -1 * trieValue
            val trieStop = triePos + scanByteCount

            while (true) {
                val byte = data[pos++].toInt() and 0xff
                if (byte != options.trie[triePos++]) return resultIndex // Fast path: no match.
                val scanComplete = triePos == trieStop

                if (pos == limit) {
                    seg = seg!!.next!!
                    pos = seg.pos
                    data = seg.data
                    limit = seg.limit
                    if (seg === s) {
                        if (!scanComplete) break@inner // Ran out of data in the middle of a scan.
                        seg = null // Clear seg to indicate that no more data remains.
                    }
                }

                if (scanComplete) {
                    stringPos = options.trie[triePos]
                    break
                }
            }
        } else {
            // Select: find the choice that matches the next byte.
            val byte = data[pos++].toInt() and 0xff
            val rangePrefixLimit = triePos + trieValue

            while (true) {
                if (triePos == rangePrefixLimit) {
                    return resultIndex // No match found.
                }

                if (byte == options.trie[triePos]) {
                    stringPos = options.trie[triePos + trieValue]
                    if (pos == limit) {
                        seg = seg!!.next!!

                        pos = seg.pos
                        data = seg.data
                        limit = seg.limit

                        if (seg === s) {
                            seg = null // No more segments.
                        }
                    }
                    break
                }
                triePos++
            }
        }

        // A non-negative step is the result; a negative one is the next trie position.
        if (stringPos >= 0) return stringPos
        triePos = -stringPos
    }

    if (commit) {
        return -2 // The buffer ran out before the trie reached an answer.
    } else {
        return resultIndex
    }
}
