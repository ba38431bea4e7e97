/*
 * Marks the fragment's current onboarding record completed and logs a completion event tagged with
 * its sequence id, then reloads the record by the given id.
 */
package app.home

import android.util.Pair
import com.talderix.gooutdoors.models.OnboardingSequence
import com.talderix.gooutdoors.utilities.AppUtils

internal suspend fun completeOnboardingCoroutine(viewModel: OnboardingFragment, updatedRecord: OnboardingSequence): Unit? {
    viewModel.onboardingRecord?.let { onboardingRecord ->
        viewModel.dataManager.updateOnBoardingRecordCompleted(onboardingRecord)
    }
    AppUtils.logAnalyticsEvent("user_completed_onboarding", Pair("sequence", viewModel.sequenceId))

    // Unit means the reloaded record was stored; null means the lookup found nothing and the old
    // record stays.
    viewModel.dataManager.getOnBoardingRecordById(updatedRecord.id)?.let {
        viewModel.onboardingRecord = it
        return Unit
    }?: return null
}// end completeOnboardingCoroutine
