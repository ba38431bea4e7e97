package com.sytenix.internal.jni;

/**
 * Specifies the topology type of a utility tier.
 */
public enum CoreUtilityTierTopologyType {

    /**
     * The utility tier topology type is radial. Radial tiers contain edges with a
     * junction identified as the source. All other junctions in the tier connect
     * to the tier source, either directly or indirectly.
     */
    RADIAL(1),

    /**
     * The utility tier topology type is mesh. Mesh tiers do not have a single
     * source junction.
     */
    MESH(2);

    /**
     * The values 1 and 2 sit one above the ordinals. RADIAL.getValue() is 1, while
     * RADIAL.ordinal() is 0.
     */
    private final int mValue;

    /**
     * Constructor for the CoreUtilityTierTopologyType enum.
     * @param value the enum's integer value
     */
    CoreUtilityTierTopologyType(int value) {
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
     * Returns the CoreUtilityTierTopologyType enum from the integer value.
     * @param value the integer value
     * @return the CoreUtilityTierTopologyType enum
     */
    public static CoreUtilityTierTopologyType fromValue(final int value) {
        CoreUtilityTierTopologyType e = null;
        for (CoreUtilityTierTopologyType p : CoreUtilityTierTopologyType.values()) {
            if (value == p.mValue) {
                e = p;
                break;
            }
        }
        if (e != null) {
            return e;
        } else {
            // Unmatched numbers, including 0, throw UnsupportedOperationException instead of
            // falling back to a default topology.
            throw new UnsupportedOperationException("Value " + value + " not found in CoreUtilityTierTopologyType.values()");
        }
    }
}
