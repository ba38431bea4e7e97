package com.sytenix.internal.jni;

/**
 Contains the status of a draw operation.
 */
public enum CoreDrawStatus {
    /**
     The draw operation is in progress.
     */
    INPROGRESS(0),

    /**
     The draw operation is complete.
     */
    COMPLETED(1);

    /**
     * INPROGRESS is 0 and COMPLETED is 1, as exchanged with native code.
     */
    private final int mValue;

    private CoreDrawStatus(int value) {
        mValue = value;
    }

    public static CoreDrawStatus fromValue(int value) {
        for (CoreDrawStatus enumType : CoreDrawStatus.values()) {
            if (value == enumType.mValue) {
                return enumType;
            }
        }

        // Any other code throws, so a status value not declared here fails at this point.
        throw new UnsupportedOperationException("Value " + value + " not found in CoreDrawStatus.values()");
    }

    /**
     @return underlying value used to pass across jni
     */
    public int getValue() {
        return mValue;
    }
}
