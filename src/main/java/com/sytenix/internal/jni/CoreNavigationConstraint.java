package com.sytenix.internal.jni;

/**
 * <p>Navigation constraint for moving your viewpoint around the scene.</p>
 */

public enum CoreNavigationConstraint {
    
    /**
     * <p>Navigation constraints will not be applied to the viewpoint.</p>
     */
    NONE(0x0),

    /**
     * <p>You will not be allowed to navigate below the surface.</p>
     */
    STAYABOVE(0x1);

    private final int mValue;

    CoreNavigationConstraint(int mValue){ this.mValue = mValue;}

    /**
     * Returns NONE for 0 and STAYABOVE for 1. Any other code reaches the throw below.
     */
    public static CoreNavigationConstraint fromValue(int value) {
        CoreNavigationConstraint match = null;
        for (CoreNavigationConstraint enumValue: CoreNavigationConstraint.values()) {
            if (value == enumValue.getValue()) {
                match = enumValue;
                break;
            }
        }
        // The exception message carries the unmatched code, showing what was passed.
        if (match == null)
            throw new UnsupportedOperationException("Value " + value + " not found in CoreNavigationConstraint.values()");
        return match;
    }

    public int getValue() {
        return mValue;
    }

}
