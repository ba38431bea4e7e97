package com.sytenix.internal.jni;


/**
 * Defines the various types of geometry dimensions.
 */
public enum CoreGeometryDimension {

    /**
     * The dimension of the Geometry is not known.
     */
    UNKNOWN(-1), 

    /**
     * Point geometries.
     */
    POINT(0), 

    /**
     * Multi-point and polyline geometries.
     */
    CURVE(1), 

    /**
     * Polygon and envelope geometries.
     */
    AREA(2), 

    /**
     * Volume geometries.
     */
    VOLUME(3);

    /**
     * Each code equals the dimension count: POINT 0, CURVE 1, AREA 2, VOLUME 3. A larger code
     * means a higher dimension, and UNKNOWN at -1 is below all of them.
     */
    private final int mValue;

    // Ctor
    private CoreGeometryDimension(int value) {
        mValue = value;
    }

    public static CoreGeometryDimension fromValue(int value) {
        CoreGeometryDimension result = null;

        CoreGeometryDimension[] entries = CoreGeometryDimension.values();
        for (var v : entries) {
            if (value == v.getValue()) {
                result = v;
                break;
            }
        }

        if (result == null) {
            // Codes above 3, or below -1, throw.
            throw new UnsupportedOperationException("Value " + value + " not found in CoreGeometryDimension.values()");
        }
        return result;
    }

    public int getValue() {
        return mValue;
    }
}
