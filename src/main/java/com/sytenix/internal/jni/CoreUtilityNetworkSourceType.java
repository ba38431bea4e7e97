package com.sytenix.internal.jni;


/**
 * The source type of the utility element. Features represent either junctions or edges in the utility network.
 */
public enum CoreUtilityNetworkSourceType
{
    /**
     * Junction.
     */
    JUNCTION(0),
    /**
     * Edge.
     */
    EDGE(1);

    private final int mValue;

    CoreUtilityNetworkSourceType(int value)
    {
        this.mValue = value;
    }

    /**
     * 0 gives JUNCTION and 1 gives EDGE. Any other code throws UnsupportedOperationException.
     */
    public static CoreUtilityNetworkSourceType fromValue(int value) {
        CoreUtilityNetworkSourceType e = null;
        for (CoreUtilityNetworkSourceType i : CoreUtilityNetworkSourceType.values()) {
            if (value == i.mValue)  {
                e = i;
                break;
            }
        }
        if (e == null) {
            throw new UnsupportedOperationException("Value " + value + " not found in CoreUtilityNetworkSourceType.values()");
        }

        return e;
    }

    public int getValue() {
        return mValue;
    }
}
