/*
 * Gives OnboardingCallToAction.redirectPage as a mutable property reference that reads and writes
 * the field through direct casts.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

object OnboardingCallToActionRedirectPageProperty : MutablePropertyReference1Impl(OnboardingCallToAction::class, "redirectPage", "getRedirectPage()Ljava/lang/String;") {
    @Suppress("UNCHECKED_CAST")
    override fun get(receiver: Any?): String {
        return (receiver as OnboardingCallToAction).redirectPage
    }

    /**
     * Both get and set treat the property as a non-null String, so a null value fails the cast.
     */
    @Suppress("UNCHECKED_CAST")
    override fun set(receiver: Any?, value: Any?) {
        (receiver as OnboardingCallToAction).redirectPage = value as kotlin.String
    }
}
