package app.home

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** Holds the onboarding sequence that MainActivity is showing. */
class OnboardingViewModel : ViewModel() {
    val currentSequence = MutableLiveData<String?>()

    /** Posted: the onboarding screen sets it from a background coroutine. */
    fun setCurrentSequence(sequenceId: String?) {
        currentSequence.postValue(sequenceId)
    }
}
