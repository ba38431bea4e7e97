package com.sytenix.internal.jni;

/**
 * Directionality of a utility network asset group terminal.
 */
public enum CoreUtilityTerminalDirectionality {

    /**
     * The direction of flow through the terminal is restricted to one direction.
     */
    UNIDIRECTIONAL(1),

    /**
     * The direction of flow through the terminal is unrestricted.
     */
    BIDIRECTIONAL(2);

    /**
     * Only 1 and 2 are valid. UNIDIRECTIONAL is ordinal 0 but value 1.
     */
    private final int mValue;

    /**
     * Constructor for the CoreUtilityTerminalDirectionality enum.
     * @param value the enum's integer value
     */
    CoreUtilityTerminalDirectionality(int value) {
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
     * Returns the CoreUtilityTerminalDirectionality enum from the integer value.
     * @param value the integer value
     * @return the CoreUtilityTerminalDirectionality enum
     */
    public static CoreUtilityTerminalDirectionality fromValue(final int value) {
        CoreUtilityTerminalDirectionality e = null;
        for (CoreUtilityTerminalDirectionality p : CoreUtilityTerminalDirectionality.values()) {
            if (value == p.mValue) {
                e = p;
                break;
            }
        }
        if (e != null) {
            return e;
        } else {
            // Zero, the default of an unset int, throws here rather than mapping to either
            // constant.
            throw new UnsupportedOperationException("Value " + value + " not found in CoreUtilityTerminalDirectionality.values()");
        }
    }
}
