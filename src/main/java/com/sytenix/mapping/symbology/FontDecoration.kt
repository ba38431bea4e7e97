package com.sytenix.mapping.symbology

import com.sytenix.internal.jni.CoreFontDecoration

/**
 * Text decoration options.
 */
public sealed class FontDecoration private constructor(internal val coreFontDecoration: CoreFontDecoration) {

    /**
     * Strikes through the center of the text.
     */
    public object LineThrough : FontDecoration(CoreFontDecoration.LINETHROUGH)

    /**
     * No decoration.
     */
    public object None : FontDecoration(CoreFontDecoration.NONE)

    /**
     * Draws a line along the baseline of the text.
     */
    public object Underline : FontDecoration(CoreFontDecoration.UNDERLINE)

    /**
     * Maps each core value to its singleton object.
     */
    internal object Factory {
        /**
         * This when has no else branch, so an unmapped core value stops the build.
         */
        fun convertToPublic(coreFontDecoration: CoreFontDecoration): FontDecoration = when (coreFontDecoration) {
            CoreFontDecoration.LINETHROUGH -> LineThrough
            CoreFontDecoration.NONE -> None
            CoreFontDecoration.UNDERLINE -> Underline
        }
    }
}
