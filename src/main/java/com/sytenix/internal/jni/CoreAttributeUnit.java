package com.sytenix.internal.jni;


/**
 * Describes a unit of measurement for an attribute.
 */
public enum CoreAttributeUnit {

    /**
     * No unit.
     */
    UNKNOWN(0),

    /**
     * The value is expressed in inches.
     */
    INCHES(1),

    /**
     * The value is expressed in feet.
     */
    FEET(2),

    /**
     * The value is expressed in yards.
     */
    YARDS(3),

    /**
     * The value is expressed in miles.
     */
    MILES(4),

    /**
     * The value is expressed in millimeters.
     */
    MILLIMETERS(5),

    /**
     * The value is expressed in centimeters.
     */
    CENTIMETERS(6),

    /**
     * The value is expressed in decimeters.
     */
    DECIMETERS(7),

    /**
     * The value is expressed in meters.
     */
    METERS(8),

    /**
     * The value is expressed in kilometers.
     */
    KILOMETERS(9),

    /**
     * The value is expressed in nautical miles.
     */
    NAUTICALMILES(10),

    /**
     * The value is expressed in decimal degrees.
     */
    DECIMALDEGREES(11),

    /**
     * The value is expressed in seconds.
     */
    SECONDS(12),

    /**
     * The value is expressed in minutes.
     */
    MINUTES(13),

    /**
     * The value is expressed in hours.
     */
    HOURS(14),

    /**
     * The value is expressed in days.
     */
    DAYS(15);

    /**
     * Native codes 0 to 15 for 16 units. UNKNOWN is 0, so a native zero maps to UNKNOWN, not to an
     * error.
     */
    private final int mValue;

    CoreAttributeUnit(int value) { mValue = value; }

    /**
     * Returns the constant with the given native value; throws if none matches.
     */
    public static CoreAttributeUnit fromValue(int value) {
        CoreAttributeUnit ret = null;
        // Linear scan over all 16 constants on each call. The first match wins, so each code must
        // stay unique.
        for( CoreAttributeUnit temp : CoreAttributeUnit.values() ) {
            if( value == temp.mValue ) {
                ret = temp;
                break;
            }
        }
        // Any code outside 0 to 15, for example 16 or -1, throws here.
        if( ret == null ) {
            throw new UnsupportedOperationException("Value " + value + " not found in CoreAttributeUnit.values()");
        }
        return ret;
    }

    public int getValue(){ return mValue; }

}
