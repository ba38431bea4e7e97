/*
 * Maps each renderer classification method to the integer code exchanged with native code,
 * numbered 0 through 6 with no gaps.
 */
package com.sytenix.internal.jni;


public enum CoreRendererClassificationMethod {
    DEFINEDINTERVAL(0),

    EQUALINTERVAL(1),

    GEOMETRICALINTERVAL(2),

    NATURALBREAKS(3),

    QUANTILE(4),

    STANDARDDEVIATION(5),

    MANUAL(6);

    private final int mValue;

    private CoreRendererClassificationMethod(int value) {
        mValue = value;
    }

    /**
     * Scans the constants in turn; a code outside 0 to 6, such as 7, throws
     * UnsupportedOperationException.
     */
    static public CoreRendererClassificationMethod fromValue(int value) {
        for (CoreRendererClassificationMethod v : CoreRendererClassificationMethod.values()) {
            if (value == v.mValue) {
                return v;
            }
        }

        throw new UnsupportedOperationException("Value " + value + " not found in CoreRendererClassificationMethod.values()");
    }

    public int getValue() {
        return mValue;
    }
}
