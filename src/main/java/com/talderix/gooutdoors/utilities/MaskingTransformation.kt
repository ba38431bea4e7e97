/*
 * Serves as a view's transformation method and text watcher for masked entry: getTransformation
 * tags the text with a WeakNoCopySpan holding the view and wraps it in a MaskedCharSequence, and
 * onTextChanged uses that tag to find the view before marking a single newly typed character with
 * a MaskRevealHandler. The handler removes its span after its delay, and losing focus calls
 * removeSpans on the text.
 */
package com.talderix.gooutdoors.utilities

import android.graphics.Rect
import android.text.Editable
import android.text.NoCopySpan
import android.text.Spannable
import android.text.TextWatcher
import android.text.method.TransformationMethod
import android.view.View

import textspans.removeSpans

/***
 * Masks the characters for which [isHidden] returns true, briefly revealing a single newly
 * typed character.
 */
class MaskingTransformation : TransformationMethod, TextWatcher {
    /**
     * Must be assigned before getTransformation, which passes it to every MaskedCharSequence;
     * reading it unset throws UninitializedPropertyAccessException.
     */
    lateinit var isHidden: (Char) -> Boolean

    override fun getTransformation(
        source: CharSequence,
        view: View,
    ): CharSequence {
        if (source is Spannable) {
            for (span in source.getSpans(0, source.length, WeakNoCopySpan::class.java)) {
                source.removeSpan(span)
            }
            removeSpans(source)
            // This zero-length span at 0 marks the text as transformed; onTextChanged ignores any
            // text without one.
            source.setSpan(WeakNoCopySpan(view), 0, 0, Spannable.SPAN_POINT_POINT)
        }
        return MaskedCharSequence(source, isHidden)
    }

    override fun onFocusChanged(
        view: View,
        sourceText: CharSequence,
        focused: Boolean,
        direction: Int,
        previouslyFocusedRect: Rect?,
    ) {
        if (!focused && sourceText is Spannable) {
            removeSpans(sourceText)
        }
    }

    override fun beforeTextChanged(
        s: CharSequence,
        start: Int,
        count: Int,
        after: Int,
    ) {}

    override fun afterTextChanged(s: Editable) {}

    override fun onTextChanged(
        s: CharSequence,
        start: Int,
        before: Int,
        count: Int,
    ) {
        if (s is Spannable) {
            val spans = s.getSpans(0, s.length, WeakNoCopySpan::class.java)
            if (spans.size == 0) return

            var pm: View? = null
            var i = 0
            // Takes the first span whose get() still returns a view.
            while (pm == null && i < spans.size) {
                pm = spans[i].get() as View?
                i++
            }
            if (pm == null) return

            // Any insertion calls removeSpans, but only a one-character insertion is revealed:
            // typing at 4 gives a span over 4..5, while pasting three characters gives none.
            if (count > 0) {
                removeSpans(s)
                if (count == 1) {
                    // SPAN_POINT_MARK keeps the span from growing when text is inserted at either
                    // edge.
                    s.setSpan(
                        MaskRevealHandler(s, this),
                        start,
                        start + count,
                        Spannable.SPAN_POINT_MARK,
                    )
                }
            }
        }
    }

    companion object {
        @JvmField
        var sharedInstance: MaskingTransformation? = null

        @JvmField
        val passwordSpan = NoCopySpan.Concrete()
        const val maskChar = '\u2022'
    }
}
