package com.sytenix.internal.jni;

import app.util3.AppHelpers;

public enum CoreReroutingStrategy {
    TONEXTWAYPOINT(0),

    TONEXTSTOP(1),

    RESEQUENCESTOPSONLY(2);

    private final int mValue;

    private CoreReroutingStrategy(int value) {
        mValue = value;
    }

    /**
     * Decodes a native integer. Only 0, 1 and 2 are accepted; anything else throws
     * UnsupportedOperationException.
     */
    static public CoreReroutingStrategy fromValue(int value) {
        for (CoreReroutingStrategy v : CoreReroutingStrategy.values()) {
            if (value == v.mValue) {
                return v;
            }
        }

        throw new UnsupportedOperationException(AppHelpers.concatWithInt(value, "Value ", " not found in CoreReroutingStrategy.values()"));
    }

    public int getValue() {
        return mValue;
    }
}
