package com.sytenix.internal.jni;

/**
 * An enum specifying the valid options for whether a feature table in a joined relationship should return all rows,
 * regardless of whether or not there are related rows across the join of the two feature tables,
 * or whether only related rows from both tables in the join should be returned.
 */
public enum CoreDestinationTableRowFilter {
    /**
     * Both the origin and destination tables allow null joins,
     * so include all rows from the specified destination table in the result set.
     */
    ALL(0),

    /**
     * The origin table requires a related record in order for the join to be valid.
     */
    RELATEDONLY(1);

    /**
     * Native code for the filter: ALL is 0 and RELATEDONLY is 1. Changing either breaks values
     * passed to or from the native layer.
     */
    private final int mValue;

    private CoreDestinationTableRowFilter(int value) {
        mValue = value;
    }

    /**
     * Scans both constants. Any other int, negative ones included, ends in the exception below.
     */
    public static CoreDestinationTableRowFilter fromValue(int value) {
        for (CoreDestinationTableRowFilter enumType : CoreDestinationTableRowFilter.values()) {
            if (value == enumType.mValue) {
                return enumType;
            }
        }

        throw new UnsupportedOperationException("Value " + value + " not found in CoreDestinationTableRowFilter.values()");
    }

    /**
     * @return underlying value used to pass across jni
     */
    public int getValue() {
        return mValue;
    }
}
