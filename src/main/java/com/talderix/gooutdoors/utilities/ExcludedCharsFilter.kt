package com.talderix.gooutdoors.utilities

import android.text.InputFilter
import android.text.Spanned

class ExcludedCharsFilter(
    val maxLength: Int,
    val excludedChars: List<Char>,
) : InputFilter {
    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int,
    ): CharSequence {
        // The check uses the text as it would be after the edit: dest with the range dstart..dend
        // replaced by source between start and end.
        val input = dest.subSequence(0, dstart).toString() +
            source.subSequence(start, end) +
            dest.subSequence(dend, dest.length)

        val excludedCharsArray = excludedChars.toCharArray()
        val matchGroup =
            input.split(*excludedCharsArray)
        val cleanedGroup = matchGroup.map { group -> group.filter { !excludedChars.contains(it) } }

        // With '.' excluded and maxLength 3, "12.34" gives two groups and passes because "34" has
        // 2 characters. "1.2.3" gives three groups and is rejected. Returning "" drops the input.
        if (cleanedGroup.size == 1) {
            //check if maxLength exceeded
            val cleanedString = cleanedGroup[0]
            if (cleanedString.length > maxLength) {
                return ""
            }
            return source.subSequence(start, end)
        } else if (cleanedGroup.size == 2) {
            //check if maxLength exceeded
            val cleanedString = cleanedGroup[1]
            if (cleanedString.length > maxLength) {
                return ""
            }
            return source.subSequence(start, end)
        }
        return ""
    }
}
