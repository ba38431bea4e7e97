/*
 * Maps the two rotation types to native integer codes 0 and 1; CoreRenderer reads and writes its
 * rotation type through them.
 */
package com.sytenix.internal.jni;


public enum CoreRotationType {
    ARITHMETIC(0),

    GEOGRAPHIC(1);

    private final int mValue;

    private CoreRotationType(int value) {
        mValue = value;
    }

    /**
     * Any code other than 0 or 1 throws UnsupportedOperationException.
     */
    static public CoreRotationType fromValue(int value) {
        for (CoreRotationType v : CoreRotationType.values()) {
            if (value == v.mValue) {
                return v;
            }
        }

        throw new UnsupportedOperationException("Value " + value + " not found in CoreRotationType.values()");
    }

    public int getValue() {
        return mValue;
    }
}
