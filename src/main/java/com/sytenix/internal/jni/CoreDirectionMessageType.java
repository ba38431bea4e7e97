package com.sytenix.internal.jni;

/**
 Defines the different types of direction messages that describe the route.
 */
public enum CoreDirectionMessageType {
    /**
     Represents the length of a direction event in miles or kilometers.
     */
    LENGTH(0),

    /**
     Represents the total time of the route in minutes.
     */
    TIME(1),

    /**
     Represents the trip summary for the route.
     */
    SUMMARY(2),

    /**
     Represents the arrival time window.
     */
    TIMEWINDOW(3),

    /**
     Represents a time value of the time needed to violate the restriction of the vehicle.
     */
    VIOLATIONTIME(4),

    /**
     Represents the wait time in minutes.
     */
    WAITTIME(5),

    /**
     Represents a service time value of the direction event in minutes.
     */
    SERVICETIME(6),

    /**
     Represents the arrival time of the vehicle.
     */
    ESTIMATEDARRIVALTIME(7),

    /**
     Represents the cumulative length traveled.
     */
    CUMULATIVELENGTH(8),

    /**
     Represents the street name of the direction event.
     */
    STREETNAME(9),

    /**
     Represents the alternative name for the street field on a direction message.
     */
    ALTERNATIVENAME(10),

    /**
     Represents the branch for the direction message.
     */
    BRANCH(11),

    /**
     Describes the direction of the feature (such as a side of the street) for the direction message.
     */
    TOWARD(12),

    /**
     Represents the cross street event type for the direction message.
     */
    CROSSSTREET(13),

    /**
     Represents the highway exit event type for the direction message.
     */
    EXIT(14);

    /**
     * Codes run from 0 through 14 with no gaps and must match the native numbering exactly.
     */
    private final int mValue;

    private CoreDirectionMessageType(int value) {
        mValue = value;
    }

    /**
     * Scans in declaration order: fromValue(9) gives STREETNAME and fromValue(14) gives EXIT.
     */
    public static CoreDirectionMessageType fromValue(int value) {
        for (CoreDirectionMessageType enumType : CoreDirectionMessageType.values()) {
            if (value == enumType.mValue) {
                return enumType;
            }
        }

        // There is no catch-all constant, so any code below 0 or above 14 throws.
        throw new UnsupportedOperationException("Value " + value + " not found in CoreDirectionMessageType.values()");
    }

    /**
     @return underlying value used to pass across jni
     */
    public int getValue() {
        return mValue;
    }
}
