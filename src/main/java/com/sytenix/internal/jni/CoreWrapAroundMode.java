package com.sytenix.internal.jni;

/**
 * Wrap around behavior of the data source.
 */
public enum CoreWrapAroundMode {

    /**
     * Wrap around will occur for this dataset when the Scene or ArcGISMap crosses
     * the dateline if wrap around is possible.
     */
    ENABLEDWHENSUPPORTED(0),

    /**
     * Wrap around will not occur for this dataset when the Scene or ArcGISMap
     * crosses the dateline.
     */
    DISABLED(1);

    /**
     * ENABLEDWHENSUPPORTED is 0, so a zero int maps to enabled, not to DISABLED.
     */
    private final int mValue;

    /**
     * Constructor for the CoreWrapAroundMode enum.
     * @param value the enum's integer value
     */
    CoreWrapAroundMode(int value) {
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
     * Returns the CoreWrapAroundMode enum from the integer value.
     * @param value the integer value
     * @return the CoreWrapAroundMode enum
     */
    public static CoreWrapAroundMode fromValue(final int value) {
        CoreWrapAroundMode e = null;
        for (CoreWrapAroundMode p : CoreWrapAroundMode.values()) {
            if (value == p.mValue) {
                e = p;
                break;
            }
        }
        if (e != null) {
            return e;
        } else {
            // Only 0 and 1 are valid; any other number throws rather than defaulting to either
            // mode.
            throw new UnsupportedOperationException("Value " + value + " not found in CoreWrapAroundMode.values()");
        }
    }
}
