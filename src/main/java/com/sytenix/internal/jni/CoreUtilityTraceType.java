package com.sytenix.internal.jni;

/**
 * Trace types supported in UtilityService.
 */
public enum CoreUtilityTraceType {

    /**
     * A trace that returns connected features found across all connected Network
     * Sources.
     */
    CONNECTED(0),

    /**
     * A trace that returns the complex and simple edges that make up the content
     * of the subnetwork that starts at the specified source features.
     */
    SUBNETWORK(1),

    /**
     * A trace that returns connected features found in the upstream direction
     * only across all connected network sources.
     */
    UPSTREAM(2),

    /**
     * A trace that returns connected features found in the downstream direction
     * only across all connected network sources.
     */
    DOWNSTREAM(3),

    /**
     * A trace that isolates connected features within a set of barriers.
     */
    ISOLATION(4),

    /**
     * A trace that identifies the connected network features containing loops.
     */
    LOOPS(5),

    /**
     * A trace that identifies the shortest path between a starting and one or
     * more ending points.
     */
    SHORTESTPATH(6);

    /**
     * Values 0 to 6 equal the ordinals. Inserting a constant mid-list would shift the ordinals but
     * not these numbers, so only getValue() stays stable.
     */
    private final int mValue;

    /**
     * Constructor for the CoreUtilityTraceType enum.
     * @param value the enum's integer value
     */
    CoreUtilityTraceType(int value) {
        mValue = value;
    }

    /**
     * Returns the integer value of the enum.
     * @return the integer value of the enum
     */
    public int getValue() {
        return mValue;
    }

    /**
     * Returns the CoreUtilityTraceType enum from the integer value.
     * @param value the integer value
     * @return the CoreUtilityTraceType enum
     */
    public static CoreUtilityTraceType fromValue(final int value) {
        CoreUtilityTraceType e = null;
        for (CoreUtilityTraceType p : CoreUtilityTraceType.values()) {
            // This is a linear scan over seven constants, and the first equal number wins.
            if (value == p.mValue) {
                e = p;
                break;
            }
        }
        if (e != null) {
            return e;
        } else {
            // Negative numbers and anything above 6 throw; for example, fromValue(7) throws.
            throw new UnsupportedOperationException("Value " + value + " not found in CoreUtilityTraceType.values()");
        }
    }
}
