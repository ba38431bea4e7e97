/*
 * Gives stretch parameter kinds integer codes, with UNKNOWN at -1 and the four named kinds at 0 to
 * 3. fromValue and getValue convert codes and constants.
 */
package com.sytenix.internal.jni;


public enum CoreStretchParametersType {
    UNKNOWN(-1),
    MINMAXSTRETCHPARAMETERS(0),
    STANDARDDEVIATIONSTRETCHPARAMETERS(1),
    HISTOGRAMEQUALIZATIONSTRETCHPARAMETERS(2),
    PERCENTCLIPSTRETCHPARAMETERS(3);

    /**
     * Each call scans every constant until it finds a match. fromValue(3) returns
     * PERCENTCLIPSTRETCHPARAMETERS, fromValue(-1) returns UNKNOWN, and 4 throws
     * UnsupportedOperationException.
     */
    public static CoreStretchParametersType fromValue(int value) {
        CoreStretchParametersType match = null;
        for (CoreStretchParametersType v : values()) {
            if (value == v.mValue) {
                match = v;
                break;
            }
        }
        if (match == null) throw new UnsupportedOperationException("Value " + value + " not found in CoreStretchParametersType.values()");
        return match;
    }

    private final int mValue;


    CoreStretchParametersType(int value) {
        this.mValue = value;
    }


    public int getValue() {
        return this.mValue;
    }
}
