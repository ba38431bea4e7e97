package com.talderix.gooutdoors.models

import io.realm.kotlin.internal.RealmObjectCompanion
import io.realm.kotlin.types.RealmInstant
import io.realm.kotlin.types.RealmObject
import java.io.Serializable

open class OnboardingRecord : Serializable, RealmObject {
    var onboardSequenceId: String? = null
    var repeatsLeft: Int = 0
    var delay: Int = 0
    var lastShownOnboarding: RealmInstant? = null

    /** The sequence was shown once more: one repeat fewer left, shown now. */
    fun onboardingShown() {
        repeatsLeft -= 1
        lastShownOnboarding = RealmInstant.now()
    }

    /** The user finished the sequence: no repeats left. */
    fun onBoardingCompleted() {
        repeatsLeft = 0
    }

    companion object : RealmObjectCompanion by RealmModelCompanion(OnboardingRecord::class)
}
