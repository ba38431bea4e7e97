package com.sytenix.mapping.labeling

import com.sytenix.internal.jni.CoreLabelStackBreakPosition

/**
 * Represents the position on this feature label of the stack break.
 */
public sealed class LabelStackBreakPosition(
    internal val coreLabelStackBreakPosition: CoreLabelStackBreakPosition
) {

    /**
     * Apply label stack breaks automatically.
     */
    public object Automatic : LabelStackBreakPosition(CoreLabelStackBreakPosition.AUTOMATIC)

    /**
     * Apply label stack breaks after each separator string.
     */
    public object After : LabelStackBreakPosition(CoreLabelStackBreakPosition.AFTER)

    /**
     * Apply label stack breaks before each separator string.
     */
    public object Before : LabelStackBreakPosition(CoreLabelStackBreakPosition.BEFORE)

    /**
     * Returns the singleton for each core value. The when lists every case without an else, so a
     * new core value stops compilation until it is mapped. These values are distinct from
     * LabelStackSeparatorBreakPosition despite the matching names.
     */
    internal object Factory {
        /** Factory function of [LabelStackBreakPosition] for creation by platform */
        fun convertToPublic(coreLabelStackBreakPosition: CoreLabelStackBreakPosition): LabelStackBreakPosition =
            when (coreLabelStackBreakPosition) {
                CoreLabelStackBreakPosition.AUTOMATIC -> Automatic
                CoreLabelStackBreakPosition.AFTER -> After
                CoreLabelStackBreakPosition.BEFORE -> Before
            }
    }
}
