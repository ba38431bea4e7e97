package com.sytenix.mapping.symbology

import com.sytenix.internal.jni.CoreFontStyle

/**
 * Font styles.
 */
public sealed class FontStyle(
    internal val coreFontStyle: CoreFontStyle,
) {

    /**
     * The font style is italic.
     */
    public object Italic : FontStyle(CoreFontStyle.ITALIC)

    /**
     * The font style is normal.
     */
    public object Normal : FontStyle(CoreFontStyle.NORMAL)

    /**
     * The font style is oblique.
     */
    public object Oblique : FontStyle(CoreFontStyle.OBLIQUE)

    internal object Factory {
        /**
         * The when has no else branch, so every CoreFontStyle value must be listed; each one maps
         * to a single shared object.
         */
        fun convertToPublic(coreFontStyle: CoreFontStyle): FontStyle {
            return when (coreFontStyle) {
                CoreFontStyle.ITALIC -> Italic
                CoreFontStyle.NORMAL -> Normal
                CoreFontStyle.OBLIQUE -> Oblique
            }
        }
    }
}
