/*
 * Pairs each geometry builder kind with an integer code and converts between the two: getValue
 * reads the stored code, and fromValue scans all entries for a match.
 */
package com.sytenix.internal.jni;


/**
 * Defines the builder type.
 */
public enum CoreGeometryBuilderType {

    /**
     * The builder type is unknown.
     */
    UNKNOWN(-1), 

    /**
     * A PointBuilder.
     */
    POINTBUILDER(1), 

    /**
     * An EnvelopeBuilder.
     */
    ENVELOPEBUILDER(2), 

    /**
     * A PolylineBuilder.
     */
    POLYLINEBUILDER(3), 

    /**
     * A PolygonBuilder.
     */
    POLYGONBUILDER(4), 

    /**
     * A MultipointBuilder.
     */
    MULTIPOINTBUILDER(5);

    /**
     * Codes are -1 and 1 through 5, so no entry holds 0.
     */
    private final int mValue;

    // Ctor
    private CoreGeometryBuilderType(int value) {
        mValue = value;
    }

    public static CoreGeometryBuilderType fromValue(int value) {
        CoreGeometryBuilderType result = null;

        CoreGeometryBuilderType[] entries = CoreGeometryBuilderType.values();
        for (var v : entries) {
            // Compares stored codes, not ordinals, so 3 returns POLYLINEBUILDER even though its
            // ordinal is 3 only by coincidence of order.
            if (value == v.getValue()) {
                result = v;
                break;
            }
        }

        if (result == null) {
            // Unmatched codes, including 0, throw rather than mapping to UNKNOWN.
            throw new UnsupportedOperationException("Value " + value + " not found in CoreGeometryBuilderType.values()");
        }
        return result;
    }

    public int getValue() {
        return mValue;
    }
}
