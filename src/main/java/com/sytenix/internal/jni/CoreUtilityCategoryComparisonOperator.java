package com.sytenix.internal.jni;


/**
 * Specifies the operators that can be used to compare a network category on a feature with a network category value.
 */
public enum CoreUtilityCategoryComparisonOperator
{
    /**
     * Exists.
     */
    EXISTS(0),
    /**
     * Does Not Exist.
     */
    DOESNOTEXIST(1);

    private final int mValue;

    CoreUtilityCategoryComparisonOperator(int value)
    {
        this.mValue = value;
    }

    /**
     * 0 gives EXISTS and 1 gives DOESNOTEXIST. Every other code throws
     * UnsupportedOperationException, so callers never receive null.
     */
    public static CoreUtilityCategoryComparisonOperator fromValue(int value) {
        CoreUtilityCategoryComparisonOperator e = null;
        for (CoreUtilityCategoryComparisonOperator i : CoreUtilityCategoryComparisonOperator.values()) {
            if (value == i.mValue)  {
                e = i;
                break;
            }
        }
        if (e == null) {
            throw new UnsupportedOperationException("Value " + value + " not found in CoreUtilityCategoryComparisonOperator.values()");
        }

        return e;
    }

    public int getValue() {
        return mValue;
    }
}
