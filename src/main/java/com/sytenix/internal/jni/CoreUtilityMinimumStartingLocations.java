package com.sytenix.internal.jni;


/**
 * Defines the minimum number of starting locations that must be defined prior to an utility network trace.
 */
public enum CoreUtilityMinimumStartingLocations
{
    /**
     * One.
     */
    ONE(1),
    /**
     * Many.
     */
    MANY(2);

    /**
     * Codes are 1 and 2, not 0 and 1, so fromValue(0) throws rather than returning ONE.
     */
    private final int mValue;

    CoreUtilityMinimumStartingLocations(int value)
    {
        this.mValue = value;
    }

    public static CoreUtilityMinimumStartingLocations fromValue(int value) {
        CoreUtilityMinimumStartingLocations e = null;
        for (CoreUtilityMinimumStartingLocations i : CoreUtilityMinimumStartingLocations.values()) {
            if (value == i.mValue)  {
                e = i;
                break;
            }
        }
        if (e == null) {
            throw new UnsupportedOperationException("Value " + value + " not found in CoreUtilityMinimumStartingLocations.values()");
        }

        return e;
    }

    /**
     * fromValue(getValue()) returns the same constant.
     */
    public int getValue() {
        return mValue;
    }
}
