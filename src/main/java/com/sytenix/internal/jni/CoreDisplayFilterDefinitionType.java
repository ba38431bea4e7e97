package com.sytenix.internal.jni;

/**
 * The DisplayFilter Definition Type.
 */
public enum CoreDisplayFilterDefinitionType {
    /**
     * Unknown DisplayFilterDefinition subclass.
     */
    UNKNOWN(-1),

    /**
     * DisplayFilterDefinition that is a manual list.
     */
    MANUALDISPLAYFILTERDEFINITION(0),

    /**
     * DisplayFilterDefinition that is based on a min or max map scale.
     */
    SCALEDISPLAYFILTERDEFINITION(1);

    /**
     * UNKNOWN takes -1, so the known definition kinds start at 0.
     */
    private final int mValue;

    private CoreDisplayFilterDefinitionType(int value) {
        mValue = value;
    }

    public static CoreDisplayFilterDefinitionType fromValue(int value) {
        for (CoreDisplayFilterDefinitionType enumType : CoreDisplayFilterDefinitionType.values()) {
            if (value == enumType.mValue) {
                return enumType;
            }
        }

        // UNKNOWN(-1) is an ordinary mapping, not a fallback, so a code such as 2 still throws
        // here.
        throw new UnsupportedOperationException("Value " + value + " not found in CoreDisplayFilterDefinitionType.values()");
    }

    /**
     * @return underlying value used to pass across jni
     */
    public int getValue() {
        return mValue;
    }
}
