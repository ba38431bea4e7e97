package com.sytenix.internal.jni;

/**
 * A component that is aware of the device's geographic orientation
 * (e.g. LocationDisplay) may support orientation aware behaviors that only work when the device is
 * in a certain orientation. For example, the LocationDisplay has a DataSource which can have various
 * compass sources. When a compass-based source is being used, it is only valid in the "natural"
 * and portrait device orientation.
 */
public enum CoreDeviceOrientation {
    /**
     * The device orientation is in the natural portrait orientation (e.g. US devices
     * default to upright with the home button in the bottom center of the device).
     */
    PORTRAIT(0),

    /**
     * The device orientation is in the natural landscape orientation (e.g. US devices default to
     * upright with the home button in the center left of the device).
     */
    LANDSCAPELEFT(1),

    /**
     * The device orientation is the upside-down portrait orientation (e.g. the US device default
     * is turned 180 degrees upside down with the home button in the top-center of the device).
     */
    REVERSEPORTRAIT(2),

    /**
     * The device orientation is in the upside-down landscape orientation (e.g. US devices default to
     * upright with the home button in the center right of the device).
     */
    LANDSCAPERIGHT(3);

    /**
     * Fixed codes shared with native code: 0 portrait, 1 landscape left, 2 reverse portrait, 3
     * landscape right.
     */
    private final int mValue;

    private CoreDeviceOrientation(int value) {
        mValue = value;
    }

    /**
     * Maps a native code back to a constant by comparing each stored code. For example,
     * fromValue(3) yields LANDSCAPERIGHT.
     */
    public static CoreDeviceOrientation fromValue(int value) {
        for (CoreDeviceOrientation enumType : CoreDeviceOrientation.values()) {
            if (value == enumType.mValue) {
                return enumType;
            }
        }

        // Codes outside 0 to 3 throw an unchecked exception, so callers passing raw native values
        // should expect it.
        throw new UnsupportedOperationException("Value " + value + " not found in CoreDeviceOrientation.values()");
    }

    /**
     * @return underlying value used to pass across jni
     */
    public int getValue() {
        return mValue;
    }
}
