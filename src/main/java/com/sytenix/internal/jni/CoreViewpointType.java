package com.sytenix.internal.jni;

/**
 * Describes different ways a Viewpoint can be specified.
 */
public enum CoreViewpointType {

    /**
     * The CoreViewpointType is undetermined.
     */
    UNKNOWN(-1),

    /**
     * The CoreViewpoint is given by a center point and a scale.
     */
    CENTERANDSCALE(0),

    /**
     * The CoreViewpoint is given by a bounding geometry.
     */
    BOUNDINGGEOMETRY(1);

    /**
     * UNKNOWN holds -1, so every value is one below its ordinal. For example, CENTERANDSCALE is
     * ordinal 1 but value 0.
     */
    private final int mValue;

    /**
     * Constructor for the CoreViewpointType enum.
     * @param value the enum's integer value
     */
    CoreViewpointType(int value) {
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
     * Returns the CoreViewpointType enum from the integer value.
     * @param value the integer value
     * @return the CoreViewpointType enum
     */
    public static CoreViewpointType fromValue(final int value) {
        CoreViewpointType e = null;
        for (CoreViewpointType p : CoreViewpointType.values()) {
            if (value == p.mValue) {
                e = p;
                break;
            }
        }
        if (e != null) {
            return e;
        } else {
            // Since -1 maps to UNKNOWN, only numbers other than -1, 0 and 1 reach this throw.
            throw new UnsupportedOperationException("Value " + value + " not found in CoreViewpointType.values()");
        }
    }
}
