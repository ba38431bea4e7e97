package com.sytenix.internal.jni;

/**
 * <p>Whether services that are only available online are included.</p>
 */

public enum CoreOnlineOnlyServicesOption {
    
    /**
     * <p>Online only services are excluded.</p>
     */
    EXCLUDE(0x0),

    /**
     * <p>Online only services are included.</p>
     */
    INCLUDE(0x1),

    /**
     * <p>Uses the settings authored in the map.</p>
     */
    USEAUTHOREDSETTINGS(0x2);

    /**
     * EXCLUDE is 0, INCLUDE is 1 and USEAUTHOREDSETTINGS is 2, so a zero code excludes online-only
     * services.
     */
    private final int mValue;

    CoreOnlineOnlyServicesOption(int mValue){ this.mValue = mValue;}

    public static CoreOnlineOnlyServicesOption fromValue(int value) {
        CoreOnlineOnlyServicesOption match = null;
        for (CoreOnlineOnlyServicesOption enumValue: CoreOnlineOnlyServicesOption.values()) {
            if (value == enumValue.getValue()) {
                match = enumValue;
                break;
            }
        }
        // Other codes throw rather than falling back to the authored settings.
        if (match == null)
            throw new UnsupportedOperationException("Value " + value + " not found in CoreOnlineOnlyServicesOption.values()");
        return match;
    }

    public int getValue() {
        return mValue;
    }

}
