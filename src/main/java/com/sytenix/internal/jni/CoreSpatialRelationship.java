/*
 * Links each spatial relationship constant to an integer code, from UNKNOWN at -1 up to
 * INDEXINTERSECTS at 10. fromValue and getValue translate between the two.
 */
package com.sytenix.internal.jni;


public enum CoreSpatialRelationship {
    UNKNOWN(-1),
    RELATE(0),
    EQUALS(1),
    DISJOINT(2),
    INTERSECTS(3),
    TOUCHES(4),
    CROSSES(5),
    WITHIN(6),
    CONTAINS(7),
    OVERLAPS(8),
    ENVELOPEINTERSECTS(9),
    INDEXINTERSECTS(10);

    /**
     * Because UNKNOWN holds -1, a negative code can be valid: fromValue(-1) returns UNKNOWN. Codes
     * below -1 or above 10 throw UnsupportedOperationException.
     */
    public static CoreSpatialRelationship fromValue(int value) {
        CoreSpatialRelationship match = null;
        for (CoreSpatialRelationship v : values()) {
            if (value == v.mValue) {
                match = v;
                break;
            }
        }
        if (match == null) throw new UnsupportedOperationException("Value " + value + " not found in CoreSpatialRelationship.values()");
        return match;
    }

    private final int mValue;


    CoreSpatialRelationship(int value) {
        this.mValue = value;
    }


    public int getValue() {
        return this.mValue;
    }
}
