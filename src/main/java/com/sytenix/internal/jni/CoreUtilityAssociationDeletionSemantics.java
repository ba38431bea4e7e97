package com.sytenix.internal.jni;


/**
 * Indicates if, and how, special deletion rules are triggered when a feature in an association is deleted.
 */
public enum CoreUtilityAssociationDeletionSemantics
{
    /**
     * No deletion semantics are applied.
     */
    NONE(0),
    /**
     * Cascades the deletion to the related feature.
     */
    CASCADE(1),
    /**
     * Restricts deletion.
     */
    RESTRICTED(2);

    private final int mValue;

    CoreUtilityAssociationDeletionSemantics(int value)
    {
        this.mValue = value;
    }

    /**
     * Scans values() for the constant with this code. 0 gives NONE, and codes outside 0 to 2 throw
     * UnsupportedOperationException rather than returning null.
     */
    public static CoreUtilityAssociationDeletionSemantics fromValue(int value) {
        CoreUtilityAssociationDeletionSemantics e = null;
        for (CoreUtilityAssociationDeletionSemantics i : CoreUtilityAssociationDeletionSemantics.values()) {
            if (value == i.mValue)  {
                e = i;
                break;
            }
        }
        if (e == null) {
            throw new UnsupportedOperationException("Value " + value + " not found in CoreUtilityAssociationDeletionSemantics.values()");
        }

        return e;
    }

    /**
     * fromValue(s.getValue()) returns s for every constant.
     */
    public int getValue() {
        return mValue;
    }
}
