package com.sytenix.internal.jni;

/**
 * Enumeration of valid domain types.
 */
public enum CoreDomainType {
    /**
     * Unknown or invalid domain type.
     */

    UNKNOWN(-1),

    /**
     * Coded value domain.
     */

    CODEDVALUEDOMAIN(0),

    /**
     * Inherited domain.
     */

    INHERITEDDOMAIN(1),

    /**
     * Range domain.
     */

    RANGEDOMAIN(2);

    /**
     * Codes run from -1 to 2. CODEDVALUEDOMAIN and RANGEDOMAIN share codes 0 and 2 with
     * CoreDomainDescriptionType.
     */
    private final int mValue;

    private CoreDomainType(int value) {
        mValue = value;
    }

    public static CoreDomainType fromValue(int value) {
        for (CoreDomainType enumType : CoreDomainType.values()) {
            if (value == enumType.mValue) {
                return enumType;
            }
        }

        // Codes outside -1 to 2 throw. UNKNOWN is not a fallback.
        throw new UnsupportedOperationException("Value " + value + " not found in CoreDomainType.values()");
    }

    /**
     * @return underlying value used to pass across jni
     */
    public int getValue() {
        return mValue;
    }
}
