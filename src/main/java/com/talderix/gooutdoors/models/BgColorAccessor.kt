/*
 * Mutable property reference to OnboardingPage.bgColor, read and written by casting the untyped
 * receiver and value.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

object BgColorAccessor: MutablePropertyReference1Impl(OnboardingPage::class, "bgColor", "getBgColor()Ljava/lang/String;") {
    override fun get(receiver: Any?): Any? = (receiver as OnboardingPage).bgColor

    /**
     * A null or non-String value fails the cast.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as OnboardingPage).bgColor = value as String
    }
}
