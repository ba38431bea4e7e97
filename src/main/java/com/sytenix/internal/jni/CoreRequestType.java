/*
 * Maps request kinds to native integer codes, with UNKNOWN at -1; code 8 is skipped, so
 * JSONREQUEST is 9 and REQUEST is 10.
 */
package com.sytenix.internal.jni;


public enum CoreRequestType {
    UNKNOWN(-1),

    LOADREQUEST(0),

    TILEREQUEST(1),

    IMAGEREQUEST(2),

    JOBREQUEST(3),

    FILEREQUEST(4),

    SCENEREQUEST(5),

    SERVICEREQUEST(6),

    RASTERREQUEST(7),

    JSONREQUEST(9),

    REQUEST(10);

    private final int mValue;

    private CoreRequestType(int value) {
        mValue = value;
    }

    /**
     * Codes without a constant, including 8 and 11, throw UnsupportedOperationException.
     */
    static public CoreRequestType fromValue(int value) {
        for (CoreRequestType v : CoreRequestType.values()) {
            if (value == v.mValue) {
                return v;
            }
        }

        throw new UnsupportedOperationException("Value " + value + " not found in CoreRequestType.values()");
    }

    public int getValue() {
        return mValue;
    }
}
