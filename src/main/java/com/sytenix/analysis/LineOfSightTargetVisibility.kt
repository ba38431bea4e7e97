package com.sytenix.analysis

import com.sytenix.internal.jni.CoreLineOfSightTargetVisibility

/**
 * The visibility result of a [LineOfSight] analysis.
 */
public sealed class LineOfSightTargetVisibility(internal val coreLineOfSightTargetVisibility:
                                       CoreLineOfSightTargetVisibility) {
    /**
     * Indicates that the target can be seen by the observer in the specified [SceneView].
     */
    public object Visible : LineOfSightTargetVisibility(CoreLineOfSightTargetVisibility.VISIBLE)

    /**
     * The target cannot be seen because obstructions block the line between the observer and target.
     */
    public object Obstructed : LineOfSightTargetVisibility(CoreLineOfSightTargetVisibility.OBSTRUCTED)

    /**
     * The target's visibility cannot yet be determined because it is outside the visible extent
     * of the [SceneView].
     */
    public object Unknown : LineOfSightTargetVisibility(CoreLineOfSightTargetVisibility.UNKNOWN)

    /**
     * Each core value maps to one singleton, so results compare by identity and StateFlow treats a
     * repeated visibility as unchanged.
     */
    public object Factory {
        /**
         * Function which takes the [CoreLineOfSightTargetVisibility] type of an analysis object
         * and returns the corresponding [LineOfSightTargetVisibility] type. Returns
         * [Visible], [Obstructed], or [Unknown].
         *
         * @param coreLineOfSightTargetVisibility a [CoreLineOfSightTargetVisibility] that describes
         *    the line of sight target visibility to wrap
         * @return a [LineOfSightTargetVisibility] object
         */
        public fun convertToPublic(coreLineOfSightTargetVisibility:
                                   CoreLineOfSightTargetVisibility): LineOfSightTargetVisibility {
            // There is no else branch, so the when must cover every
            // CoreLineOfSightTargetVisibility value; a new core value stops compilation until it
            // is mapped here.
            return when (coreLineOfSightTargetVisibility) {
                CoreLineOfSightTargetVisibility.VISIBLE -> { Visible }
                CoreLineOfSightTargetVisibility.OBSTRUCTED -> { Obstructed }
                // UNKNOWN is an ordinary branch, so conversion never throws.
                CoreLineOfSightTargetVisibility.UNKNOWN -> { Unknown }
            }
        }
    }
}
