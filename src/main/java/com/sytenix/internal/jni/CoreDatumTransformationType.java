package com.sytenix.internal.jni;

/**
 * Datum transformation type.
 */
public enum CoreDatumTransformationType {
    /**
     * Transformation between two geographic coordinate systems
     */
    GEOGRAPHICTRANSFORMATION(1),

    /**
     * Composite transformation between two geographic coordinate systems with a vertical component defined
     */
    HORIZONTALVERTICALTRANSFORMATION(2);

    /**
     * Integer code exchanged with native code. Codes start at 1, so 0 has no constant here.
     */
    private final int mValue;

    private CoreDatumTransformationType(int value) {
        mValue = value;
    }

    public static CoreDatumTransformationType fromValue(int value) {
        for (CoreDatumTransformationType enumType : CoreDatumTransformationType.values()) {
            if (value == enumType.mValue) {
                return enumType;
            }
        }

        // Any code that is not declared, 0 included, throws instead of returning null.
        throw new UnsupportedOperationException("Value " + value + " not found in CoreDatumTransformationType.values()");
    }

    /**
     * @return underlying value used to pass across jni
     */
    public int getValue() {
        return mValue;
    }
}
