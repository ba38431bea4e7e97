package com.sytenix.internal.jni;


/**
 * Kind of curve used to join two points, coded 0 to 4 in declaration order, so here each code
 * equals its ordinal().
 */
public enum CoreGeodeticCurveType {

    /**
     * A geodesic curve.
     */
    GEODESIC(0), 

    /**
     * A path of constant heading, which is generally not the shortest distance.
     */
    LOXODROME(1), 

    /**
     * A great elliptic curve.
     */
    GREATELLIPTIC(2), 

    /**
     * A normal section curve.
     */
    NORMALSECTION(3), 

    /**
     * Constructs a path between two points that preserves the shape of the geometry.
     */
    SHAPEPRESERVING(4);

    private final int mValue;

    // Ctor
    private CoreGeodeticCurveType(int value) {
        mValue = value;
    }

    public static CoreGeodeticCurveType fromValue(int value) {
        CoreGeodeticCurveType result = null;

        CoreGeodeticCurveType[] entries = CoreGeodeticCurveType.values();
        for (var v : entries) {
            if (value == v.getValue()) {
                result = v;
                break;
            }
        }

        if (result == null) {
            // Codes outside 0 to 4 throw. Keep lookups on getValue even where it matches
            // ordinal().
            throw new UnsupportedOperationException("Value " + value + " not found in CoreGeodeticCurveType.values()");
        }
        return result;
    }

    public int getValue() {
        return mValue;
    }
}
