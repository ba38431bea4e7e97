/*
 * Pairs each space effect constant with an integer code: STARS is 0 and TRANSPARENT is 1.
 * fromValue and getValue convert between the two.
 */
package com.sytenix.internal.jni;


public enum CoreSpaceEffect {
    STARS(0),
    TRANSPARENT(1);

    /**
     * For example, fromValue(0) gives STARS. Any other code except 1 throws
     * UnsupportedOperationException, never null.
     */
    public static CoreSpaceEffect fromValue(int value) {
        CoreSpaceEffect match = null;
        for (CoreSpaceEffect v : values()) {
            if (value == v.mValue) {
                match = v;
                break;
            }
        }
        if (match == null) throw new UnsupportedOperationException("Value " + value + " not found in CoreSpaceEffect.values()");
        return match;
    }

    private final int mValue;


    CoreSpaceEffect(int value) {
        this.mValue = value;
    }


    public int getValue() {
        return this.mValue;
    }
}
