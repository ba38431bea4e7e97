/*
 * Passes OnboardingRecord's class to the owning debug fragment's navigationHelper.deleteAll when
 * invoked.
 */
package app.home

import com.talderix.gooutdoors.models.OnboardingRecord

class ClearOnboardingSuspendLambda(
    private val owner: DebugSettingsFragment
) {
    suspend fun invoke(){
        owner.navigationHelper.deleteAll(OnboardingRecord::class)
    }
}
