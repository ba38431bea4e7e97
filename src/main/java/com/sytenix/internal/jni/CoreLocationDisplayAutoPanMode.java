package com.sytenix.internal.jni;

/**
 * The CoreLocationDisplayAutoPanMode enum.
 */
public enum CoreLocationDisplayAutoPanMode {
    OFF(0),

    RECENTER(1),

    NAVIGATION(2),

    COMPASSNAVIGATION(3);

    private final int mValue;

    // Enum constructor
    private CoreLocationDisplayAutoPanMode(int value) {
        this.mValue = value;
    }

    // Return the int value
    public int getValue() {
        return mValue;
    }

    // Get the CoreLocationDisplayAutoPanMode value from an int value
    public static CoreLocationDisplayAutoPanMode fromValue(int value) {
        // Lookup matches on mValue. Any int outside 0 to 3 throws UnsupportedOperationException,
        // so no default such as OFF is returned.
        for(CoreLocationDisplayAutoPanMode v : CoreLocationDisplayAutoPanMode.values()) {
            if(value == v.mValue) {
                return v;
            }
        }

        throw new UnsupportedOperationException("Value " + value + " not found in CoreLocationDisplayAutoPanMode.values()");
    }
}
