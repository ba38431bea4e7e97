package com.sytenix.internal.jni;


/**
 * Defines the relationship between two instants of time.
 */
public enum CoreTimeRelation
{
    /**
     * Time relation is unknown.
     */
    UNKNOWN(-1),
    /**
     * Time values overlap at some point (including at endpoints).
     */
    OVERLAPS(0),
    /**
     * After start, overlaps end.
     */
    AFTERSTARTOVERLAPSEND(1),
    /**
     * Overlaps start, within end.
     */
    OVERLAPSSTARTWITHINEND(2);

    private final int mValue;

    CoreTimeRelation(int value)
    {
        this.mValue = value;
    }

    /**
     * Scans values() for the matching code. -1 returns UNKNOWN, while 3 or any other unlisted code
     * throws.
     */
    public static CoreTimeRelation fromValue(int value) {
        CoreTimeRelation e = null;
        for (CoreTimeRelation i : CoreTimeRelation.values()) {
            if (value == i.mValue)  {
                e = i;
                break;
            }
        }
        if (e == null) {
            throw new UnsupportedOperationException("Value " + value + " not found in CoreTimeRelation.values()");
        }

        return e;
    }

    /**
     * Inverse of fromValue: fromValue(r.getValue()) returns r for every constant.
     */
    public int getValue() {
        return mValue;
    }
}
