/*
 * Gives each native label deconfliction strategy value a singleton public object that keeps its
 * native constant in an internal field. The Factory does the reverse lookup when a native value
 * must be shown to callers, so both directions must be kept in step whenever a strategy is added.
 */
package com.sytenix.mapping.labeling

import com.sytenix.internal.jni.CoreLabelDeconflictionStrategy

/**
 * A strategy for resolving (avoiding) conflicts between labels.
 */
public sealed class LabelDeconflictionStrategy(
    internal val coreLabelDeconflictionStrategy: CoreLabelDeconflictionStrategy
) {

    /**
     * The deconfliction strategy is chosen automatically.
     */
    public object Automatic :
        LabelDeconflictionStrategy(CoreLabelDeconflictionStrategy.AUTOMATIC)

    /**
     * Dynamic deconfliction.
     */
    public object Dynamic :
        LabelDeconflictionStrategy(CoreLabelDeconflictionStrategy.DYNAMIC)

    /**
     * No deconfliction.
     */
    public object None :
        LabelDeconflictionStrategy(CoreLabelDeconflictionStrategy.NONE)

    /**
     * Static deconfliction.
     */
    public object Static :
        LabelDeconflictionStrategy(CoreLabelDeconflictionStrategy.STATIC)

    /**
     * Dynamic deconfliction in which labels are never removed.
     */
    public object DynamicNeverRemove :
        LabelDeconflictionStrategy(CoreLabelDeconflictionStrategy.DYNAMICNEVERREMOVE)

    internal object Factory {
        /**
         * The when has no else branch and is used as a value, so it must cover every core
         * constant; a new native constant stops compilation until it gets a branch here.
         */
        fun convertToPublic(coreLabelDeconflictionStrategy: CoreLabelDeconflictionStrategy): LabelDeconflictionStrategy =
            when (coreLabelDeconflictionStrategy) {
                CoreLabelDeconflictionStrategy.AUTOMATIC -> Automatic
                CoreLabelDeconflictionStrategy.DYNAMIC -> Dynamic
                CoreLabelDeconflictionStrategy.NONE -> None
                CoreLabelDeconflictionStrategy.STATIC -> Static
                // The native name has no separators, so the public name is not simply a case
                // change of it.
                CoreLabelDeconflictionStrategy.DYNAMICNEVERREMOVE -> DynamicNeverRemove
            }
    }
}
