package com.sytenix.internal.jni;


/**
 * Well-known ID values for supported area units.
 */
public enum CoreAreaUnitId {

    /**
     * Other unit.
     */
    OTHER(0),

    /**
     * Hectares.
     */
    HECTARES(109401),

    /**
     * Acres.
     */
    ACRES(109402),

    /**
     * Square meters.
     */
    SQUAREMETERS(109404),

    /**
     * Square feet.
     */
    SQUAREFEET(109405),

    /**
     * Square kilometers.
     */
    SQUAREKILOMETERS(109414),

    /**
     * Square miles.
     */
    SQUAREMILES(109439),

    /**
     * Square yards.
     */
    SQUAREYARDS(109442),

    /**
     * Square decimeters.
     */
    SQUAREDECIMETERS(109450),

    /**
     * Square centimeters.
     */
    SQUARECENTIMETERS(109451),

    /**
     * Square millimeters.
     */
    SQUAREMILLIMETERS(109452);

    /**
     * Well-known unit IDs with gaps, for example 109402 to 109404, so ordinal() cannot stand in
     * for getValue().
     */
    private final int mValue;

    CoreAreaUnitId(int value) { mValue = value; }

    /**
     * Returns the constant with the given native value; throws if none matches.
     */
    public static CoreAreaUnitId fromValue(int value) {
        CoreAreaUnitId ret = null;
        for( CoreAreaUnitId temp : CoreAreaUnitId.values() ) {
            if( value == temp.mValue ) {
                ret = temp;
                break;
            }
        }
        // A code that falls in a gap, such as 109403, throws here. Only OTHER maps from 0.
        if( ret == null ) {
            throw new UnsupportedOperationException("Value " + value + " not found in CoreAreaUnitId.values()");
        }
        return ret;
    }

    public int getValue(){ return mValue; }

}
