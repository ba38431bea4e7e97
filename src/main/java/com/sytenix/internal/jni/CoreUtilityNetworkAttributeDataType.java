package com.sytenix.internal.jni;


/**
 * The data type of the UtilityNetworkAttribute value.
 */
public enum CoreUtilityNetworkAttributeDataType
{
    /**
     * Integer.
     */
    INTEGER(0),
    /**
     * Single precision floating point number.
     */
    FLOAT(1),
    /**
     * Double precision floating point number.
     */
    DOUBLE(2),
    /**
     * Boolean (logical) value.
     */
    BOOLEAN(3);

    private final int mValue;

    CoreUtilityNetworkAttributeDataType(int value)
    {
        this.mValue = value;
    }

    /**
     * Scans values() for the code; for example, 2 gives DOUBLE. Codes outside 0 to 3 throw
     * UnsupportedOperationException, since there is no UNKNOWN constant.
     */
    public static CoreUtilityNetworkAttributeDataType fromValue(int value) {
        CoreUtilityNetworkAttributeDataType e = null;
        for (CoreUtilityNetworkAttributeDataType i : CoreUtilityNetworkAttributeDataType.values()) {
            if (value == i.mValue)  {
                e = i;
                break;
            }
        }
        if (e == null) {
            throw new UnsupportedOperationException("Value " + value + " not found in CoreUtilityNetworkAttributeDataType.values()");
        }

        return e;
    }

    public int getValue() {
        return mValue;
    }
}
