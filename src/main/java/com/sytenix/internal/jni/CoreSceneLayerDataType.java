/*
 * Maps scene layer data types to native integer codes 0 to 3; unlike several sibling enums,
 * UNKNOWN here is 0, not -1.
 */
package com.sytenix.internal.jni;


public enum CoreSceneLayerDataType {
    UNKNOWN(0),

    SCENEOBJECT(1),

    POINT(2),

    INTEGRATEDMESH(3);

    private final int mValue;

    private CoreSceneLayerDataType(int value) {
        mValue = value;
    }

    /**
     * A code such as -1 has no constant here and throws UnsupportedOperationException.
     */
    static public CoreSceneLayerDataType fromValue(int value) {
        for (CoreSceneLayerDataType v : CoreSceneLayerDataType.values()) {
            if (value == v.mValue) {
                return v;
            }
        }

        throw new UnsupportedOperationException("Value " + value + " not found in CoreSceneLayerDataType.values()");
    }

    public int getValue() {
        return mValue;
    }
}
