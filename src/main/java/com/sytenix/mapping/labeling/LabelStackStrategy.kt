package com.sytenix.mapping.labeling

import com.sytenix.internal.jni.CoreLabelStackStrategy

/**
 * Represents the strategy used for stacking labels.
 */
public sealed class LabelStackStrategy(
    internal val coreLabelStackStrategy: CoreLabelStackStrategy
) {

    /**
     * The stacking strategy is chosen automatically.
     */
    public object Automatic : LabelStackStrategy(CoreLabelStackStrategy.AUTOMATIC)

    /**
     * No stacking strategy.
     */
    public object None : LabelStackStrategy(CoreLabelStackStrategy.NONE)

    /**
     * Stacking is allowed.
     */
    public object Allow: LabelStackStrategy(CoreLabelStackStrategy.ALLOW)

    /**
     * Converts a core value to its singleton. Without an else branch, the when must cover every
     * core value, so any added value must gain a case here.
     */
    internal object Factory {
        /** Factory function of [LabelStackStrategy] for creation by platform */
        fun convertToPublic(coreLabelStackStrategy: CoreLabelStackStrategy): LabelStackStrategy =
            when (coreLabelStackStrategy) {
                CoreLabelStackStrategy.AUTOMATIC -> Automatic
                CoreLabelStackStrategy.NONE -> None
                CoreLabelStackStrategy.ALLOW -> Allow
            }
    }
}
