/*
 * Exposes OnboardingCallToAction.bgColor as a mutable property reference; get and set cast the
 * receiver to OnboardingCallToAction.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

@Suppress("UNCHECKED_CAST")
object OnboardingCallToActionBgColorAccessor : MutablePropertyReference1Impl(
    OnboardingCallToAction::class.java,
    "bgColor",
    "getBgColor()Ljava/lang/String;",
    0
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as OnboardingCallToAction).`bgColor`
    }

    /**
     * A null or non-String value fails the cast and throws.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as OnboardingCallToAction).`bgColor` = value as String
    }
}
