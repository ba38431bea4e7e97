package com.sytenix.tasks.networkanalysis

import com.sytenix.internal.jni.CoreUTurnPolicy

/** Identifies the allowable U-turning behavior for routing. */
public sealed class UTurnPolicy(internal val coreUTurnPolicy: CoreUTurnPolicy) {

    /** Allows no U-turn at all. */
    public object NotAllowed : UTurnPolicy(CoreUTurnPolicy.NOTALLOWED)

    /** Allows U-turns only at dead ends. */
    public object AllowedAtDeadEnds : UTurnPolicy(CoreUTurnPolicy.ALLOWEDATDEADENDS)

    /** Allows U-turns only at intersections. */
    public object AllowedAtIntersections : UTurnPolicy(CoreUTurnPolicy.ALLOWEDATINTERSECTIONS)

    /** Allows U-turns at dead ends and intersections. */
    public object AllowedAtDeadEndsAndIntersections : UTurnPolicy(CoreUTurnPolicy.ALLOWEDATDEADENDSANDINTERSECTIONS)

    internal object Factory {
        /**
         * Converts a core U-turn policy into one of the four singletons, so a value read from the
         * core object compares equal to the object the caller assigned. The when has no else
         * branch, so any new core policy must be added here before this compiles.
         */
        public fun convertToPublic(coreUTurnPolicy: CoreUTurnPolicy): UTurnPolicy {
            return when (coreUTurnPolicy) {
                CoreUTurnPolicy.NOTALLOWED -> NotAllowed
                CoreUTurnPolicy.ALLOWEDATDEADENDS -> AllowedAtDeadEnds
                CoreUTurnPolicy.ALLOWEDATINTERSECTIONS -> AllowedAtIntersections
                CoreUTurnPolicy.ALLOWEDATDEADENDSANDINTERSECTIONS -> AllowedAtDeadEndsAndIntersections
            }
        }
    }
}
