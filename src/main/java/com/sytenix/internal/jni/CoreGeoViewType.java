package com.sytenix.internal.jni;


/**
 * Indicates the type of the GeoView.
 */
public enum CoreGeoViewType {

    /**
     * The GeoView type is not recognized.
     */
    UNKNOWN(-1), 

    /**
     * The GeoView type is a MapView.
     */
    MAPVIEW(0), 

    /**
     * The GeoView type is a SceneView.
     */
    SCENEVIEW(1);

    /**
     * UNKNOWN holds -1, so MAPVIEW and SCENEVIEW keep codes 0 and 1, and every code differs from
     * ordinal() by one.
     */
    private final int mValue;

    // Ctor
    private CoreGeoViewType(int value) {
        mValue = value;
    }

    public static CoreGeoViewType fromValue(int value) {
        CoreGeoViewType result = null;

        CoreGeoViewType[] entries = CoreGeoViewType.values();
        for (var v : entries) {
            if (value == v.getValue()) {
                result = v;
                break;
            }
        }

        if (result == null) {
            // Only -1 maps to UNKNOWN. Codes such as 2 still throw.
            throw new UnsupportedOperationException("Value " + value + " not found in CoreGeoViewType.values()");
        }
        return result;
    }

    public int getValue() {
        return mValue;
    }
}
