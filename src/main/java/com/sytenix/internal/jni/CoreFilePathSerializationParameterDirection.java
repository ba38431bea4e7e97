/*
 * Maps the two JSON serialization directions to integer codes and back: getValue returns an
 * entry's stored code, and fromValue scans all entries from values() for the one whose code
 * matches.
 */
package com.sytenix.internal.jni;


public enum CoreFilePathSerializationParameterDirection {

    /**
     * Serializing this object to JSON.
     */
    TOJSON(0), 

    /**
     * Initializing this object from JSON.
     */
    FROMJSON(1);

    private final int mValue;

    // Ctor
    private CoreFilePathSerializationParameterDirection(int value) {
        mValue = value;
    }

    public static CoreFilePathSerializationParameterDirection fromValue(int value) {
        CoreFilePathSerializationParameterDirection result = null;

        CoreFilePathSerializationParameterDirection[] entries = CoreFilePathSerializationParameterDirection.values();
        for (var v : entries) {
            // Matching is by stored code, so 0 returns TOJSON and 1 returns FROMJSON.
            if (value == v.getValue()) {
                result = v;
                break;
            }
        }

        if (result == null) {
            // Any other code finds no entry and throws UnsupportedOperationException instead of
            // returning null.
            throw new UnsupportedOperationException("Value " + value + " not found in CoreFilePathSerializationParameterDirection.values()");
        }
        return result;
    }

    public int getValue() {
        return mValue;
    }
}
