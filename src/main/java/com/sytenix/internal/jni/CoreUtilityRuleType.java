package com.sytenix.internal.jni;

/**
 * Specifies how utility network elements are connected.
 */
public enum CoreUtilityRuleType {

    /**
     * The junction connects to the junction.
     */
    JUNCTIONJUNCTIONCONNECTIVITY(1),

    /**
     * The junction containment is defined by its associated geometry.
     */
    CONTAINMENT(2),

    /**
     * The junction or edge is attached to an external element, such as an electric
     * pole or transformer.
     */
    ATTACHMENT(3),

    /**
     * The junction connects to an edge.
     */
    JUNCTIONEDGECONNECTIVITY(4),

    /**
     * An edge connects to a junction which connects to another edge. Only valid
     * for domain networks.
     */
    EDGEJUNCTIONEDGECONNECTIVITY(5);

    /**
     * Values run from 1 to 5, one above the ordinals. Code that stores or passes getValue() must
     * not use ordinal() instead.
     */
    private final int mValue;

    /**
     * Constructor for the CoreUtilityRuleType enum.
     * @param value the enum's integer value
     */
    CoreUtilityRuleType(int value) {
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
     * Returns the CoreUtilityRuleType enum from the integer value.
     * @param value the integer value
     * @return the CoreUtilityRuleType enum
     */
    public static CoreUtilityRuleType fromValue(final int value) {
        CoreUtilityRuleType e = null;
        // This scans a fresh values() array on every call. The break keeps the first match, so if
        // two constants shared a number, the later one could never be returned.
        for (CoreUtilityRuleType p : CoreUtilityRuleType.values()) {
            if (value == p.mValue) {
                e = p;
                break;
            }
        }
        if (e != null) {
            return e;
        } else {
            // Zero and any number above 5 throw here.
            throw new UnsupportedOperationException("Value " + value + " not found in CoreUtilityRuleType.values()");
        }
    }
}
