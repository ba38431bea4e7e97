/*
 * Kotlin property reference for OnboardingRecord.lastShownOnboarding that reads and writes the
 * property through casts.
 */
package com.talderix.gooutdoors.models

import io.realm.kotlin.types.RealmInstant
import kotlin.jvm.internal.MutablePropertyReference1Impl

object OnboardingRecordLastShownOnboardingReference : MutablePropertyReference1Impl(OnboardingRecord::class, "lastShownOnboarding",
    "getLastShownOnboarding()Lio/realm/kotlin/types/RealmInstant;") {
    override fun get(receiver: Any?): Any? =
        (receiver as OnboardingRecord).lastShownOnboarding

    /**
     * A receiver that is not an OnboardingRecord, or a value that is neither null nor a
     * RealmInstant, throws ClassCastException.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as OnboardingRecord).lastShownOnboarding = value as RealmInstant?
    }
}
