package com.sytenix.navigation

import com.sytenix.internal.jni.CoreReroutingStrategy

/**
 * The strategy to use when calculating a reroute.
 *
 * Value | Description
 * ----- | -----------
 * [ToNextWaypoint] | Reroute to the next waypoint.
 * [ToNextStop] | Reroute to the next stop.
 * [ResequenceStopsOnly] | Resequence the stops only.
 */
public sealed class ReroutingStrategy private constructor(internal val coreReroutingStrategy: CoreReroutingStrategy) {
    /**
     * TONEXTWAYPOINT
     */
    public object ToNextWaypoint : ReroutingStrategy(CoreReroutingStrategy.TONEXTWAYPOINT)

    /**
     * TONEXTSTOP
     */
    public object ToNextStop : ReroutingStrategy(CoreReroutingStrategy.TONEXTSTOP)

    /**
     * RESEQUENCESTOPSONLY
     */
    public object ResequenceStopsOnly : ReroutingStrategy(CoreReroutingStrategy.RESEQUENCESTOPSONLY)

    /**
     * Maps each core value to its singleton object, so a strategy can be compared by identity. The
     * when has no else branch, so every core value needs a case here.
     */
    internal object Factory {
        fun convertToPublic(coreReroutingStrategy: CoreReroutingStrategy): ReroutingStrategy =
            when (coreReroutingStrategy) {
                CoreReroutingStrategy.TONEXTWAYPOINT -> ToNextWaypoint
                CoreReroutingStrategy.TONEXTSTOP -> ToNextStop
                CoreReroutingStrategy.RESEQUENCESTOPSONLY -> ResequenceStopsOnly
            }
    }
}
