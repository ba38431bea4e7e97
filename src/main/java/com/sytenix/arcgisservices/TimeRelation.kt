package com.sytenix.arcgisservices

import com.sytenix.internal.jni.CoreTimeRelation

/**
 * The time relation between two time instants or two time extents.
 */
public sealed class TimeRelation private constructor(internal val coreTimeRelation: CoreTimeRelation) {

    /**
     * The time relation is unknown.
     */
    public object Unknown : TimeRelation(CoreTimeRelation.UNKNOWN)

    /**
     * The time relation is an overlap. For more details see [CoreTimeRelation].
     */
    public object Overlaps : TimeRelation(CoreTimeRelation.OVERLAPS)

    /**
     * The time relation is an after start overlaps end relation. For more details see [CoreTimeRelation].
     */
    public object AfterStartOverlapsEnd : TimeRelation(CoreTimeRelation.AFTERSTARTOVERLAPSEND)

    /**
     * The time relation is an overlap starts within end relation. For more details see [CoreTimeRelation].
     */
    public object OverlapsStartWithinEnd : TimeRelation(CoreTimeRelation.OVERLAPSSTARTWITHINEND)

    /**
     * Maps core values back to the public singletons. This is the reverse of the coreTimeRelation
     * each object holds.
     */
    public object Factory {

        /**
         * Convert [CoreTimeRelation] to [TimeRelation].
         */
        public fun convertToPublic(coreTimeRelation: CoreTimeRelation): TimeRelation {
            // The when has no else branch, so every CoreTimeRelation constant must have a branch.
            // A new core value breaks compilation here until it is added. Results are the shared
            // singleton objects above.
            return when (coreTimeRelation) {
                CoreTimeRelation.UNKNOWN -> Unknown
                CoreTimeRelation.OVERLAPS -> Overlaps
                CoreTimeRelation.AFTERSTARTOVERLAPSEND -> AfterStartOverlapsEnd
                CoreTimeRelation.OVERLAPSSTARTWITHINEND -> OverlapsStartWithinEnd
            }
        }
    }
}
