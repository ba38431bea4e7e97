package com.sytenix.internal.jni;

/**
 * <p>The supported grid reference units for a Military Grid Reference System grid.</p>
 */

public enum CoreMGRSGridLabelUnit {
    
    /**
     * <p>Displays kilometer and meter units.</p>
     */
    KILOMETERSMETERS(0x0),

    /**
     * <p>Displays meter units.</p>
     */
    METERS(0x1);

    private final int mValue;

    CoreMGRSGridLabelUnit(int mValue){ this.mValue = mValue;}

    /**
     * Returns the constant whose code equals value: 0 gives KILOMETERSMETERS and 1 gives METERS.
     */
    public static CoreMGRSGridLabelUnit fromValue(int value) {
        CoreMGRSGridLabelUnit match = null;
        for (CoreMGRSGridLabelUnit enumValue: CoreMGRSGridLabelUnit.values()) {
            if (value == enumValue.getValue()) {
                match = enumValue;
                break;
            }
        }
        // Every other code, including negatives, throws UnsupportedOperationException instead of
        // yielding null.
        if (match == null)
            throw new UnsupportedOperationException("Value " + value + " not found in CoreMGRSGridLabelUnit.values()");
        return match;
    }

    public int getValue() {
        return mValue;
    }

}
