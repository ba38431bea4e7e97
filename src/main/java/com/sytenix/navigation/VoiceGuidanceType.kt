package com.sytenix.navigation

import com.sytenix.internal.jni.CoreVoiceGuidanceType

/**
 * Type of voice guidance to apply during navigation.
 */
public sealed class VoiceGuidanceType(internal val coreVoiceGuidanceType: CoreVoiceGuidanceType) {

    /** The guidance for when the current location is approaching the maneuver. */
    public object ApproachingManeuver : VoiceGuidanceType(CoreVoiceGuidanceType.APPROACHINGMANEUVER)

    /** The guidance for when the current location is at the maneuver. */
    public object AtManeuver : VoiceGuidanceType(CoreVoiceGuidanceType.ATMANEUVER)

    /** The guidance for when the current location is approaching the destination. */
    public object ApproachingDestination : VoiceGuidanceType(CoreVoiceGuidanceType.APPROACHINGDESTINATION)

    /**
     * Maps each core constant to its singleton object, so instances can be compared by identity.
     */
    internal object Factory {
        fun convertToPublic(coreVoiceGuidanceType: CoreVoiceGuidanceType): VoiceGuidanceType {
            // This when has no else branch. A new core constant will not compile until it is
            // mapped here.
            return when (coreVoiceGuidanceType) {
                CoreVoiceGuidanceType.APPROACHINGMANEUVER -> ApproachingManeuver
                CoreVoiceGuidanceType.ATMANEUVER -> AtManeuver
                CoreVoiceGuidanceType.APPROACHINGDESTINATION -> ApproachingDestination
            }
        }
    }
}
