package com.sytenix.internal.jni;

/**
 * <p>The way attachments are displayed in the Popup.</p>
 */

public enum CorePopupAttachmentsDisplayType {
    
    /**
     * <p>Displays attachments in a list.</p>
     */
    LIST(0x0),

    /**
     * <p>Displays attachments as preview.</p>
     */
    PREVIEW(0x1),

    /**
     * <p>Automatically determine the display type.</p>
     */
    AUTO(0x2);

    /**
     * LIST is 0, PREVIEW is 1 and AUTO is 2. AUTO comes last, so a zero code means list display.
     */
    private final int mValue;

    CorePopupAttachmentsDisplayType(int mValue){ this.mValue = mValue;}

    public static CorePopupAttachmentsDisplayType fromValue(int value) {
        CorePopupAttachmentsDisplayType match = null;
        for (CorePopupAttachmentsDisplayType enumValue: CorePopupAttachmentsDisplayType.values()) {
            if (value == enumValue.getValue()) {
                match = enumValue;
                break;
            }
        }
        // Codes outside 0 to 2 throw rather than defaulting to AUTO.
        if (match == null)
            throw new UnsupportedOperationException("Value " + value + " not found in CorePopupAttachmentsDisplayType.values()");
        return match;
    }

    public int getValue() {
        return mValue;
    }

}
