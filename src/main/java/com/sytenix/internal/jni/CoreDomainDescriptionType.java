package com.sytenix.internal.jni;

/**
 * Enumeration containing each possible description type.
 */
public enum CoreDomainDescriptionType {
    /**
     * Unknown or invalid type.
     */

    UNKNOWN(-1),

    /**
     * Description of a coded value domain.
     */

    CODEDVALUEDOMAINDESCRIPTION(0),

    /**
     * Description of a range domain.
     */

    RANGEDOMAINDESCRIPTION(2);

    /**
     * Codes are -1, 0 and 2, with 1 skipped. Coded value and range use the same codes as in
     * CoreDomainType.
     */
    private final int mValue;

    private CoreDomainDescriptionType(int value) {
        mValue = value;
    }

    public static CoreDomainDescriptionType fromValue(int value) {
        for (CoreDomainDescriptionType enumType : CoreDomainDescriptionType.values()) {
            if (value == enumType.mValue) {
                return enumType;
            }
        }

        // Because 1 is unused, fromValue(1) throws here.
        throw new UnsupportedOperationException("Value " + value + " not found in CoreDomainDescriptionType.values()");
    }

    /**
     * @return underlying value used to pass across jni
     */
    public int getValue() {
        return mValue;
    }
}
