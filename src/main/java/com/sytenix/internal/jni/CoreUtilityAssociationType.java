/*
 * Associates six association-type constants with the codes 1 through 6 and converts between code
 * and constant in both directions through fromValue and getValue.
 */
package com.sytenix.internal.jni;


/**
 * Defines the type of association.
 */
public enum CoreUtilityAssociationType
{
    /**
     * Connectivity.
     */
    CONNECTIVITY(1),
    /**
     * Containment.
     */
    CONTAINMENT(2),
    /**
     * Attachment.
     */
    ATTACHMENT(3),
    /**
     * Junction-edge object connectivity from side.
     */
    JUNCTIONEDGEOBJECTCONNECTIVITYFROMSIDE(4),
    /**
     * Junction-edge object connectivity midspan.
     */
    JUNCTIONEDGEOBJECTCONNECTIVITYMIDSPAN(5),
    /**
     * Junction-edge object connectivity to side.
     */
    JUNCTIONEDGEOBJECTCONNECTIVITYTOSIDE(6);

    private final int mValue;

    CoreUtilityAssociationType(int value)
    {
        this.mValue = value;
    }

    /**
     * Scans values() in declaration order and stops at the first constant whose code matches, so 4
     * yields JUNCTIONEDGEOBJECTCONNECTIVITYFROMSIDE.
     */
    public static CoreUtilityAssociationType fromValue(int value) {
        CoreUtilityAssociationType e = null;
        for (CoreUtilityAssociationType i : CoreUtilityAssociationType.values()) {
            if (value == i.mValue)  {
                e = i;
                break;
            }
        }
        // Numbering starts at 1 here, so a code of 0 ends up in this branch and throws
        // UnsupportedOperationException.
        if (e == null) {
            throw new UnsupportedOperationException("Value " + value + " not found in CoreUtilityAssociationType.values()");
        }

        return e;
    }

    public int getValue() {
        return mValue;
    }
}
