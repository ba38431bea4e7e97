package com.sytenix.internal.jni;

/**
 * The enum values for the Web Map Service (WMS) specification versions.
 */
public enum CoreWMSVersion {

    /**
     * WMS 1.1.0
     */
    V110(110),

    /**
     * WMS 1.1.1
     */
    V111(111),

    /**
     * WMS 1.3.0
     */
    V130(130);

    /**
     * The number is the version's digits joined together: WMS 1.3.0 is 130 and 1.1.1 is 111.
     */
    private final int mValue;

    /**
     * Constructor for the CoreWMSVersion enum.
     * @param value the enum's integer value
     */
    CoreWMSVersion(int value) {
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
     * Returns the CoreWMSVersion enum from the integer value.
     * @param value the integer value
     * @return the CoreWMSVersion enum
     */
    public static CoreWMSVersion fromValue(final int value) {
        CoreWMSVersion e = null;
        for (CoreWMSVersion p : CoreWMSVersion.values()) {
            if (value == p.mValue) {
                e = p;
                break;
            }
        }
        if (e != null) {
            return e;
        } else {
            // Only 110, 111 and 130 are accepted. An ordinal such as 2, or a shortened form such
            // as 13, throws.
            throw new UnsupportedOperationException("Value " + value + " not found in CoreWMSVersion.values()");
        }
    }
}
