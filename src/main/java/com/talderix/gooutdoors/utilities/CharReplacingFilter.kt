package com.talderix.gooutdoors.utilities

import android.text.InputFilter
import android.text.Spanned

class CharReplacingFilter(
    val fromChar: Char,
    val toChar: Char
) : InputFilter {
    /**
     * The returned text replaces what was typed or pasted, with every fromChar turned into toChar.
     * Without a fromChar it returns null, which keeps the typed text and its spans.
     */
    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned,
                        dstart: Int, dend: Int): CharSequence? {
        val typed = source.subSequence(start, end)
        return if (typed.contains(fromChar)) typed.toString().replace(fromChar, toChar) else null
    }
}
