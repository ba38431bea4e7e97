package com.sytenix.mapping.labeling

import com.sytenix.internal.jni.CoreLabelStackAlignment

/**
 * Represents the label alignment of the formatted label stack.
 */
public sealed class LabelStackAlignment(
    internal val coreLabelStackAlignment: CoreLabelStackAlignment,
) {

    /**
     * Lines are aligned automatically.
     */
    public object Automatic : LabelStackAlignment(CoreLabelStackAlignment.AUTOMATIC)

    /**
     * Aligns lines dynamically.
     */
    public object Dynamic : LabelStackAlignment(CoreLabelStackAlignment.DYNAMIC)

    /**
     * Align lines according to text symbol alignment.
     */
    public object TextSymbol : LabelStackAlignment(CoreLabelStackAlignment.TEXTSYMBOL)

    /**
     * Maps core values back to the shared singleton objects, so results can be compared by
     * identity. The when has no else branch, so each new core value needs a case here.
     */
    internal object Factory {
        /** Factory function of [LabelStackAlignment] for creation by platform */
        fun convertToPublic(coreLabelStackAlignment: CoreLabelStackAlignment): LabelStackAlignment =
            when (coreLabelStackAlignment) {
                CoreLabelStackAlignment.AUTOMATIC -> Automatic
                CoreLabelStackAlignment.DYNAMIC -> Dynamic
                CoreLabelStackAlignment.TEXTSYMBOL -> TextSymbol
            }
    }
}
