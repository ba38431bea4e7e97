/*
 * Finds the next delimiter at or after a start index and returns a pair of match start and match
 * length, or null when none is found. Mode 0 searches single characters from a CharArray; other
 * modes search a list of strings.
 */
package app.search2

import kotlin.jvm.functions.Function2

class IndexFinder : Function2<CharSequence, Int, Pair<Int, Int>?> {
    val delimiters: Any
    val ignoreCase: Boolean
    val mode: Int

    constructor(delimiters: Any, ignoreCase: Boolean, mode: Int) {
        this.delimiters = delimiters
        this.ignoreCase = ignoreCase
        this.mode = mode
    }

    override fun invoke(charSequence: CharSequence, startIndex: Int): Pair<Int, Int>? {
        when (this.mode) {
            0 -> {
                // A char match always has length 1, so only the index varies.
                val indexOfAny = charSequence.indexOfAny(this.delimiters as CharArray, startIndex, this.ignoreCase)
                return if (indexOfAny < 0) null else Pair(indexOfAny, 1)
            }
            else -> {
                this.delimiters as List<String>
                // A negative start scans from 0, and a start past the length gives an empty range,
                // so the result is null.
                val coerceAtLeast = startIndex.coerceAtLeast(0)
                // Only a single delimiter with case-sensitive matching skips the scan and uses
                // indexOf.
                if (this.ignoreCase || this.delimiters.size != 1) {
                    val range = coerceAtLeast..charSequence.length
                    val last = range.last
                    val step = range.step
                    val isString = charSequence is String
                    var index = coerceAtLeast
                    var result: Pair<Int, Int>? = null
                    if ((step > 0 && index <= last) || (step < 0 && last <= index)) {
                        while (true) {
                            // The first list entry that matches wins, not the longest: with
                            // delimiters "," and ",," over "a,,b" from 0, index 1 matches "," and
                            // returns (1, 1).
                            val match = this.delimiters.firstOrNull {
                                // regionMatches is false when the delimiter would run past the
                                // end, so at index length only an empty delimiter can match.
                                if (isString) it.regionMatches(0, charSequence as String, index, it.length, this.ignoreCase)
                                else it.regionMatches(0, charSequence, index, it.length, this.ignoreCase)
                            }
                            if (match != null) {
                                result = Pair(index, match.length)
                                break
                            }
                            if (index == last) break
                            index += step
                        }
                    }
                    return result
                }
                val str = this.delimiters.first()
                val index = charSequence.indexOf(str, startIndex, false)
                return if (index >= 0) Pair(index, str.length) else null
            }
        }
    }
}
