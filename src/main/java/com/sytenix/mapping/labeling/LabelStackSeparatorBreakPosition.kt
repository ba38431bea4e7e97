package com.sytenix.mapping.labeling

import com.sytenix.internal.jni.CoreLabelStackSeparatorBreakPosition

/**
 * Represents the position on this feature label of the stack break.
 */
public sealed class LabelStackSeparatorBreakPosition(
    internal val coreLabelStackSeparatorBreakPosition: CoreLabelStackSeparatorBreakPosition
) {

    /**
     * Apply label stack breaks automatically.
     */
    public object Automatic : LabelStackSeparatorBreakPosition(CoreLabelStackSeparatorBreakPosition.AUTOMATIC)

    /**
     * Apply label stack breaks after each separator string.
     */
    public object After : LabelStackSeparatorBreakPosition(CoreLabelStackSeparatorBreakPosition.AFTER)

    /**
     * Apply label stack breaks before each separator string.
     */
    public object Before : LabelStackSeparatorBreakPosition(CoreLabelStackSeparatorBreakPosition.BEFORE)

    /**
     * Used by LabelStackSeparator.breakPosition. Its core enum is separate from the one behind
     * LabelStackBreakPosition, so the two cannot be swapped even though the cases match. Every
     * core value needs a case, since the when has no else.
     */
    internal object Factory {
        /** Factory function of [LabelStackSeparatorBreakPosition] for creation by platform */
        fun convertToPublic(coreLabelStackSeparatorBreakPosition: CoreLabelStackSeparatorBreakPosition): LabelStackSeparatorBreakPosition =
            when (coreLabelStackSeparatorBreakPosition) {
                CoreLabelStackSeparatorBreakPosition.AUTOMATIC -> Automatic
                CoreLabelStackSeparatorBreakPosition.AFTER -> After
                CoreLabelStackSeparatorBreakPosition.BEFORE -> Before
            }
    }
}
