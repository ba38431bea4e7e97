package com.sytenix.internal.jni;

/**
 * The type of voice guidance being spoken during turn-by-turn navigation.
 */
public enum CoreVoiceGuidanceType {

    /**
     * The voice guidance announcement is for an upcoming maneuver.
     */
    APPROACHINGMANEUVER(0),

    /**
     * The voice guidance announcement is for the current maneuver.
     * This type should be announced when the next maneuver is at the user's location
     * and should include an explicit instruction.
     */
    ATMANEUVER(1),

    /**
     * The voice guidance is for arrival at or approaching a destination.
     */
    APPROACHINGDESTINATION(2);

    /**
     * Values 0 to 2 equal the ordinals, and a zero int maps to APPROACHINGMANEUVER.
     */
    private final int mValue;

    /**
     * Constructor for the CoreVoiceGuidanceType enum.
     * @param value the enum's integer value
     */
    CoreVoiceGuidanceType(int value) {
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
     * Returns the CoreVoiceGuidanceType enum from the integer value.
     * @param value the integer value
     * @return the CoreVoiceGuidanceType enum
     */
    public static CoreVoiceGuidanceType fromValue(final int value) {
        CoreVoiceGuidanceType e = null;
        for (CoreVoiceGuidanceType p : CoreVoiceGuidanceType.values()) {
            if (value == p.mValue) {
                e = p;
                break;
            }
        }
        if (e != null) {
            return e;
        } else {
            // Any other number throws UnsupportedOperationException, so an unrecognised
            // announcement type is never read as a maneuver.
            throw new UnsupportedOperationException("Value " + value + " not found in CoreVoiceGuidanceType.values()");
        }
    }
}
