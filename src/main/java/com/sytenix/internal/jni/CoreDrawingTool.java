package com.sytenix.internal.jni;

/**
 Drawing tool used to complete the graphic
 */
public enum CoreDrawingTool {
    /**
     The drawing tool used to create the graphic is unknown
     */
    UNKNOWN(-1),

    /**
     The drawing tool used is the auto complete polygon tool
     */
    AUTOCOMPLETEPOLYGON(0),

    /**
     The drawing tool used is the circle tool
     */
    CIRCLE(1),

    /**
     The drawing tool used is the down arrow tool
     */
    DOWNARROW(2),

    /**
     The drawing tool used is the ellipse tool
     */
    ELLIPSE(3),

    /**
     The drawing tool used is the freehand tool
     */
    FREEHAND(4),

    /**
     The drawing tool used is the left arrow tool
     */
    LEFTARROW(5),

    /**
     The drawing tool used is the line tool
     */
    LINE(6),

    /**
     No drawing tool was used to complete the graphic. The graphic was drawn using location or vertex
     input.
     */
    NONE(7),

    /**
     The drawing tool used is the point tool
     */
    POINT(8),

    /**
     The drawing tool used is the polygon tool
     */
    POLYGON(9),

    /**
     The drawing tool used is the rectangle tool
     */
    RECTANGLE(10),

    /**
     The drawing tool used is the right arrow tool
     */
    RIGHTARROW(11),

    /**
     The drawing tool used is the text tool
     */
    TEXT(12),

    /**
     The drawing tool used is the triangle tool
     */
    TRIANGLE(13),

    /**
     The drawing tool used is the up arrow tool
     */
    UPARROW(14);

    /**
     * Each code is one less than the constant's ordinal, because UNKNOWN takes -1. For example,
     * LINE has ordinal 7 and code 6. Use getValue(), never ordinal(), across JNI.
     */
    private final int mValue;

    private CoreDrawingTool(int value) {
        mValue = value;
    }

    /**
     * fromValue(7) returns NONE, meaning the graphic came from location or vertex input rather
     * than from a tool.
     */
    public static CoreDrawingTool fromValue(int value) {
        for (CoreDrawingTool enumType : CoreDrawingTool.values()) {
            if (value == enumType.mValue) {
                return enumType;
            }
        }

        // Codes below -1 or above 14 throw.
        throw new UnsupportedOperationException("Value " + value + " not found in CoreDrawingTool.values()");
    }

    /**
     @return underlying value used to pass across jni
     */
    public int getValue() {
        return mValue;
    }
}
