package com.sytenix.internal.jni;


/**
 * The array type.
 */
public enum CoreArrayType {

    /**
     * Array.
     */
    ARRAY(0),

    /**
     * Observable array.
     */
    ARRAYOBSERVABLE(1);

    /**
     * Native codes 0 and 1 only.
     */
    private final int mValue;

    CoreArrayType(int value) { mValue = value; }

    /**
     * Returns the constant with the given native value; throws if none matches.
     */
    public static CoreArrayType fromValue(int value) {
        CoreArrayType ret = null;
        for( CoreArrayType temp : CoreArrayType.values() ) {
            if( value == temp.mValue ) {
                ret = temp;
                break;
            }
        }
        if( ret == null ) {
            // Any value other than 0 or 1 throws.
            throw new UnsupportedOperationException("Value " + value + " not found in CoreArrayType.values()");
        }
        return ret;
    }

    public int getValue(){ return mValue; }

}
