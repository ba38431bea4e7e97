package com.talderix.gooutdoors.utilities

import android.text.InputFilter
import android.text.Spanned

/**
 * Keeps only digits, parentheses, space and hyphen. An insertion containing a separator already
 * present in the field is rejected whole. For example, a field holding "(555)" refuses any input
 * containing '(' or ')'.
 */
class PhoneNumberInputFilter : InputFilter {
    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence {
        var ret: CharSequence = ""
        val sb = StringBuilder()
        //iterate and only append valid characters
        for (i in source.indices) {
            val c = source[i]
            if ("0123456789() -".contains(c)) sb.append(c)
        }
        ret = sb.toString()

        //iterate and check number of occurrences of each char in the destination
        for (i in "()- ".indices) {
            val c = "()- "[i]
            if (countOccurrences(dest, c) >= 1) {
                //reject input repeating a separator already present
                if (ret.contains(c.toString())) {
                    ret = ""
                    break
                }
            }
        }
        // An empty result drops the inserted text. Deletions still pass because their source is
        // empty.
        return ret
    }

    private fun countOccurrences(dest: Spanned, c: Char): Int {
        var count = 0
        for (i in 0 until dest.length) {
            if (c == dest[i]) count++
        }
        return count
    }
}
