package com.sytenix.internal.jni;


/**
 * Specifies the operators that can be used to compare the network attribute value on a utility element with a value.
 */
public enum CoreUtilityAttributeComparisonOperator
{
    /**
     * Equal.
     */
    EQUAL(0),
    /**
     * Not equal.
     */
    NOTEQUAL(1),
    /**
     * Greater than.
     */
    GREATERTHAN(2),
    /**
     * Greater than or equal.
     */
    GREATERTHANEQUAL(3),
    /**
     * Less than.
     */
    LESSTHAN(4),
    /**
     * Less than or equal.
     */
    LESSTHANEQUAL(5),
    /**
     * Includes the values.
     */
    INCLUDESTHEVALUES(6),
    /**
     * Does not include the values.
     */
    DOESNOTINCLUDETHEVALUES(7),
    /**
     * Includes any of the values.
     */
    INCLUDESANY(8),
    /**
     * Does not include any of the values.
     */
    DOESNOTINCLUDEANY(9);

    /**
     * Ten codes, 0 to 9, each unique. fromValue breaks at the first match, so a duplicate code
     * would hide the later constant.
     */
    private final int mValue;

    CoreUtilityAttributeComparisonOperator(int value)
    {
        this.mValue = value;
    }

    /**
     * Maps a code back to its operator by scanning values() in declaration order; for example, 4
     * gives LESSTHAN. Codes outside 0 to 9 throw UnsupportedOperationException.
     */
    public static CoreUtilityAttributeComparisonOperator fromValue(int value) {
        CoreUtilityAttributeComparisonOperator e = null;
        for (CoreUtilityAttributeComparisonOperator i : CoreUtilityAttributeComparisonOperator.values()) {
            if (value == i.mValue)  {
                e = i;
                break;
            }
        }
        if (e == null) {
            throw new UnsupportedOperationException("Value " + value + " not found in CoreUtilityAttributeComparisonOperator.values()");
        }

        return e;
    }

    public int getValue() {
        return mValue;
    }
}
