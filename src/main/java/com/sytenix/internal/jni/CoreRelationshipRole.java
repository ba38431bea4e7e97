/*
 * Maps each relationship role to the integer code exchanged with native code, with -1 reserved for
 * UNKNOWN.
 */
package com.sytenix.internal.jni;


public enum CoreRelationshipRole {
    UNKNOWN(-1),

    DESTINATION(0),

    ORIGIN(1);

    private final int mValue;

    private CoreRelationshipRole(int value) {
        mValue = value;
    }

    /**
     * Scans all constants in turn; a code with no match, such as 2, throws
     * UnsupportedOperationException rather than returning UNKNOWN.
     */
    static public CoreRelationshipRole fromValue(int value) {
        for (CoreRelationshipRole v : CoreRelationshipRole.values()) {
            if (value == v.mValue) {
                return v;
            }
        }

        throw new UnsupportedOperationException("Value " + value + " not found in CoreRelationshipRole.values()");
    }

    public int getValue() {
        return mValue;
    }
}
