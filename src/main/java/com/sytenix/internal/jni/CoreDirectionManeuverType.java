package com.sytenix.internal.jni;

/**
 Types of instructions for a route maneuver.
 */
public enum CoreDirectionManeuverType {
    /**
     Unknown maneuver type. No instruction is available for this type of maneuver.
     */
    UNKNOWN(0),

    /**
     At the stop point.
     */
    STOP(1),

    /**
     Continue on the current road.
     */
    STRAIGHT(2),

    /**
     Bear left.
     */
    BEARLEFT(3),

    /**
     Bear right.
     */
    BEARRIGHT(4),

    /**
     Turn left.
     */
    TURNLEFT(5),

    /**
     Turn right.
     */
    TURNRIGHT(6),

    /**
     Make a sharp left turn.
     */
    SHARPLEFT(7),

    /**
     Make a sharp right turn.
     */
    SHARPRIGHT(8),

    /**
     Perform a U-turn.
     */
    UTURN(9),

    /**
     Take a ferry.
     */
    FERRY(10),

    /**
     Driver enters a roundabout at a large-scale intersection and chooses the appropriate exit.
     */
    ROUNDABOUT(11),

    /**
     Merge onto a divided highway.
     */
    HIGHWAYMERGE(12),

    /**
     Exit a highway.
     */
    HIGHWAYEXIT(13),

    /**
     Driver continues on the highway, at large-scale intersection where the road name changes. The
     intermediate road segments between large-scale intersection are obscured and doesn't
     show in the instruction.
     */
    HIGHWAYCHANGE(14),

    /**
     Continue on the major road on a three-way fork.
     */
    FORKCENTER(15),

    /**
     On a three-way fork, take the leftmost fork to continue on a smaller road.
     */
    FORKLEFT(16),

    /**
     On a three-way fork, take the rightmost fork to continue on a smaller road.
     */
    FORKRIGHT(17),

    /**
     Depart from a stop.
     */
    DEPART(18),

    /**
     Take a walking transport trip associated with public transport.
     */
    TRIPITEM(19),

    /**
     Come to the end of the ferry.
     */
    ENDOFFERRY(20),

    /**
     Take the right branch at a fork onto a ramp for a highway transition.
     */
    RAMPRIGHT(21),

    /**
     Take the left branch at a fork onto a ramp for a highway transition.
     */
    RAMPLEFT(22),

    /**
     Take tight left turn followed by an immediate right turn.
     */
    TURNLEFTRIGHT(23),

    /**
     Take tight right turn followed by an immediate left turn.
     */
    TURNRIGHTLEFT(24),

    /**
     Take two immediate right turns in a row.
     */
    TURNRIGHTRIGHT(25),

    /**
     Take two immediate left turns in a row.
     */
    TURNLEFTLEFT(26),

    /**
     Take a pedestrian ramp. Ramps are typically placed before a crossing or an intersection
     and helps users with disabilities.
     */
    PEDESTRIANRAMP(27),

    /**
     Take an elevator, most likely to change floors.
     */
    ELEVATOR(28),

    /**
     Take an escalator, most likely to change floors.
     */
    ESCALATOR(29),

    /**
     Take the stairs.
     */
    STAIRS(30),

    /**
     Take a door passage.
     */
    DOORPASSAGE(31);

    /**
     * Codes run without gaps from 0 (UNKNOWN) to 31 (DOORPASSAGE). A new constant needs a code the
     * native layer agrees on, not just a place in this list.
     */
    private final int mValue;

    /**
     * Only records the code. The JNI mapping never uses the ordinal.
     */
    private CoreDirectionManeuverType(int value) {
        mValue = value;
    }

    /**
     * Compares against every constant in declaration order, so a lookup costs up to 32
     * comparisons. For example, fromValue(19) returns TRIPITEM.
     */
    public static CoreDirectionManeuverType fromValue(int value) {
        for (CoreDirectionManeuverType enumType : CoreDirectionManeuverType.values()) {
            if (value == enumType.mValue) {
                return enumType;
            }
        }

        // A code outside 0 to 31 throws. UNKNOWN is not used as a fallback.
        throw new UnsupportedOperationException("Value " + value + " not found in CoreDirectionManeuverType.values()");
    }

    /**
     @return underlying value used to pass across jni
     */
    public int getValue() {
        // Returns the stored code, not ordinal(). The two agree here only because numbering starts
        // at 0 with no gaps.
        return mValue;
    }
}
