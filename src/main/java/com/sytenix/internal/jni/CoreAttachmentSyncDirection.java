package com.sytenix.internal.jni;


/**
 * These values describe the possible attachment sync directions for a layer.
 */
public enum CoreAttachmentSyncDirection {

    /**
     * None.
     */
    NONE(0),

    /**
     * Upload.
     */
    UPLOAD(1),

    /**
     * Bidirectional.
     */
    BIDIRECTIONAL(2);

    /**
     * Native codes 0 to 2. NONE (0) is a valid direction, not a missing value.
     */
    private final int mValue;

    CoreAttachmentSyncDirection(int value) { mValue = value; }

    /**
     * Returns the constant with the given native value; throws if none matches.
     */
    public static CoreAttachmentSyncDirection fromValue(int value) {
        CoreAttachmentSyncDirection ret = null;
        for( CoreAttachmentSyncDirection temp : CoreAttachmentSyncDirection.values() ) {
            if( value == temp.mValue ) {
                ret = temp;
                break;
            }
        }
        // Values outside 0 to 2 throw UnsupportedOperationException instead of defaulting to NONE.
        if( ret == null ) {
            throw new UnsupportedOperationException("Value " + value + " not found in CoreAttachmentSyncDirection.values()");
        }
        return ret;
    }

    public int getValue(){ return mValue; }

}
