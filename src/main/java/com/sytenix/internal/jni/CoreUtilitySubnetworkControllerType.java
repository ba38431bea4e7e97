package com.sytenix.internal.jni;

/**
 * Specifies if and how an edge can control a subnetwork.
 */
public enum CoreUtilitySubnetworkControllerType {

    /**
     * Edge cannot match controlled subnetwork's source or sink elements.
     */
    NONE(0),

    /**
     * Edge can match controlled subnetwork's source elements.
     */
    SOURCE(1),

    /**
     * Edge can match controlled subnetwork's sink elements.
     */
    SINK(2);

    /**
     * NONE is a real value, 0, not an absent controller. The values equal the ordinals, 0 to 2.
     */
    private final int mValue;

    /**
     * Constructor for the CoreUtilitySubnetworkControllerType enum.
     * @param value the enum's integer value
     */
    CoreUtilitySubnetworkControllerType(int value) {
        mValue = value;
    }

    /**
     * Returns the integer value of the enum.
     * @return the integer value of the enum
     */
    public int getValue() {
        return mValue;
    }

    /**
     * Returns the CoreUtilitySubnetworkControllerType enum from the integer value.
     * @param value the integer value
     * @return the CoreUtilitySubnetworkControllerType enum
     */
    public static CoreUtilitySubnetworkControllerType fromValue(final int value) {
        CoreUtilitySubnetworkControllerType e = null;
        for (CoreUtilitySubnetworkControllerType p : CoreUtilitySubnetworkControllerType.values()) {
            if (value == p.mValue) {
                e = p;
                break;
            }
        }
        if (e != null) {
            return e;
        } else {
            // Any number outside 0 to 2 throws UnsupportedOperationException. Null is never
            // returned, so callers need no null check.
            throw new UnsupportedOperationException("Value " + value + " not found in CoreUtilitySubnetworkControllerType.values()");
        }
    }
}
