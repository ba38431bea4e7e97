package com.sytenix.internal.jni;

/**
 * The DisplayFilter Type.
 */
public enum CoreDisplayFilterType {
    /**
     * Unknown DisplayFilter subclass.
     */
    UNKNOWN(-1),

    /**
     * Filter that aggregates a set of ScaleRange display filter thresholds and definition.
     */
    DISPLAYFILTER(0),

    /**
     * Filter that uses a single minimum and maximum scale to hide features with the ScaleRangeDisplayFilter
     */
    SCALERANGEDISPLAYFILTER(1);

    /**
     * -1 is reserved for UNKNOWN, and the concrete filter kinds use 0 and 1.
     */
    private final int mValue;

    private CoreDisplayFilterType(int value) {
        mValue = value;
    }

    public static CoreDisplayFilterType fromValue(int value) {
        for (CoreDisplayFilterType enumType : CoreDisplayFilterType.values()) {
            if (value == enumType.mValue) {
                return enumType;
            }
        }

        // Only -1, 0 and 1 map to a constant. Any other code throws rather than yielding UNKNOWN.
        throw new UnsupportedOperationException("Value " + value + " not found in CoreDisplayFilterType.values()");
    }

    /**
     * @return underlying value used to pass across jni
     */
    public int getValue() {
        return mValue;
    }
}
