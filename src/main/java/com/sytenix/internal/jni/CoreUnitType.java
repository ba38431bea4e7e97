package com.sytenix.internal.jni;


/**
 * The basic type of a unit.
 */
public enum CoreUnitType
{
    /**
     * Unknown unit type.
     */
    UNKNOWN(-1),
    /**
     * Linear measurement, for example, inches and meters.
     */
    LINEARUNIT(0),
    /**
     * Angular measurement, for example, radians and degrees.
     */
    ANGULARUNIT(1),
    /**
     * Area measurement, for example, square meters and square feet.
     */
    AREAUNIT(2);

    private final int mValue;

    CoreUnitType(int value)
    {
        this.mValue = value;
    }

    public static CoreUnitType fromValue(int value) {
        CoreUnitType e = null;
        for (CoreUnitType i : CoreUnitType.values()) {
            if (value == i.mValue)  {
                e = i;
                break;
            }
        }
        // -1 returns UNKNOWN from the loop above. Any code not listed, such as 3, reaches this
        // throw instead of mapping to UNKNOWN.
        if (e == null) {
            throw new UnsupportedOperationException("Value " + value + " not found in CoreUnitType.values()");
        }

        return e;
    }

    public int getValue() {
        return mValue;
    }
}
