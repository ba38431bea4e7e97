/*
 * Maps the four sync directions to codes 0 to 3. fromValue resolves a code to its constant, and
 * getValue returns the code.
 */
package com.sytenix.internal.jni;


public enum CoreSyncDirection {
    NONE(0),
    DOWNLOAD(1),
    UPLOAD(2),
    BIDIRECTIONAL(3);

    /**
     * fromValue(3) returns BIDIRECTIONAL and fromValue(0) returns NONE. A code above 3 or below 0
     * throws UnsupportedOperationException.
     */
    public static CoreSyncDirection fromValue(int value) {
        CoreSyncDirection match = null;
        for (CoreSyncDirection v : values()) {
            if (value == v.mValue) {
                match = v;
                break;
            }
        }
        if (match == null) throw new UnsupportedOperationException("Value " + value + " not found in CoreSyncDirection.values()");
        return match;
    }

    private final int mValue;


    CoreSyncDirection(int value) {
        this.mValue = value;
    }


    public int getValue() {
        return this.mValue;
    }
}
