package com.sytenix.internal.jni;


/**
 * Specifies Time units.
 */
public enum CoreTimeUnit
{
    /**
     * The time unit is not known.
     */
    UNKNOWN(-1),
    /**
     * Time units measured in centuries.
     */
    CENTURIES(0),
    /**
     * Time units measured in days.
     */
    DAYS(1),
    /**
     * Time units measured in decades.
     */
    DECADES(2),
    /**
     * Time units measured in hours.
     */
    HOURS(3),
    /**
     * Time units measured in milliseconds.
     */
    MILLISECONDS(4),
    /**
     * Time units measured in minutes.
     */
    MINUTES(5),
    /**
     * Time units measured in months.
     */
    MONTHS(6),
    /**
     * Time units measured in seconds.
     */
    SECONDS(7),
    /**
     * Time units measured in weeks.
     */
    WEEKS(8),
    /**
     * Time units measured in years.
     */
    YEARS(9);

    /**
     * Codes follow the alphabetical order of the names, not the length of the unit. For example,
     * HOURS is 3 but DAYS is 1, so comparing codes does not compare durations.
     */
    private final int mValue;

    CoreTimeUnit(int value)
    {
        this.mValue = value;
    }

    public static CoreTimeUnit fromValue(int value) {
        CoreTimeUnit e = null;
        for (CoreTimeUnit i : CoreTimeUnit.values()) {
            if (value == i.mValue)  {
                e = i;
                break;
            }
        }
        // An unlisted code such as 10 throws here. Only -1 maps to UNKNOWN.
        if (e == null) {
            throw new UnsupportedOperationException("Value " + value + " not found in CoreTimeUnit.values()");
        }

        return e;
    }

    public int getValue() {
        return mValue;
    }
}
