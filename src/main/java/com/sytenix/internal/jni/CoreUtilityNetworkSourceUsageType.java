/*
 * Maps twelve source-usage constants to the consecutive codes 0 through 11; fromValue turns a code
 * into its constant and getValue returns the code fixed at construction, so getValue after
 * fromValue gives back the same number.
 */
package com.sytenix.internal.jni;


/**
 * Lists utility network source usage types.
 */
public enum CoreUtilityNetworkSourceUsageType
{
    /**
     * Device.
     */
    DEVICE(0),
    /**
     * Junction.
     */
    JUNCTION(1),
    /**
     * Line.
     */
    LINE(2),
    /**
     * Assembly.
     */
    ASSEMBLY(3),
    /**
     * Subnet line.
     */
    SUBNETLINE(4),
    /**
     * Structure junction.
     */
    STRUCTUREJUNCTION(5),
    /**
     * Structure line.
     */
    STRUCTURELINE(6),
    /**
     * Structure boundary.
     */
    STRUCTUREBOUNDARY(7),
    /**
     * Junction object.
     */
    JUNCTIONOBJECT(8),
    /**
     * Edge object.
     */
    EDGEOBJECT(9),
    /**
     * Structure junction object.
     */
    STRUCTUREJUNCTIONOBJECT(10),
    /**
     * Structure edge object.
     */
    STRUCTUREEDGEOBJECT(11);

    /**
     * Set once per constant by the constructor and never changed afterwards.
     */
    private final int mValue;

    CoreUtilityNetworkSourceUsageType(int value)
    {
        this.mValue = value;
    }

    public static CoreUtilityNetworkSourceUsageType fromValue(int value) {
        CoreUtilityNetworkSourceUsageType e = null;
        // Each call walks values(), which builds a new array every time, and checks up to twelve
        // constants; code 10 stops the loop at STRUCTUREJUNCTIONOBJECT.
        for (CoreUtilityNetworkSourceUsageType i : CoreUtilityNetworkSourceUsageType.values()) {
            if (value == i.mValue)  {
                e = i;
                break;
            }
        }
        // Any code outside 0 to 11, such as 12, throws here.
        if (e == null) {
            throw new UnsupportedOperationException("Value " + value + " not found in CoreUtilityNetworkSourceUsageType.values()");
        }

        return e;
    }

    public int getValue() {
        return mValue;
    }
}
