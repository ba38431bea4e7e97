package com.sytenix.internal.jni;


/**
 * Use this enumeration to identify the current status of the task in order to decide what actions to take.
 */
public enum CoreTaskStatus
{
    /**
     * Task status is unknown.
     */
    UNKNOWN(-1),
    /**
     * Task is completed.
     */
    COMPLETED(0),
    /**
     * Task is canceled.
     */
    CANCELED(1),
    /**
     * Task is not complete.
     */
    NOTCOMPLETE(2);

    /**
     * Integer code for each constant. Codes must stay unique, because fromValue returns the first
     * constant whose code matches.
     */
    private final int mValue;

    CoreTaskStatus(int value)
    {
        this.mValue = value;
    }

    public static CoreTaskStatus fromValue(int value) {
        CoreTaskStatus e = null;
        for (CoreTaskStatus i : CoreTaskStatus.values()) {
            if (value == i.mValue)  {
                e = i;
                break;
            }
        }
        // Only -1 maps to UNKNOWN. Any other unlisted code, such as 3, throws here instead of
        // falling back to UNKNOWN.
        if (e == null) {
            throw new UnsupportedOperationException("Value " + value + " not found in CoreTaskStatus.values()");
        }

        return e;
    }

    public int getValue() {
        return mValue;
    }
}
