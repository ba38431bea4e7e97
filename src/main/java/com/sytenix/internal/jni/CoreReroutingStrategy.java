/*
 * Maps rerouting strategies to native integer codes 0 to 2 for passing across the native boundary.
 */
package com.sytenix.internal.jni;


public enum CoreReroutingStrategy {
    TONEXTWAYPOINT(0),

    TONEXTSTOP(1),

    RESEQUENCESTOPSONLY(2);

    private final int mValue;

    private CoreReroutingStrategy(int value) {
        mValue = value;
    }

    /**
     * A code outside 0 to 2 throws UnsupportedOperationException instead of returning a default.
     */
    static public CoreReroutingStrategy fromValue(int value) {
        for (CoreReroutingStrategy v : CoreReroutingStrategy.values()) {
            if (value == v.mValue) {
                return v;
            }
        }

        throw new UnsupportedOperationException("Value " + value + " not found in CoreReroutingStrategy.values()");
    }

    public int getValue() {
        return mValue;
    }
}
