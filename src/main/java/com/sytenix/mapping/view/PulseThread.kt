package com.sytenix.mapping.view

import com.sytenix.internal.jni.CorePulseThread

/**
 * Indicates which thread drives the pulses of a [GeoView].
 */
public sealed class PulseThread private constructor(
    @get:Throws()
    internal val corePulseThread: CorePulseThread
) {
    /**
     * Indicates the thread is defined by the user and not by the [GeoView].
     */
    public object UserDefined : PulseThread(corePulseThread = CorePulseThread.USERDEFINED)

    /**
     * Uses the [GeoView] to determine the thread.
     */
    public object UseGeoView : PulseThread(corePulseThread = CorePulseThread.USEGEOVIEW)

    public object Factory {
        /**
         * The when has no else branch, so every core constant must be mapped here. It returns the
         * shared singleton objects, so results compare by identity.
         */
        @Throws()
        public fun convertToPublic(corePulseThread: CorePulseThread): PulseThread = when (corePulseThread) {
            CorePulseThread.USERDEFINED -> UserDefined
            CorePulseThread.USEGEOVIEW -> UseGeoView
        }
    }
}
