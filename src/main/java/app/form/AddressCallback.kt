package app.form

import com.talderix.gooutdoors.models.GalteZo
import kotlin.jvm.internal.Ref

/**
 * All four branches do the same work; caseId only names the field.
 */
class AddressCallback(
    val state: Ref.ObjectRef<String?>,
    val owner: GalteZoAdapter,
    val question: GalteZo,
    val caseId: Int
) :
    Function1<String, Unit> {
    override fun invoke(address: String) {
        when (caseId) {
            0 -> onAddress1Changed(address)
            1 -> onAddress2Changed(address)
            2 -> onCityChanged(address)
            else -> onZipcodeChanged(address)
        }
    }

    private fun onAddress1Changed(address: String) {
        state.element = address
        // The answer is keyed by question.questionNumber, so callbacks sharing one question
        // overwrite each other and the last write wins.
        owner.galteZo.answers[question.questionNumber] = address
    }

    private fun onAddress2Changed(address: String) {
        state.element = address
        owner.galteZo.answers[question.questionNumber] = address
    }

    private fun onCityChanged(address: String) {
        state.element = address
        owner.galteZo.answers[question.questionNumber] = address
    }

    private fun onZipcodeChanged(address: String) {
        state.element = address
        owner.galteZo.answers[question.questionNumber] = address
    }
}
