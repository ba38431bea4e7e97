package com.sytenix.internal.jni;


/**
 * Specifies whether to use metric units or U.S. customary units.
 */
public enum CoreUnitSystem
{
    /**
     * Values are in U.S. customary units like miles and feet.
     */
    IMPERIAL(0),
    /**
     * Values are in metric units like kilometers and meters.
     */
    METRIC(1);

    private final int mValue;

    CoreUnitSystem(int value)
    {
        this.mValue = value;
    }

    /**
     * 0 gives IMPERIAL and 1 gives METRIC. Any other code throws UnsupportedOperationException.
     */
    public static CoreUnitSystem fromValue(int value) {
        CoreUnitSystem e = null;
        for (CoreUnitSystem i : CoreUnitSystem.values()) {
            if (value == i.mValue)  {
                e = i;
                break;
            }
        }
        if (e == null) {
            throw new UnsupportedOperationException("Value " + value + " not found in CoreUnitSystem.values()");
        }

        return e;
    }

    public int getValue() {
        return mValue;
    }
}
