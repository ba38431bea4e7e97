package com.sytenix.internal.jni;

/**
 * The CoreLoadStatus enum.
 */
public enum CoreLoadStatus {

    /**
     * LOADED is 0 and UNKNOWN is -1, so ordinal() and mValue differ by one. An int outside -1 to 3
     * throws.
     */
    UNKNOWN(-1),

    LOADED(0),

    LOADING(1),

    FAILEDTOLOAD(2),

    NOTLOADED(3);

    private final int mValue;

    // Enum constructor
    private CoreLoadStatus(int value) {
        this.mValue = value;
    }

    // Return the int value
    public int getValue() {
        return mValue;
    }

    // Get the CoreLoadStatus value from an int value
    public static CoreLoadStatus fromValue(int value) {
        for(CoreLoadStatus v: CoreLoadStatus.values()) {
            if(value == v.mValue) {
                return v;
            }
        }

        throw new UnsupportedOperationException("Value " + value + " not found in CoreLoadStatus.values()");
    }
}
