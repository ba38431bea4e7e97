package com.sytenix.mapping.labeling

import com.sytenix.internal.jni.CoreLabelAngleRotationType

/**
 * The type of the LabelAngle's underlying Arcade Label Formula.
 */
public sealed class LabelAngleRotationType(
    internal val coreLabelAngleRotationType: CoreLabelAngleRotationType
) {
    /**
     * The resulting label angle is measured relative to the horizontal of the screen.
     */
    public object Arithmetic : LabelAngleRotationType(
        CoreLabelAngleRotationType.ARITHMETIC
    )

    /**
     * The resulting label angle is measured relative to north.
     */
    public object Geographic :
        LabelAngleRotationType(CoreLabelAngleRotationType.GEOGRAPHIC)

    /**
     * The rotation type is chosen automatically.
     */
    public object Automatic :
        LabelAngleRotationType(CoreLabelAngleRotationType.AUTOMATIC)

    /**
     * Maps each core value to its singleton, so results can be compared by identity.
     */
    internal object Factory {
        /**
         * The when has no else branch, so every core constant must be listed here.
         */
        fun convertToPublic(coreLabelAngleRotationType: CoreLabelAngleRotationType): LabelAngleRotationType =
            when (coreLabelAngleRotationType) {
                // Automatic is also the default rotation type in the LabelAngle constructor.
                CoreLabelAngleRotationType.AUTOMATIC -> Automatic
                CoreLabelAngleRotationType.ARITHMETIC -> Arithmetic
                CoreLabelAngleRotationType.GEOGRAPHIC -> Geographic
            }
    }
}
