/*
 * Pairs three association-role constants with the integer codes 0, 1 and 2; fromValue resolves a
 * code to its constant and getValue gives the code back, so the two round-trip for every constant.
 */
package com.sytenix.internal.jni;


/**
 * Identifies the association role of a feature type.
 */
public enum CoreUtilityAssociationRole
{
    /**
     * No role.
     */
    NONE(0),
    /**
     * Container.
     */
    CONTAINER(1),
    /**
     * Structure.
     */
    STRUCTURE(2);

    private final int mValue;

    CoreUtilityAssociationRole(int value)
    {
        this.mValue = value;
    }

    public static CoreUtilityAssociationRole fromValue(int value) {
        CoreUtilityAssociationRole e = null;
        for (CoreUtilityAssociationRole i : CoreUtilityAssociationRole.values()) {
            if (value == i.mValue)  {
                e = i;
                break;
            }
        }
        // Reached when no constant carries the code, for example 5, so the lookup fails with an
        // exception rather than returning null.
        if (e == null) {
            throw new UnsupportedOperationException("Value " + value + " not found in CoreUtilityAssociationRole.values()");
        }

        return e;
    }

    public int getValue() {
        return mValue;
    }
}
