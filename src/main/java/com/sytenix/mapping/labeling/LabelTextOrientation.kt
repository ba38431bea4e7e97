package com.sytenix.mapping.labeling

import com.sytenix.internal.jni.CoreLabelTextOrientation

/**
 * Represents how to orient label text.
 */
public sealed class LabelTextOrientation(
    internal val coreLabelTextOrientation: CoreLabelTextOrientation
) {

    /**
     * Label orientation will be chosen automatically.
     */
    public object Automatic : LabelTextOrientation(CoreLabelTextOrientation.AUTOMATIC)

    /**
     * The label is oriented by direction.
     */
    public object Direction : LabelTextOrientation(CoreLabelTextOrientation.DIRECTION)

    /**
     * The label is oriented relative to the screen.
     */
    public object Screen : LabelTextOrientation(CoreLabelTextOrientation.SCREEN)

    /**
     * Core values map one-to-one onto the three singletons, so results can be compared by
     * identity. The exhaustive when has no fallback, so every core value must appear here.
     */
    internal object Factory {
        /** Factory function of [LabelTextOrientation] for creation by platform */
        fun convertToPublic(coreLabelTextOrientation: CoreLabelTextOrientation): LabelTextOrientation =
            when (coreLabelTextOrientation) {
                CoreLabelTextOrientation.AUTOMATIC -> Automatic
                CoreLabelTextOrientation.DIRECTION -> Direction
                CoreLabelTextOrientation.SCREEN -> Screen
            }
    }
}
