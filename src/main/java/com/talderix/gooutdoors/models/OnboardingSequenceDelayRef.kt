/*
 * Gives generic get and set access to OnboardingSequence.delay by casting the receiver to
 * OnboardingSequence, so a wrong receiver type throws.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

/** Property reference to [OnboardingSequence.delay]. */
object OnboardingSequenceDelayRef : MutablePropertyReference1Impl(
    OnboardingSequence::class.java, "delay", "getDelay()I", 0
) {
    override operator fun get(receiver: Any?): Any? {
        return (receiver as OnboardingSequence).delay
    }

    /**
     * Accepts any Number and keeps only its integer part, so 2.5 stores 2; null fails the cast.
     */
    override operator fun set(receiver: Any?, value: Any?) {
        (receiver as OnboardingSequence).delay = (value as Number).toInt()
    }
}
