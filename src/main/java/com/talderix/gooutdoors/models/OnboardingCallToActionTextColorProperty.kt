/*
 * Property reference for OnboardingCallToAction.textColor, which is stored as a string.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

object OnboardingCallToActionTextColorProperty : MutablePropertyReference1Impl(
    OnboardingCallToAction::class,
    "textColor",
    "getTextColor()Ljava/lang/String;"
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as OnboardingCallToAction).textColor
    }

    /**
     * Null or non-String values fail the cast before the color changes.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as OnboardingCallToAction).textColor = value as String
    }
}
