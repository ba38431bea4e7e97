package com.sytenix.internal.jni;


/**
 * Specifies how to treat the travel mode U-turn attribute value.
 */
public enum CoreUTurnPolicy
{
    /**
     * U-turns not allowed.
     */
    NOTALLOWED(0),
    /**
     * Only allowed at dead ends.
     */
    ALLOWEDATDEADENDS(1),
    /**
     * Only allowed at intersections.
     */
    ALLOWEDATINTERSECTIONS(2),
    /**
     * Allowed at intersections and dead ends.
     */
    ALLOWEDATDEADENDSANDINTERSECTIONS(3);

    /**
     * The four codes, 0 to 3, must stay distinct, since fromValue stops at the first match.
     */
    private final int mValue;

    CoreUTurnPolicy(int value)
    {
        this.mValue = value;
    }

    public static CoreUTurnPolicy fromValue(int value) {
        CoreUTurnPolicy e = null;
        for (CoreUTurnPolicy i : CoreUTurnPolicy.values()) {
            if (value == i.mValue)  {
                e = i;
                break;
            }
        }
        // Codes outside 0 to 3 throw. There is no UNKNOWN constant to fall back to.
        if (e == null) {
            throw new UnsupportedOperationException("Value " + value + " not found in CoreUTurnPolicy.values()");
        }

        return e;
    }

    public int getValue() {
        return mValue;
    }
}
