package com.sytenix.internal.jni;


/**
 * Defines the type of geometric effect associated with the object.
 */
public enum CoreGeometricEffectType {

    /**
     * The effect type is not recognized.
     */
    UNKNOWN(-1), 

    /**
     * The effect is a dash effect.
     */
    DASHGEOMETRICEFFECT(0);

    /**
     * UNKNOWN is -1 and DASHGEOMETRICEFFECT is 0, so the only known effect has the zero code.
     */
    private final int mValue;

    // Ctor
    private CoreGeometricEffectType(int value) {
        mValue = value;
    }

    public static CoreGeometricEffectType fromValue(int value) {
        CoreGeometricEffectType result = null;

        CoreGeometricEffectType[] entries = CoreGeometricEffectType.values();
        for (var v : entries) {
            if (value == v.getValue()) {
                result = v;
                break;
            }
        }

        if (result == null) {
            // Codes other than -1 and 0 throw.
            throw new UnsupportedOperationException("Value " + value + " not found in CoreGeometricEffectType.values()");
        }
        return result;
    }

    public int getValue() {
        return mValue;
    }
}
