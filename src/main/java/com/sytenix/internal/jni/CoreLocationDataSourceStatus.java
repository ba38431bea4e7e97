package com.sytenix.internal.jni;

/**
 * The CoreLocationDataSourceStatus enum.
 */
public enum CoreLocationDataSourceStatus {
    STOPPED(0),

    STARTING(1),

    STARTED(2),

    STOPPING(3),

    FAILEDTOSTART(4);

    private final int mValue;

    // Enum constructor
    private CoreLocationDataSourceStatus(int value) {
        this.mValue = value;
    }

    // Return the int value
    public int getValue() {
        return mValue;
    }

    // Get the CoreLocationDataSourceStatus value from an int value
    public static CoreLocationDataSourceStatus fromValue(int value) {
        // The scan compares mValue, not ordinal(). An int outside 0 to 4 throws
        // UnsupportedOperationException, so no default status such as STOPPED is returned.
        for(CoreLocationDataSourceStatus v : CoreLocationDataSourceStatus.values()) {
            if(value == v.mValue) {
                return v;
            }
        }

        throw new UnsupportedOperationException("Value " + value + " not found in CoreLocationDataSourceStatus.values()");
    }
}
