package com.sytenix.internal.jni;

/**
 Service output style of the directions. This is used for the task output.
 */
public enum CoreDirectionsStyle {
    /**
     Verbose output.
     */
    DESKTOP(0),

    /**
     Turn by turn output.
     */
    NAVIGATION(1),

    /**
     Terse output.
     */
    CAMPUS(2);

    /**
     * Native code: DESKTOP is 0, NAVIGATION is 1 and CAMPUS is 2.
     */
    private final int mValue;

    private CoreDirectionsStyle(int value) {
        mValue = value;
    }

    public static CoreDirectionsStyle fromValue(int value) {
        for (CoreDirectionsStyle enumType : CoreDirectionsStyle.values()) {
            if (value == enumType.mValue) {
                return enumType;
            }
        }

        // Codes other than 0, 1 or 2 throw instead of falling back to a style.
        throw new UnsupportedOperationException("Value " + value + " not found in CoreDirectionsStyle.values()");
    }

    /**
     @return underlying value used to pass across jni
     */
    public int getValue() {
        return mValue;
    }
}
