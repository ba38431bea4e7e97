/*
 * Tracks how one onboarding sequence has been shown, as a top-level Realm object tied to
 * onboardSequenceId. Enum values are kept as name strings and decoded by name on each read, so a
 * null or unknown name reads as null. onboardingShown and onBoardingCompleted update the repeat
 * counter and the dates.
 */
package com.talderix.gooutdoors.models

import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.internal.RealmObjectCompanion
import io.realm.kotlin.types.RealmInstant
import io.realm.kotlin.types.RealmList
import io.realm.kotlin.types.RealmObject
import java.io.Serializable

open class OnboardingRecord() : Serializable, RealmModelBase(), RealmObject {
    /**
     * Sets the sequence id; the no-argument primary constructor is what Realm uses.
     */
    constructor(sequenceId: String?) : this() {
        onboardSequenceId = sequenceId
    }

    var onboardSequenceId: String? = null
    var repeatsLeft: Int = 0
    var delay: Int = 0
    var lastShownOnboarding: RealmInstant? = null

    /** Names of the LaunchTrigger and OnboardingStatus values below, as Realm stores them. */
    var launchTrigger: String? = null
    var statusName: String? = null
    var currentStageName: String? = null
    /**
     * Non-null, with an empty string as its default.
     */
    var lastStage: String = ""
    var completedDate: String? = null
    var dateSeen: RealmInstant? = null
    var shownPagesIds: RealmList<String> = realmListOf()

    /**
     * Setting null clears launchTrigger.
     */
    var type: LaunchTrigger?
        get() = LaunchTrigger.entries.firstOrNull { it.name == launchTrigger }
        set(value) { launchTrigger = value?.name }

    val status: OnboardingStatus?
        get() = OnboardingStatus.entries.firstOrNull { it.name == statusName }

    val currentStage: OnboardingStatus?
        get() = OnboardingStatus.entries.firstOrNull { it.name == currentStageName }

    /**
     * Returns a copy of the live Realm list as a plain List.
     */
    fun getShownPagesIds(): List<String> = shownPagesIds.toList()

    /** The sequence was shown once more: one repeat fewer left, shown now. */
    fun onboardingShown() {
        // Not clamped, so calling this when repeatsLeft is already 0 makes it -1.
        repeatsLeft -= 1
        lastShownOnboarding = RealmInstant.now()
    }

    /** The user finished the sequence: no repeats left. */
    fun onBoardingCompleted() {
        repeatsLeft = 0
        // Stored as the RealmInstant's toString text, unlike the RealmInstant date fields above.
        completedDate = RealmInstant.now().toString()
    }

    companion object : RealmObjectCompanion by RealmModelCompanion(OnboardingRecord::class)
}
