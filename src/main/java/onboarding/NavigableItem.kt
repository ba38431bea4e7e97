package onboarding

import com.talderix.gooutdoors.models.LaunchTrigger
import com.talderix.gooutdoors.models.OnboardSequence
import com.talderix.gooutdoors.services.DataManager
import support.EntryPointAccessor

/**
 * An onboarding slot of the configuration: when it is launched and which sequence it holds.
 */
interface NavigableItem {
    val type: LaunchTrigger
    val onboardSequence: OnboardSequence?

    suspend fun shouldOnboardShow(dataManager: DataManager): Boolean =
        EntryPointAccessor.shouldOnboardShow(this, dataManager)
}
