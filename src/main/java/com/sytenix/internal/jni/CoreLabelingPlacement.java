/*
 * Links each labeling placement to its int code for native calls, converting with getValue and
 * fromValue. The codes begin at -2, so a constant's ordinal is two more than its code and cannot
 * stand in for getValue.
 */
package com.sytenix.internal.jni;

/**
 *  JNI wrapper for the native labeling placement enum.
*/
public enum CoreLabelingPlacement {
    /**
     * Only AUTOMATIC and UNKNOWN have negative codes; the remaining constants run contiguously
     * from 0 to 24.
     */
    AUTOMATIC(-2),

    UNKNOWN(-1),

    LINEABOVEAFTER(0),

    LINEABOVEALONG(1),

    LINEABOVEBEFORE(2),

    LINEABOVEEND(3),

    LINEABOVESTART(4),

    LINEBELOWAFTER(5),

    LINEBELOWALONG(6),

    LINEBELOWBEFORE(7),

    LINEBELOWEND(8),

    LINEBELOWSTART(9),

    LINECENTERAFTER(10),

    LINECENTERALONG(11),

    LINECENTERBEFORE(12),

    LINECENTEREND(13),

    LINECENTERSTART(14),

    POINTABOVECENTER(15),

    POINTABOVELEFT(16),

    POINTABOVERIGHT(17),

    POINTBELOWCENTER(18),

    POINTBELOWLEFT(19),

    POINTBELOWRIGHT(20),

    POINTCENTERCENTER(21),

    POINTCENTERLEFT(22),

    POINTCENTERRIGHT(23),

    POLYGONALWAYSHORIZONTAL(24);

    private final int mValue;

    private CoreLabelingPlacement(int value) {
        mValue = value;
    }

    /**
     * Checks all 27 constants in order, so fromValue(-2) returns AUTOMATIC, while fromValue(25)
     * throws UnsupportedOperationException.
     */
    public static CoreLabelingPlacement fromValue(int value) {
        for (CoreLabelingPlacement enumVal: CoreLabelingPlacement.values()) {
            if (value == enumVal.mValue) {
                return enumVal;
            }
        }

        throw new UnsupportedOperationException("Value " + value + " not found in CoreLabelingPlacement.values()");
    }

    public int getValue() {
        return mValue;
    }
}
