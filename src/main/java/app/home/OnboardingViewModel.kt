package app.home

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** Holds the onboarding sequence that MainActivity is showing. */
class OnboardingViewModel : ViewModel() {
    val currentSequence = MutableLiveData<String?>()

    fun setCurrentSequence(sequenceId: String?) {
        currentSequence.value = sequenceId
    }
}
