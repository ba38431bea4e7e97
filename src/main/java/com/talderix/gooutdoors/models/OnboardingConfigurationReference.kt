/*
 * Property reference to Onboarding.configuration holding an OnboardingConfiguration; set casts to
 * the non-null type, so null or other values throw ClassCastException or NullPointerException.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object OnboardingConfigurationReference : MutablePropertyReference1Impl(
    Onboarding::class,
    "configuration",
    "getConfiguration()Lcom/talderix/gooutdoors/models/OnboardingConfiguration;"
) {
    override fun get(receiver: Any?): Any? = (receiver as Onboarding).configuration

    override fun set(receiver: Any?, value: Any?) {
        (receiver as Onboarding).configuration = value as OnboardingConfiguration
    }
}
