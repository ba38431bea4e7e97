/*
 * Wraps the two native font weights as singleton objects, each holding its native value, and
 * converts a native weight back to its matching singleton.
 */
package com.sytenix.mapping.symbology

import com.sytenix.internal.jni.CoreFontWeight

/**
 * Font weights.
 */
public sealed class FontWeight(
    internal val coreFontWeight: CoreFontWeight,
) {

    /**
     * The font weight is bold.
     */
    public object Bold : FontWeight(CoreFontWeight.BOLD)

    /**
     * The font weight is normal.
     */
    public object Normal : FontWeight(CoreFontWeight.NORMAL)

    internal object Factory {
        fun convertToPublic(coreFontWeight: CoreFontWeight): FontWeight {
            // With no else branch, each native weight value needs its own case here.
            return when (coreFontWeight) {
                CoreFontWeight.BOLD -> Bold
                CoreFontWeight.NORMAL -> Normal
            }
        }
    }
}
