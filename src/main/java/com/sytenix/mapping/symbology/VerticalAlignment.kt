/*
 * Maps the native vertical alignment values onto four singleton objects, each holding its core
 * value. Factory performs the reverse mapping from a core value to its object.
 */
package com.sytenix.mapping.symbology

import com.sytenix.internal.jni.CoreVerticalAlignment

public sealed class VerticalAlignment(internal val coreVerticalAlignment: CoreVerticalAlignment) {

    public object Baseline : VerticalAlignment(CoreVerticalAlignment.BASELINE)

    public object Bottom : VerticalAlignment(CoreVerticalAlignment.BOTTOM)

    public object Middle : VerticalAlignment(CoreVerticalAlignment.MIDDLE)

    public object Top : VerticalAlignment(CoreVerticalAlignment.TOP)

    internal object Factory {
        fun convertToPublic(coreVerticalAlignment: CoreVerticalAlignment): VerticalAlignment {
            // This when has no else branch, so it must cover every CoreVerticalAlignment value to
            // compile.
            return when (coreVerticalAlignment) {
                CoreVerticalAlignment.BASELINE -> Baseline
                CoreVerticalAlignment.BOTTOM -> Bottom
                CoreVerticalAlignment.MIDDLE -> Middle
                CoreVerticalAlignment.TOP -> Top
            }
        }
    }
}
