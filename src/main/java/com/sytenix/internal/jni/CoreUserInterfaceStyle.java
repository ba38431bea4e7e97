/*
 * Maps the integer codes 0 to 2 onto three user-interface style constants and back: fromValue
 * turns a code into its constant, and getValue returns the code the constant was built with.
 */
package com.sytenix.internal.jni;


/**
 * User-interface style options.
 */
public enum CoreUserInterfaceStyle
{
    /**
     * Unspecified.
     */
    UNSPECIFIED(0),
    /**
     * Light.
     */
    LIGHT(1),
    /**
     * Dark.
     */
    DARK(2);

    private final int mValue;

    CoreUserInterfaceStyle(int value)
    {
        this.mValue = value;
    }

    /**
     * A linear search over values(); a code with no match, such as 3 or -1, throws instead of
     * returning null.
     */
    public static CoreUserInterfaceStyle fromValue(int value) {
        CoreUserInterfaceStyle e = null;
        for (CoreUserInterfaceStyle i : CoreUserInterfaceStyle.values()) {
            if (value == i.mValue)  {
                e = i;
                break;
            }
        }
        if (e == null) {
            throw new UnsupportedOperationException("Value " + value + " not found in CoreUserInterfaceStyle.values()");
        }

        return e;
    }

    public int getValue() {
        return mValue;
    }
}
