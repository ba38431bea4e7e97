/*
 * Gives each of the four native text alignments one singleton carrying its native value, and the
 * factory maps a native alignment back to that same singleton.
 */
package com.sytenix.mapping.symbology

import com.sytenix.internal.jni.CoreHorizontalAlignment

/**
 * Horizontal alignment of text.
 */
public sealed class HorizontalAlignment(internal val coreHorizontalAlignment: CoreHorizontalAlignment) {

    public object Center : HorizontalAlignment(CoreHorizontalAlignment.CENTER)

    public object Justify : HorizontalAlignment(CoreHorizontalAlignment.JUSTIFY)

    public object Left : HorizontalAlignment(CoreHorizontalAlignment.LEFT)

    public object Right : HorizontalAlignment(CoreHorizontalAlignment.RIGHT)

    internal object Factory {
        /**
         * Each call returns the existing object, so turning Left into its native value and back
         * yields the same Left object.
         */
        fun convertToPublic(coreHorizontalAlignment: CoreHorizontalAlignment): HorizontalAlignment {
            return when (coreHorizontalAlignment) {
                CoreHorizontalAlignment.CENTER -> Center
                CoreHorizontalAlignment.JUSTIFY -> Justify
                CoreHorizontalAlignment.LEFT -> Left
                CoreHorizontalAlignment.RIGHT -> Right
            }
        }
    }
}
