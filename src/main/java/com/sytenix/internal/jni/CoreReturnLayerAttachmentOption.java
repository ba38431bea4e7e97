/*
 * Maps return-layer attachment options to native integer codes 0 to 3, with NONE at 0.
 */
package com.sytenix.internal.jni;


public enum CoreReturnLayerAttachmentOption {
    NONE(0),

    ALLLAYERS(1),

    READONLYLAYERS(2),

    EDITABLELAYERS(3);

    private final int mValue;

    private CoreReturnLayerAttachmentOption(int value) {
        mValue = value;
    }

    /**
     * Scans the four constants in turn; any other code, such as -1, throws
     * UnsupportedOperationException.
     */
    static public CoreReturnLayerAttachmentOption fromValue(int value) {
        for (CoreReturnLayerAttachmentOption v : CoreReturnLayerAttachmentOption.values()) {
            if (value == v.mValue) {
                return v;
            }
        }

        throw new UnsupportedOperationException("Value " + value + " not found in CoreReturnLayerAttachmentOption.values()");
    }

    public int getValue() {
        return mValue;
    }
}
