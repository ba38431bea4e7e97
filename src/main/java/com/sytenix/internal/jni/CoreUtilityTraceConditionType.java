package com.sytenix.internal.jni;

/**
 * The type of condition (UtilityNetworkAttributeComparison,
 * UtilityCategoryComparison, UtilityTraceAndCondition, or
 * UtilityTraceOrCondition).
 */
public enum CoreUtilityTraceConditionType {

    /**
     * A condition that defines a comparison between a network attribute and
     * a range of values to be used in a trace configuration.
     */
    UTILITYNETWORKATTRIBUTECOMPARISON(0),

    /**
     * A condition that contains a trace configuration for a given utility category.
     */
    UTILITYCATEGORYCOMPARISON(1),

    /**
     * A condition that is a tree with two branches—left and right—that are
     * conditions themselves and must both be satisfied.
     */
    UTILITYTRACEANDCONDITION(2),

    /**
     * A condition that is a tree with two branches—left and right—that are
     * conditions themselves and only one of them needs to be satisfied.
     */
    UTILITYTRACEORCONDITION(3);

    /**
     * Values start at 0 and equal the ordinals, unlike sibling enums such as CoreUtilityRuleType
     * that start at 1. Check which kind an enum is before swapping getValue() for ordinal().
     */
    private final int mValue;

    /**
     * Constructor for the CoreUtilityTraceConditionType enum.
     * @param value the enum's integer value
     */
    CoreUtilityTraceConditionType(int value) {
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
     * Returns the CoreUtilityTraceConditionType enum from the integer value.
     * @param value the integer value
     * @return the CoreUtilityTraceConditionType enum
     */
    public static CoreUtilityTraceConditionType fromValue(final int value) {
        CoreUtilityTraceConditionType e = null;
        for (CoreUtilityTraceConditionType p : CoreUtilityTraceConditionType.values()) {
            // Matching is by stored number, so fromValue(2) gives UTILITYTRACEANDCONDITION
            // regardless of declaration order.
            if (value == p.mValue) {
                e = p;
                break;
            }
        }
        if (e != null) {
            return e;
        } else {
            // Anything outside 0 to 3 throws.
            throw new UnsupportedOperationException("Value " + value + " not found in CoreUtilityTraceConditionType.values()");
        }
    }
}
