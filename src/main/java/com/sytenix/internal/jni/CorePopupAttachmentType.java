/*
 * Gives each popup attachment type an integer code from 0 to 3 and converts codes back to
 * constants.
 */
package com.sytenix.internal.jni;

/**
 * <p>The different types of supported attachments.</p>
 */

public enum CorePopupAttachmentType {
    
    /**
     * <p>Image type attachment.</p>
     */
    IMAGE(0x0),

    /**
     * <p>Video type attachment.</p>
     */
    VIDEO(0x1),

    /**
     * <p>Document type attachment.</p>
     */
    DOCUMENT(0x2),

    /**
     * <p>Other type attachment.</p>
     */
    OTHER(0x3);

    private final int mValue;

    CorePopupAttachmentType(int mValue){ this.mValue = mValue;}

    /**
     * Looks up by the stored code, not the ordinal; for example, 2 returns DOCUMENT. OTHER has
     * code 3 and is not a fallback, so a code such as 4 or -1 throws
     * UnsupportedOperationException.
     */
    public static CorePopupAttachmentType fromValue(int value) {
        CorePopupAttachmentType match = null;
        for (CorePopupAttachmentType enumValue: CorePopupAttachmentType.values()) {
            if (value == enumValue.getValue()) {
                match = enumValue;
                break;
            }
        }
        if (match == null)
            throw new UnsupportedOperationException("Value " + value + " not found in CorePopupAttachmentType.values()");
        return match;
    }

    public int getValue() {
        return mValue;
    }

}
