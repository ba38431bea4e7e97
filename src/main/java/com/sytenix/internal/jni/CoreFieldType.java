package com.sytenix.internal.jni;


/**
 * Types of field data.
 */
public enum CoreFieldType {

    /**
     * Field data is of no particular field type.
     */
    UNKNOWN(-1), 

    /**
     * 16-bit integers are used to represent field data.
     */
    INT16(0), 

    /**
     * 32-bit integers are used to represent field data.
     */
    INT32(1), 

    /**
     * 64-bit integers are used to represent field data.
     */
    INT64(2), 

    /**
     * A globally unique identifier (GUID) is used to represent field data.
     */
    GUID(3), 

    /**
     * 32-bit floats are used to represent field data.
     */
    FLOAT32(4), 

    /**
     * 64-bit floats are used to represent field data.
     */
    FLOAT64(5), 

    /**
     * A date is used to represent field data.
     */
    DATE(6), 

    /**
     * A string is used to represent field data.
     */
    TEXT(7), 

    /**
     * An object identifier represents field data.
     */
    OID(8), 

    /**
     * A global identifier is used to represent field data.
     */
    GLOBALID(9), 

    /**
     * Blobs are used to represent field data.
     */
    BLOB(10), 

    /**
     * Geometries are used to represent field data.
     */
    GEOMETRY(11), 

    /**
     * Rasters are used to represent field data.
     */
    RASTER(12), 

    /**
     * An XML document is used to represent field data.
     */
    XML(13);

    /**
     * Codes start at -1 for UNKNOWN, so they are offset from ordinal() by one: INT16 has ordinal 1
     * but code 0. Convert through getValue and fromValue, never through ordinal().
     */
    private final int mValue;

    // Ctor
    private CoreFieldType(int value) {
        mValue = value;
    }

    public static CoreFieldType fromValue(int value) {
        CoreFieldType result = null;

        CoreFieldType[] entries = CoreFieldType.values();
        for (var v : entries) {
            if (value == v.getValue()) {
                result = v;
                break;
            }
        }

        // UNKNOWN covers only the code -1. Other unlisted codes, such as 14, still throw rather
        // than falling back to UNKNOWN.
        if (result == null) {
            throw new UnsupportedOperationException("Value " + value + " not found in CoreFieldType.values()");
        }
        return result;
    }

    public int getValue() {
        return mValue;
    }
}
