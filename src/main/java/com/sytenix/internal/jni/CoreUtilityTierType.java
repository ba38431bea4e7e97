package com.sytenix.internal.jni;

/**
 * Specifies the type of a utility tier.
 */
public enum CoreUtilityTierType {

    /**
     * The utility tier type is hierarchical.  Field devices within a hierarchical
     * tier must specify the unique ID of a controlling device.
     */
    HIERARCHICAL(1),

    /**
     * The utility tier type is partitioned. Field devices within a partitioned tier
     * do not specify a controlling device: the user must explicitly declare the
     * partition(s) to which a given device belongs.
     */
    PARTITIONED(2);

    /**
     * HIERARCHICAL is 1 and PARTITIONED is 2. Reordering the constants changes their ordinals but
     * not these numbers.
     */
    private final int mValue;

    /**
     * Constructor for the CoreUtilityTierType enum.
     * @param value the enum's integer value
     */
    CoreUtilityTierType(int value) {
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
     * Returns the CoreUtilityTierType enum from the integer value.
     * @param value the integer value
     * @return the CoreUtilityTierType enum
     */
    public static CoreUtilityTierType fromValue(final int value) {
        CoreUtilityTierType e = null;
        for (CoreUtilityTierType p : CoreUtilityTierType.values()) {
            if (value == p.mValue) {
                e = p;
                break;
            }
        }
        if (e != null) {
            return e;
        } else {
            // fromValue(0) and fromValue(3) both throw. The method never returns null.
            throw new UnsupportedOperationException("Value " + value + " not found in CoreUtilityTierType.values()");
        }
    }
}
