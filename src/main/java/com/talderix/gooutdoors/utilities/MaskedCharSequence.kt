/*
 * Presents a source text as masked for display while leaving the source itself unchanged:
 * characters inside the passwordSpan range or inside a MaskRevealHandler span show as typed, and
 * the rest become MaskingTransformation.maskChar. Both get and getChars read the reveal ranges
 * from the source's spans on every call, so they follow edits as they happen. subSequence and
 * toString go through getChars, which alone also consults isHidden before masking.
 */
package com.talderix.gooutdoors.utilities

import android.text.GetChars
import android.text.Spanned
import android.text.TextUtils

/**
 * Wraps a source text without changing its characters, but applies masking style transforms
 * onto it.
 */
class MaskedCharSequence(

    /**
     * The text that is being transformed to have the password masking display style.
     */
    val source: CharSequence,

    val isHidden: (Char) -> Boolean,
) : CharSequence, GetChars {
    /**
     * Returns the source character when index lies in a revealed range and maskChar otherwise,
     * without consulting isHidden; text that is not Spanned is masked at every index.
     */
    override fun get(index: Int): Char {
        val s = source
        if (s is Spanned) {
            // getSpanStart and getSpanEnd give -1 for a span not attached to the text, so with no
            // passwordSpan the check below becomes index >= -1 && index < -1 and never passes.
            val portionStart = s.getSpanStart(MaskingTransformation.passwordSpan)
            val portionEnd = s.getSpanEnd(MaskingTransformation.passwordSpan)
            if (index >= portionStart && index < portionEnd) {
                return s[index]
            }

            val temporarilyDisplayedList = s.getSpans(0, s.length, MaskRevealHandler::class.java)
            for (span in temporarilyDisplayedList) {
                // A reveal span counts only while its transformer is itself attached as a span of
                // the same text.
                if (s.getSpanStart(span.transformer) >= 0) {
                    val spanStart = s.getSpanStart(span)
                    val spanEnd = s.getSpanEnd(span)
                    // Span ends are exclusive: a span over 4..5 reveals index 4 only.
                    if (spanStart <= index && index < spanEnd) {
                        return s[index]
                    }
                }
            }
        }
        return MaskingTransformation.maskChar
    }

    /**
     * Return the length of the input CharSequence.
     */
    override val length: Int
        get() = source.length

    /**
     * Return the masked characters of the given range as a string.
     */
    override fun subSequence(startIndex: Int, endIndex: Int): CharSequence {
        // The result is a plain String, so spans of the source are not carried into the
        // subsequence.
        val subSequence = CharArray(endIndex - startIndex)
        getChars(startIndex, endIndex, subSequence, 0)
        return String(subSequence)
    }

    /** Copies the source characters, then masks the hidden ones that are not revealed.  */
    override fun getChars(
        start: Int,
        end: Int,
        dest: CharArray,
        off: Int,
    ) {
        // dest first receives the raw characters; the loop below then overwrites only those to be
        // masked.
        TextUtils.getChars(source, start, end, dest, off)

        var portionStart = -1
        var portionEnd = -1
        var length = 0
        var temporarilyRevealedStarts: IntArray? = null
        var temporarilyRevealedEnds: IntArray? = null

        if (source is Spanned) {
            val sp = source

            portionStart = sp.getSpanStart(MaskingTransformation.passwordSpan)
            portionEnd =
                sp.getSpanEnd(
                    MaskingTransformation.passwordSpan,
                )

            val temporarilyDisplayedList =
                sp.getSpans(
                    0,
                    sp.length,
                    MaskRevealHandler::class.java,
                )

            // length stays 0 for text that is not Spanned, so the inner loop never runs and the
            // null arrays are never read.
            length = temporarilyDisplayedList.size

            temporarilyRevealedStarts =
                IntArray(length)
            temporarilyRevealedEnds = IntArray(length)

            for (i in 0 until length) {
                // Entries whose transformer is not attached keep the default 0..0, an empty range
                // that reveals nothing.
                if (source.getSpanStart(temporarilyDisplayedList[i].transformer) >= 0) {
                    temporarilyRevealedStarts[i] = source.getSpanStart(temporarilyDisplayedList[i])
                    temporarilyRevealedEnds[i] = source.getSpanEnd(temporarilyDisplayedList[i])
                }
            }
        }

        for (i in start until end) {
            var reveal = false

            if (portionStart <= i && i < portionEnd) {
                reveal = true
            } else {
                var j = 0
                while (j < length) {
                    if (i in temporarilyRevealedStarts!![j]..<temporarilyRevealedEnds!![j]) {
                        reveal = true
                        break
                    }
                    j++
                }
            }

            if (!reveal) {
                // dest is shifted by off and starts at start: with start = 3 and off = 0, index 5
                // lands in dest[2].
                var c = dest[i - start + off]
                // Characters for which isHidden returns false stay visible even outside every
                // revealed range.
                if (isHidden(c)) {
                    c = MaskingTransformation.maskChar
                }
                dest[i - start + off] = c
            }
        }
    }

    /**
     * Return the masked text.
     */
    override fun toString(): String {
        return subSequence(0, source.length).toString()
    }
}
