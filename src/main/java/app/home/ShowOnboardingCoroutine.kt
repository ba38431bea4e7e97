/*
 * Marks the fragment's current onboarding record as shown; nothing happens when no record is set.
 */
package app.home

internal suspend fun showOnboardingCoroutine(viewModel: OnboardingFragment) {
    viewModel.onboardingRecord?.let { onboardingRecord ->
        viewModel.dataManager.updateOnBoardingRecordShown(onboardingRecord)
    }
}// end showOnboardingCoroutine
