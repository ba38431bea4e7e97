/*
 * Gives the three sync models the codes 0, 1 and 2. fromValue and getValue convert between a code
 * and its constant.
 */
package com.sytenix.internal.jni;


public enum CoreSyncModel {
    NONE(0),
    GEODATABASE(1),
    LAYER(2);

    /**
     * fromValue(2) returns LAYER. An unmatched code throws UnsupportedOperationException, so the
     * method never returns null.
     */
    public static CoreSyncModel fromValue(int value) {
        CoreSyncModel match = null;
        for (CoreSyncModel v : values()) {
            if (value == v.mValue) {
                match = v;
                break;
            }
        }
        if (match == null) throw new UnsupportedOperationException("Value " + value + " not found in CoreSyncModel.values()");
        return match;
    }

    private final int mValue;


    CoreSyncModel(int value) {
        this.mValue = value;
    }


    public int getValue() {
        return this.mValue;
    }
}
