package com.sytenix.internal.jni;

/**
 * <p>PansharpenType specifies the type of the pansharpen method.</p>
 */

public enum CorePansharpenType {
    
    /**
     * <p>No pansharpen method will be applied.</p>
     */
    NONE(-1),

    /**
     * <p>IHS method.</p>
     */
    IHS(0x0),

    /**
     * <p>Brovey transform method.</p>
     */
    BROVEY(0x1),

    /**
     * <p>Mean pan sharpen method.</p>
     */
    MEAN(0x2),

    /**
     * <p>ESRI pan sharpen method.</p>
     */
    ESRI(0x3),

    /**
     * <p>Gram-Schmidt sharpen method.</p>
     */
    GRAMSCHMIDT(0x4);

    /**
     * NONE is -1 here, not 0. IHS holds code 0, so a zero code selects IHS.
     */
    private final int mValue;

    CorePansharpenType(int mValue){ this.mValue = mValue;}

    public static CorePansharpenType fromValue(int value) {
        CorePansharpenType match = null;
        for (CorePansharpenType enumValue: CorePansharpenType.values()) {
            if (value == enumValue.getValue()) {
                match = enumValue;
                break;
            }
        }
        // Codes outside -1 to 4 throw, while fromValue(-1) returns NONE.
        if (match == null)
            throw new UnsupportedOperationException("Value " + value + " not found in CorePansharpenType.values()");
        return match;
    }

    public int getValue() {
        return mValue;
    }

}
