package com.talderix.gooutdoors.models

import io.realm.kotlin.internal.RealmObjectCompanion
import io.realm.kotlin.types.RealmInstant
import io.realm.kotlin.types.RealmObject
import java.io.Serializable

open class OnboardingRecord : Serializable, RealmModelBase(), RealmObject {
    var onboardSequenceId: String? = null
    var repeatsLeft: Int = 0
    var delay: Int = 0
    var lastShownOnboarding: RealmInstant? = null

    // A showing uses up one repeat; the sequence shows again while repeats are left.
    fun onboardingShown() {
        if (repeatsLeft > 0) repeatsLeft -= 1
        lastShownOnboarding = RealmInstant.now()
    }

    // A completed sequence is not shown again.
    fun onBoardingCompleted() {
        repeatsLeft = 0
    }

    companion object : RealmObjectCompanion by RealmModelCompanion(OnboardingRecord::class)
}
