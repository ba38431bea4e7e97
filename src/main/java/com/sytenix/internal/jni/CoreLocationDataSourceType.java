package com.sytenix.internal.jni;

/**
 * The CoreLocationDataSourceType enum, one value per kind of location data source.
 */
public enum CoreLocationDataSourceType {

	/**
	 * UNKNOWN is -1, so each other type's ordinal is one above its value; for example,
	 * NMEALOCATIONDATASOURCE has ordinal 5 and value 4.
	 */
	UNKNOWN(-1),

    LOCATIONDATASOURCE(0),

    SIMULATEDLOCATIONDATASOURCE(1),

    INDOORSLOCATIONDATASOURCE(2),

    ROUTETRACKERLOCATIONDATASOURCE(3),

    NMEALOCATIONDATASOURCE(4);


    private final int mValue;

    // Enum constructor
    private CoreLocationDataSourceType(int value) {
        this.mValue = value;
    }

    // Return the int value
    public int getValue() {
        return mValue;
    }

    // Get the CoreLocationDataSourceType value from an int value
    public static CoreLocationDataSourceType fromValue(int value) {
        // An unmatched int throws rather than giving UNKNOWN.
        for(CoreLocationDataSourceType v : CoreLocationDataSourceType.values()) {
            if(value == v.mValue) {
                return v;
            }
        }

        throw new UnsupportedOperationException("Value " + value + " not found in CoreLocationDataSourceType.values()");
    }
}
