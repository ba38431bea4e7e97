/*
 * Lets generic code read and write OnboardingSequence.repeats through one shared property
 * reference object.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

public object OnboardingSequenceRepeatsProperty :
    MutablePropertyReference1Impl(OnboardingSequence::class.java, "repeats", "getRepeats()I", 0) {

    override fun get(receiver: Any?): Any? = (receiver as OnboardingSequence).repeats

    /**
     * Any Number is accepted and narrowed with toInt.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as OnboardingSequence).repeats = (value as Number).toInt()
    }
}
