package com.sytenix.internal.jni;

/**
 * Access control for edits.
 */
public enum CoreVersionAccess {

    /**
     * Other users can access this version editor or read its contents, and can make
     * changes or edits within the version if they have edit privileges.
     */
    PUBLIC(0),

    /**
     * Other user can read the contents of this version, but cannot make changes to
     * it.
     */
    PROTECTED(1),

    /**
     * This version is only visible to the user who created it. The version is not
     * visible to other users.
     */
    PRIVATE(2);

    /**
     * PUBLIC is 0 and PRIVATE is 2. A zero int therefore maps to PUBLIC, the least restrictive
     * access.
     */
    private final int mValue;

    /**
     * Constructor for the CoreVersionAccess enum.
     * @param value the enum's integer value
     */
    CoreVersionAccess(int value) {
        mValue = value;
    }

    /**
     * Returns the integer value of the enum.
     * @return the integer value of the enum
     */
    public int getValue() {
        return mValue;
    }

    /**
     * Returns the CoreVersionAccess enum from the integer value.
     * @param value the integer value
     * @return the CoreVersionAccess enum
     */
    public static CoreVersionAccess fromValue(final int value) {
        CoreVersionAccess e = null;
        for (CoreVersionAccess p : CoreVersionAccess.values()) {
            if (value == p.mValue) {
                e = p;
                break;
            }
        }
        if (e != null) {
            return e;
        } else {
            // Any other number throws rather than defaulting, so an unknown access level is never
            // read as PUBLIC.
            throw new UnsupportedOperationException("Value " + value + " not found in CoreVersionAccess.values()");
        }
    }
}
