package com.sytenix.mapping.labeling

import com.sytenix.internal.jni.CoreLabelBarrierWeight

/**
 * The barrier weight of the polygon. This controls whether a label can be placed
 * within this polygon.
 */
public sealed class LabelBarrierWeight(
    internal val coreLabelBarrierWeight: CoreLabelBarrierWeight
) {

    /**
     * No barrier.
     */
    public object None :
        LabelBarrierWeight(CoreLabelBarrierWeight.NONE)

    /**
     * A low-weight barrier.
     */
    public object Low :
        LabelBarrierWeight(CoreLabelBarrierWeight.LOW)

    /**
     * A medium-weight barrier.
     */
    public object Medium :
        LabelBarrierWeight(CoreLabelBarrierWeight.MEDIUM)

    /**
     * A high-weight barrier.
     */
    public object High :
        LabelBarrierWeight(CoreLabelBarrierWeight.HIGH)

    /**
     * Returns the shared singleton for each core weight, so callers can compare results with == or
     * by identity.
     */
    internal object Factory {
        /**
         * The when has no else branch, so a new core weight needs a matching case here.
         */
        fun convertToPublic(coreLabelBarrierWeight: CoreLabelBarrierWeight): LabelBarrierWeight =
            when (coreLabelBarrierWeight) {
                CoreLabelBarrierWeight.NONE -> None
                CoreLabelBarrierWeight.LOW -> Low
                CoreLabelBarrierWeight.MEDIUM -> Medium
                CoreLabelBarrierWeight.HIGH -> High
            }
    }
}
