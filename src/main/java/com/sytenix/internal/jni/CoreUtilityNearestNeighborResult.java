package com.sytenix.internal.jni;


/**
 * The result of the last call to find the nearest neighbors.
 */
public enum CoreUtilityNearestNeighborResult
{
    /**
     * Nearest neighbors have not yet been used.
     */
    NOTAPPLICABLE(0),
    /**
     * All the requested neighbors were found.
     */
    ALLREQUESTEDNEIGHBORSFOUND(1),
    /**
     * Fewer than the requested number of neighbors were found.
     */
    FEWERNEIGHBORSFOUND(2);

    private final int mValue;

    CoreUtilityNearestNeighborResult(int value)
    {
        this.mValue = value;
    }

    /**
     * 0 gives NOTAPPLICABLE, which is a listed state rather than a fallback. Codes outside 0 to 2
     * throw UnsupportedOperationException.
     */
    public static CoreUtilityNearestNeighborResult fromValue(int value) {
        CoreUtilityNearestNeighborResult e = null;
        for (CoreUtilityNearestNeighborResult i : CoreUtilityNearestNeighborResult.values()) {
            if (value == i.mValue)  {
                e = i;
                break;
            }
        }
        if (e == null) {
            throw new UnsupportedOperationException("Value " + value + " not found in CoreUtilityNearestNeighborResult.values()");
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
