package com.sytenix.internal.jni;


/**
 * The ArcGISSublayer type.
 */
public enum CoreArcGISSublayerType {

    /**
     * Unknown type.
     */
    UNKNOWN(-1),

    /**
     * Map image sublayer.
     */
    ARCGISMAPIMAGESUBLAYER(0),

    /**
     * Tiled sublayer.
     */
    ARCGISTILEDSUBLAYER(1),

    /**
     * Subtype sublayer.
     */
    SUBTYPESUBLAYER(2);

    /**
     * Native code shared with the native side. UNKNOWN is -1, so it differs from ordinal() for
     * every constant.
     */
    private final int mValue;

    CoreArcGISSublayerType(int value) { mValue = value; }

    /**
     * Returns the constant with the given native value; throws if none matches.
     */
    public static CoreArcGISSublayerType fromValue(int value) {
        CoreArcGISSublayerType ret = null;
        for( CoreArcGISSublayerType temp : CoreArcGISSublayerType.values() ) {
            if( value == temp.mValue ) {
                ret = temp;
                break;
            }
        }
        // Any value other than -1, 0, 1 or 2 throws. It does not fall back to UNKNOWN.
        if( ret == null ) {
            throw new UnsupportedOperationException("Value " + value + " not found in CoreArcGISSublayerType.values()");
        }
        return ret;
    }

    public int getValue(){ return mValue; }

}
