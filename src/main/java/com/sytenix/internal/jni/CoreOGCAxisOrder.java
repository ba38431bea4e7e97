package com.sytenix.internal.jni;

/**
 * <p>Specifies the axis order to use with OGC services.</p>
 */

public enum CoreOGCAxisOrder {
    
    /**
     * <p>The axis order is determined automatically.</p>
     */
    AUTO(0x0),

    /**
     * <p>The axis order is swapped.</p>
     */
    SWAP(0x1),

    /**
     * <p>The axis order is not swapped.</p>
     */
    NOSWAP(0x2);

    private final int mValue;

    CoreOGCAxisOrder(int mValue){ this.mValue = mValue;}

    /**
     * Codes 0, 1 and 2 give AUTO, SWAP and NOSWAP. Code 0 is AUTO, not a no-swap default.
     */
    public static CoreOGCAxisOrder fromValue(int value) {
        CoreOGCAxisOrder match = null;
        for (CoreOGCAxisOrder enumValue: CoreOGCAxisOrder.values()) {
            if (value == enumValue.getValue()) {
                match = enumValue;
                break;
            }
        }
        // Other codes throw instead of defaulting to AUTO.
        if (match == null)
            throw new UnsupportedOperationException("Value " + value + " not found in CoreOGCAxisOrder.values()");
        return match;
    }

    public int getValue() {
        return mValue;
    }

}
