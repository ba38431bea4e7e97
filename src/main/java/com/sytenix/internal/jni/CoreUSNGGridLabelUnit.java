package com.sytenix.internal.jni;


/**
 * The units of the labels in a United States National Grid (USNG) grid.
 */
public enum CoreUSNGGridLabelUnit
{
    /**
     * Displays kilometers for small-scale labels and meters for large-scale labels.
     */
    KILOMETERSMETERS(0),
    /**
     * Displays all labels in meters.
     */
    METERS(1);

    private final int mValue;

    CoreUSNGGridLabelUnit(int value)
    {
        this.mValue = value;
    }

    /**
     * Returns KILOMETERSMETERS for 0 and METERS for 1. Every other code throws
     * UnsupportedOperationException, since this enum has no UNKNOWN fallback.
     */
    public static CoreUSNGGridLabelUnit fromValue(int value) {
        CoreUSNGGridLabelUnit e = null;
        for (CoreUSNGGridLabelUnit i : CoreUSNGGridLabelUnit.values()) {
            if (value == i.mValue)  {
                e = i;
                break;
            }
        }
        if (e == null) {
            throw new UnsupportedOperationException("Value " + value + " not found in CoreUSNGGridLabelUnit.values()");
        }

        return e;
    }

    public int getValue() {
        return mValue;
    }
}
