package com.sytenix.internal.jni;

/**
 Contains the different statuses of the route destination.
 */
public enum CoreDestinationStatus {
    /**
     The destination is not yet reached
     */
    NOTREACHED(0),

    /**
     The destination is approaching
     */
    APPROACHING(1),

    /**
     The destination is reached
     */
    REACHED(2);

    /**
     * Code exchanged across JNI. The constants are numbered 0 to 2 in declaration order.
     */
    private final int mValue;

    private CoreDestinationStatus(int value) {
        mValue = value;
    }

    public static CoreDestinationStatus fromValue(int value) {
        for (CoreDestinationStatus enumType : CoreDestinationStatus.values()) {
            if (value == enumType.mValue) {
                return enumType;
            }
        }

        // An unknown code throws rather than mapping to a default, so fromValue(3) fails.
        throw new UnsupportedOperationException("Value " + value + " not found in CoreDestinationStatus.values()");
    }

    /**
     @return underlying value used to pass across jni
     */
    public int getValue() {
        return mValue;
    }
}
