package com.sytenix.mapping.labeling

import com.sytenix.internal.jni.CoreLabelTextLayout

/**
 * Represents how to layout a label string.
 */
public sealed class LabelTextLayout(
    internal val coreLabelTextLayout: CoreLabelTextLayout
) {

    /**
     * Lay out the label string automatically.
     */
    public object Automatic : LabelTextLayout(CoreLabelTextLayout.AUTOMATIC)

    /**
     * Lay out the label string horizontally.
     */
    public object Horizontal : LabelTextLayout(CoreLabelTextLayout.HORIZONTAL)

    /**
     * Lay out the label string perpendicular to the feature.
     */
    public object Perpendicular : LabelTextLayout(CoreLabelTextLayout.PERPENDICULAR)

    /**
     * Lay out the label string along a straight line.
     */
    public object Straight : LabelTextLayout(CoreLabelTextLayout.STRAIGHT)

    /**
     * Lay out the label string following the feature.
     */
    public object FollowFeature : LabelTextLayout(CoreLabelTextLayout.FOLLOWFEATURE)

    /**
     * Maps each of the five core layouts to its singleton object, so equality and identity agree
     * for values read back from core. There is no else branch: a core value left unmapped makes
     * the when non-exhaustive and fails compilation.
     */
    internal object Factory {
        /** Factory function of [LabelTextLayout] for creation by platform */
        fun convertToPublic(coreLabelTextLayout: CoreLabelTextLayout): LabelTextLayout =
            when (coreLabelTextLayout) {
                CoreLabelTextLayout.AUTOMATIC -> Automatic
                CoreLabelTextLayout.HORIZONTAL -> Horizontal
                CoreLabelTextLayout.PERPENDICULAR -> Perpendicular
                CoreLabelTextLayout.STRAIGHT -> Straight
                CoreLabelTextLayout.FOLLOWFEATURE -> FollowFeature
            }
    }
}
