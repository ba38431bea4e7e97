/*
 * Exposes OnboardingSequence.skipPopupMessage as a mutable property reference through one shared
 * INSTANCE; get and set cast the untyped receiver and value, so a wrong type throws.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

class OnboardingSequenceSkipPopupMessageProperty : MutablePropertyReference1Impl(
    OnboardingSequence::class.java,
    "skipPopupMessage",
    "getSkipPopupMessage()Ljava/lang/String;",
    0
) {

    companion object {
        @JvmField
        val INSTANCE = OnboardingSequenceSkipPopupMessageProperty()
    }

    override fun get(receiver: Any?): Any? = (receiver as OnboardingSequence).skipPopupMessage

    /**
     * A null value fails the String cast and throws before the field is written.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as OnboardingSequence).skipPopupMessage = value as String
    }
}
