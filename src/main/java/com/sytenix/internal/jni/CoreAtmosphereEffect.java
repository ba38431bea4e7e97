package com.sytenix.internal.jni;


/**
 * The options for atmosphere effect.
 */
public enum CoreAtmosphereEffect {

    /**
     * No atmosphere.
     */
    NONE(0),

    /**
     * Atmosphere at the horizon only.
     */
    HORIZONONLY(1),

    /**
     * Realistic atmosphere.
     */
    REALISTIC(2);

    /**
     * Native codes 0 to 2. NONE is 0, a real option rather than an error value.
     */
    private final int mValue;

    CoreAtmosphereEffect(int value) { mValue = value; }

    /**
     * Returns the constant with the given native value; throws if none matches.
     */
    public static CoreAtmosphereEffect fromValue(int value) {
        CoreAtmosphereEffect ret = null;
        for( CoreAtmosphereEffect temp : CoreAtmosphereEffect.values() ) {
            if( value == temp.mValue ) {
                ret = temp;
                break;
            }
        }
        // A code outside 0 to 2 throws. It is not treated as NONE.
        if( ret == null ) {
            throw new UnsupportedOperationException("Value " + value + " not found in CoreAtmosphereEffect.values()");
        }
        return ret;
    }

    public int getValue(){ return mValue; }

}
