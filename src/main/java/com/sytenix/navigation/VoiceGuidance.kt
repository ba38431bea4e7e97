package com.sytenix.navigation

import com.sytenix.internal.jni.CoreVoiceGuidance
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * VoiceGuidance holds the text of a navigation guidance and its type.
 */
public class VoiceGuidance internal constructor(internal val coreVoiceGuidance: CoreVoiceGuidance) {

    /** The voice guidance text. */
    public val text: String
        get() = coreVoiceGuidance.text

    /**
     * The guidance type. It can be approaching the maneuver, at the maneuver, or approaching the destination.
     */
    public val type: VoiceGuidanceType
        get() = VoiceGuidanceType.Factory.convertToPublic(coreVoiceGuidance.type)

    /**
     * Adds no cache entry. text and type are read from the core on every access.
     */
    public object Factory : WrappingFactory<CoreVoiceGuidance, VoiceGuidance>(::VoiceGuidance)
}
