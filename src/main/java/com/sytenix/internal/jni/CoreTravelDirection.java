package com.sytenix.internal.jni;


/**
 * The direction of travel relative to a facility.
 */
public enum CoreTravelDirection
{
    /**
     * Travel away from the facility.
     */
    FROMFACILITY(0),
    /**
     * Travel toward the facility.
     */
    TOFACILITY(1);

    private final int mValue;

    CoreTravelDirection(int value)
    {
        this.mValue = value;
    }

    /**
     * Only 0 and 1 are accepted. Any other code throws UnsupportedOperationException, as there is
     * no UNKNOWN constant to fall back to.
     */
    public static CoreTravelDirection fromValue(int value) {
        CoreTravelDirection e = null;
        for (CoreTravelDirection i : CoreTravelDirection.values()) {
            if (value == i.mValue)  {
                e = i;
                break;
            }
        }
        if (e == null) {
            throw new UnsupportedOperationException("Value " + value + " not found in CoreTravelDirection.values()");
        }

        return e;
    }

    public int getValue() {
        return mValue;
    }
}
