package com.sytenix.tasks.networkanalysis

import com.sytenix.internal.jni.CoreDirectionManeuverType

/**
 * Defines the direction maneuver type, which is used in routing information.
 */
public sealed class DirectionManeuverType private constructor(internal val coreDirectionManeuverType: CoreDirectionManeuverType) {

    /**
     * Represents unknown maneuver type.
     */
    public object Unknown : DirectionManeuverType(CoreDirectionManeuverType.UNKNOWN)

    /**
     * Represents where you must stop.
     */
    public object Stop : DirectionManeuverType(CoreDirectionManeuverType.STOP)

    /**
     * Represents where you must go straight.
     */
    public object Straight : DirectionManeuverType(CoreDirectionManeuverType.STRAIGHT)

    /**
     * Represents where you must bear left.
     */
    public object BearLeft : DirectionManeuverType(CoreDirectionManeuverType.BEARLEFT)

    /**
     * Represents where you must bear right.
     */
    public object BearRight : DirectionManeuverType(CoreDirectionManeuverType.BEARRIGHT)

    /**
     * Represents where you must turn left.
     */
    public object TurnLeft : DirectionManeuverType(CoreDirectionManeuverType.TURNLEFT)

    /**
     * Represents where you must turn right.
     */
    public object TurnRight : DirectionManeuverType(CoreDirectionManeuverType.TURNRIGHT)

    /**
     * Represents where you must take a sharp left.
     */
    public object SharpLeft : DirectionManeuverType(CoreDirectionManeuverType.SHARPLEFT)

    /**
     * Represents where you must go take a sharp right.
     */
    public object SharpRight : DirectionManeuverType(CoreDirectionManeuverType.SHARPRIGHT)

    /**
     * Represents where you must U-turn.
     */
    public object UTurn : DirectionManeuverType(CoreDirectionManeuverType.UTURN)

    /**
     * Represents where you must catch a ferry.
     */
    public object Ferry : DirectionManeuverType(CoreDirectionManeuverType.FERRY)

    /**
     * Represents where you must enter a roundabout.
     */
    public object Roundabout : DirectionManeuverType(CoreDirectionManeuverType.ROUNDABOUT)

    /**
     * Represents where you must merge on to a highway.
     */
    public object HighwayMerge : DirectionManeuverType(CoreDirectionManeuverType.HIGHWAYMERGE)

    /**
     * Represents where you must exit a highway.
     */
    public object HighwayExit : DirectionManeuverType(CoreDirectionManeuverType.HIGHWAYEXIT)

    /**
     * Represents where you must change highways.
     */
    public object HighwayChange : DirectionManeuverType(CoreDirectionManeuverType.HIGHWAYCHANGE)

    /**
     * Represents where you must select the center lane at a fork.
     */
    public object ForkCenter : DirectionManeuverType(CoreDirectionManeuverType.FORKCENTER)

    /**
     * Represents where you must select the left lane at a fork.
     */
    public object ForkLeft : DirectionManeuverType(CoreDirectionManeuverType.FORKLEFT)

    /**
     * Represents where you must select the right lane at a fork.
     */
    public object ForkRight : DirectionManeuverType(CoreDirectionManeuverType.FORKRIGHT)

    /**
     * Represents where you must depart.
     */
    public object Depart : DirectionManeuverType(CoreDirectionManeuverType.DEPART)

    /**
     * Represents where you must take a trip item.
     */
    public object TripItem : DirectionManeuverType(CoreDirectionManeuverType.TRIPITEM)

    /**
     * Represents where you must exit a ferry.
     */
    public object EndOfFerry : DirectionManeuverType(CoreDirectionManeuverType.ENDOFFERRY)

    /**
     * Represents where you must take a ramp to the right.
     */
    public object RampRight : DirectionManeuverType(CoreDirectionManeuverType.RAMPRIGHT)

    /**
     * Represents where you must take a ramp to the left.
     */
    public object RampLeft : DirectionManeuverType(CoreDirectionManeuverType.RAMPLEFT)

    /**
     * Represents where you must turn left an then turn right.
     */
    public object TurnLeftRight : DirectionManeuverType(CoreDirectionManeuverType.TURNLEFTRIGHT)

    /**
     * Represents where you must turn right and then turn left.
     */
    public object TurnRightLeft : DirectionManeuverType(CoreDirectionManeuverType.TURNRIGHTLEFT)

    /**
     * Represents where you must turn right and then turn right again.
     */
    public object TurnRightRight : DirectionManeuverType(CoreDirectionManeuverType.TURNRIGHTRIGHT)

    /**
     * Represents where you must turn left and then turn left again.
     */
    public object TurnLeftLeft : DirectionManeuverType(CoreDirectionManeuverType.TURNLEFTLEFT)

    /**
     * Represents where you must take a pedestrian ramp.
     */
    public object PedestrianRamp : DirectionManeuverType(CoreDirectionManeuverType.PEDESTRIANRAMP)

    /**
     * Represents where you must take the elevator.
     */
    public object Elevator : DirectionManeuverType(CoreDirectionManeuverType.ELEVATOR)

    /**
     * Represents where you must take the escalator.
     */
    public object Escalator : DirectionManeuverType(CoreDirectionManeuverType.ESCALATOR)

    /**
     * Represents where you must take the stairs.
     */
    public object Stairs : DirectionManeuverType(CoreDirectionManeuverType.STAIRS)

    /**
     * Represents where you must use a building or roof passage.
     */
    public object DoorPassage : DirectionManeuverType(CoreDirectionManeuverType.DOORPASSAGE)

    /**
     * Maps core enum values to the public singletons. Each subclass is an object, so a converted
     * value can be compared with == or matched in a when over the sealed class. Converting the
     * same core value twice gives the same instance. The reverse direction needs no lookup because
     * every object carries its core value in coreDirectionManeuverType.
     */
    internal object Factory {

        // The mapping is one to one: every core value has exactly one public counterpart and no
        // two core values share one. Converting a public object's coreDirectionManeuverType
        // therefore returns that same object.
        public fun convertToPublic(coreDirectionManeuverType: CoreDirectionManeuverType): DirectionManeuverType {
            // This when is used as an expression with no else branch, so the compiler requires a
            // branch for every core constant. If a constant is added to CoreDirectionManeuverType,
            // compilation stops here until a matching public object and branch are added.
            return when (coreDirectionManeuverType) {
                // UNKNOWN is mapped like any other value. With no else branch, Unknown is returned
                // only for UNKNOWN and never stands in for an unmatched value.
                CoreDirectionManeuverType.UNKNOWN -> Unknown
                CoreDirectionManeuverType.STOP -> Stop
                CoreDirectionManeuverType.STRAIGHT -> Straight
                CoreDirectionManeuverType.BEARLEFT -> BearLeft
                CoreDirectionManeuverType.BEARRIGHT -> BearRight
                CoreDirectionManeuverType.TURNLEFT -> TurnLeft
                CoreDirectionManeuverType.TURNRIGHT -> TurnRight
                CoreDirectionManeuverType.SHARPLEFT -> SharpLeft
                CoreDirectionManeuverType.SHARPRIGHT -> SharpRight
                CoreDirectionManeuverType.UTURN -> UTurn
                CoreDirectionManeuverType.FERRY -> Ferry
                CoreDirectionManeuverType.ROUNDABOUT -> Roundabout
                CoreDirectionManeuverType.HIGHWAYMERGE -> HighwayMerge
                CoreDirectionManeuverType.HIGHWAYEXIT -> HighwayExit
                CoreDirectionManeuverType.HIGHWAYCHANGE -> HighwayChange
                CoreDirectionManeuverType.FORKCENTER -> ForkCenter
                CoreDirectionManeuverType.FORKLEFT -> ForkLeft
                CoreDirectionManeuverType.FORKRIGHT -> ForkRight
                CoreDirectionManeuverType.DEPART -> Depart
                CoreDirectionManeuverType.TRIPITEM -> TripItem
                CoreDirectionManeuverType.ENDOFFERRY -> EndOfFerry
                CoreDirectionManeuverType.RAMPRIGHT -> RampRight
                CoreDirectionManeuverType.RAMPLEFT -> RampLeft
                CoreDirectionManeuverType.TURNLEFTRIGHT -> TurnLeftRight
                CoreDirectionManeuverType.TURNRIGHTLEFT -> TurnRightLeft
                CoreDirectionManeuverType.TURNRIGHTRIGHT -> TurnRightRight
                CoreDirectionManeuverType.TURNLEFTLEFT -> TurnLeftLeft
                CoreDirectionManeuverType.PEDESTRIANRAMP -> PedestrianRamp
                CoreDirectionManeuverType.ELEVATOR -> Elevator
                CoreDirectionManeuverType.ESCALATOR -> Escalator
                CoreDirectionManeuverType.STAIRS -> Stairs
                // Branch order follows the object declarations above. The order has no effect on
                // the result because each branch matches a single constant.
                CoreDirectionManeuverType.DOORPASSAGE -> DoorPassage
            }
        }
    }
}
