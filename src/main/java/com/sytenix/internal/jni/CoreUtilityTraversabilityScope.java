package com.sytenix.internal.jni;

/**
 * Specifies the traversability scope.
 */
public enum CoreUtilityTraversabilityScope {

    /**
     * Junctions and edges are traversable.
     */
    JUNCTIONSANDEDGES(0),

    /**
     * Only junctions are traversable.
     */
    JUNCTIONS(1),

    /**
     * Junctions are not traversable, edges are.
     */
    EDGES(2);

    /**
     * JUNCTIONSANDEDGES is 0, so a zero int maps to the widest scope, covering both junctions and
     * edges.
     */
    private final int mValue;

    /**
     * Constructor for the CoreUtilityTraversabilityScope enum.
     * @param value the enum's integer value
     */
    CoreUtilityTraversabilityScope(int value) {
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
     * Returns the CoreUtilityTraversabilityScope enum from the integer value.
     * @param value the integer value
     * @return the CoreUtilityTraversabilityScope enum
     */
    public static CoreUtilityTraversabilityScope fromValue(final int value) {
        CoreUtilityTraversabilityScope e = null;
        for (CoreUtilityTraversabilityScope p : CoreUtilityTraversabilityScope.values()) {
            if (value == p.mValue) {
                e = p;
                break;
            }
        }
        if (e != null) {
            return e;
        } else {
            // Numbers outside 0 to 2 throw; null is never returned.
            throw new UnsupportedOperationException("Value " + value + " not found in CoreUtilityTraversabilityScope.values()");
        }
    }
}
