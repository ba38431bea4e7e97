package com.talderix.gooutdoors.utilities

import android.text.InputFilter
import android.text.Spanned

class CharReplacingFilter(
    val fromChar: Char,
    val toChar: Char
) : InputFilter {
    /**
     * The returned text replaces what was typed or pasted, with every fromChar turned into toChar.
     */
    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned,
                        dstart: Int, dend: Int): CharSequence =
        source.toString().replace(fromChar, toChar)
}
