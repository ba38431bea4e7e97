package com.sytenix.internal.jni;


/**
 * Indicates the type of the GeoModel.
 */
public enum CoreGeoModelType {

    /**
     * The GeoModel is a map.
     */
    MAP(0), 

    /**
     * The GeoModel is a scene.
     */
    SCENE(1);

    private final int mValue;

    // Ctor
    private CoreGeoModelType(int value) {
        mValue = value;
    }

    /**
     * Returns MAP for 0 and SCENE for 1. There is no unknown constant, so every other code throws.
     */
    public static CoreGeoModelType fromValue(int value) {
        CoreGeoModelType result = null;

        CoreGeoModelType[] entries = CoreGeoModelType.values();
        for (var v : entries) {
            if (value == v.getValue()) {
                result = v;
                break;
            }
        }

        if (result == null) {
            throw new UnsupportedOperationException("Value " + value + " not found in CoreGeoModelType.values()");
        }
        return result;
    }

    public int getValue() {
        return mValue;
    }
}
