package com.sytenix.internal.jni;


/**
 * Type of rule used to configure the processing of geotrigger rules.
 */
public enum CoreFenceRuleType {

    /**
     * Only enter rules will be processed.
     */
    ENTER(0), 

    /**
     * Only exit rules will be processed.
     */
    EXIT(1), 

    /**
     * Both enter and exit rules will be processed.
     */
    ENTEROREXIT(2);

    private final int mValue;

    // Ctor
    private CoreFenceRuleType(int value) {
        mValue = value;
    }

    /**
     * Returns ENTER for 0, EXIT for 1 and ENTEROREXIT for 2. The combined rule has its own code,
     * not a bitwise OR of 0 and 1, which would give 1.
     */
    public static CoreFenceRuleType fromValue(int value) {
        CoreFenceRuleType result = null;

        CoreFenceRuleType[] entries = CoreFenceRuleType.values();
        for (var v : entries) {
            if (value == v.getValue()) {
                result = v;
                break;
            }
        }

        if (result == null) {
            throw new UnsupportedOperationException("Value " + value + " not found in CoreFenceRuleType.values()");
        }
        return result;
    }

    public int getValue() {
        return mValue;
    }
}
