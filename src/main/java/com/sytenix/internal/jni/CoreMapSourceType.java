/*
 * Maps each map source type to a fixed integer code and back: getValue gives the code, and
 * fromValue finds the constant with that code and fails on any other number.
 */
package com.sytenix.internal.jni;

/**
 * <p>Defines the source of the Map.</p>
 */

public enum CoreMapSourceType {
    
    /**
     * <p>A web map.</p>
     */
    WEBMAP(0x0),

    /**
     * <p>A mobile map package (MMPK).</p>
     */
    MOBILEMAPPACKAGE(0x1);

    private final int mValue;

    CoreMapSourceType(int mValue){ this.mValue = mValue;}

    /**
     * Scans values() for a matching code. For example, 1 returns MOBILEMAPPACKAGE, while 2 matches
     * nothing and throws UnsupportedOperationException instead of returning null.
     */
    public static CoreMapSourceType fromValue(int value) {
        CoreMapSourceType match = null;
        for (CoreMapSourceType enumValue: CoreMapSourceType.values()) {
            if (value == enumValue.getValue()) {
                match = enumValue;
                break;
            }
        }
        if (match == null)
            throw new UnsupportedOperationException("Value " + value + " not found in CoreMapSourceType.values()");
        return match;
    }

    public int getValue() {
        return mValue;
    }

}
