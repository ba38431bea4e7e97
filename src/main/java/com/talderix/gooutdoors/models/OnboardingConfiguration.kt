/*
 * Holds three optional onboarding sequences read from JSON and decides which one should show at
 * launch. Each sequence is wrapped in a NavigableItem that runs the base check against
 * DataManager. The three checks are chained: launch-update defers to first-launch, and
 * every-launch defers to launch-update.
 */
package com.talderix.gooutdoors.models

import io.realm.kotlin.internal.RealmObjectCompanion
import com.talderix.gooutdoors.services.DataManager
import onboarding.NavigableItem
import com.google.gson.annotations.SerializedName
import io.realm.kotlin.types.EmbeddedRealmObject
import io.realm.kotlin.types.annotations.Ignore

class OnboardingConfiguration() : RealmModelBase(), EmbeddedRealmObject {
    @SerializedName("OnFirstLaunch") var onFirstLaunch: OnboardSequence? = null
    @SerializedName("OnLaunchUpdate") var onLaunchUpdate: OnboardSequence? = null
    @SerializedName("OnEveryLaunch") var onEveryLaunch: OnboardSequence? = null

    @Ignore
    val onFirstLaunchOnboardable: NavigableItem = FirstLaunchOnboardingSequence(this)
    @Ignore
    val onLaunchUpdateOnboardable:NavigableItem = UpdateOnboardingSequence(this)
    @Ignore
    val onEveryLaunchOnboardable:NavigableItem = EachLaunchOnboardingSequence(this)

    suspend fun shouldShowOnFirstLaunch(dataManager: DataManager):Boolean {
        val baseShow = onFirstLaunchOnboardable.shouldOnboardShow(dataManager)
        if (!baseShow) return false

        // Once the login prompt has been recorded, first-launch onboarding is skipped even if the
        // base check passes.
        if (dataManager.getLoginPrompted()) return false
        return true
    }

    // Suppressed while the first-launch sequence is due.
    suspend fun shouldShowOnLaunchUpdate(dataManager: DataManager):Boolean {
        val baseShow = onLaunchUpdateOnboardable.shouldOnboardShow(dataManager)
        if (!baseShow) return false

        if (shouldShowOnFirstLaunch(dataManager)) return false
        return true
    }

    // Suppressed while the launch-update sequence is due.
    suspend fun shouldShowOnEveryLaunch(dataManager: DataManager):Boolean {
        val baseShow = onEveryLaunchOnboardable.shouldOnboardShow(dataManager)
        if (!baseShow) return false

        // A due first-launch sequence makes launch-update false here, so first-launch alone does
        // not block this one.
        if (shouldShowOnLaunchUpdate(dataManager)) return false

        return true
    }

    companion object : RealmObjectCompanion by RealmModelCompanion(OnboardingConfiguration::class)
}
