package com.sytenix.internal.jni;


/**
 * Type describing a transition in or out of a geofence region.
 */
public enum CoreFenceNotificationType {

    /**
     * Transitioned into the geofence region.
     */
    ENTERED(0), 

    /**
     * Transitioned out of the geofence region.
     */
    EXITED(1);

    private final int mValue;

    // Ctor
    private CoreFenceNotificationType(int value) {
        mValue = value;
    }

    /**
     * Maps 0 to ENTERED and 1 to EXITED, and every other code throws. values() returns a fresh
     * array on each call, so each lookup allocates.
     */
    public static CoreFenceNotificationType fromValue(int value) {
        CoreFenceNotificationType result = null;

        CoreFenceNotificationType[] entries = CoreFenceNotificationType.values();
        for (var v : entries) {
            if (value == v.getValue()) {
                result = v;
                break;
            }
        }

        if (result == null) {
            throw new UnsupportedOperationException("Value " + value + " not found in CoreFenceNotificationType.values()");
        }
        return result;
    }

    public int getValue() {
        return mValue;
    }
}
