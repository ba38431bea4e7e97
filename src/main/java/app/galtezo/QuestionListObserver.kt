/*
 * Observer callback for a question bottom sheet fragment with two modes chosen by kind. Kind 0
 * refreshes the question adapter through a DiffUtil pass; any other kind reads a (position,
 * selection) pair, scrolls to that row and marks it selected.
 */
package app.galtezo

import androidx.recyclerview.widget.DiffUtil
import com.talderix.gooutdoors.utilities.ListDiffCallback

class QuestionListObserver(
    private val fragment: GalteZoBottomSheetDialogFragment,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        when (kind) {
            0 -> {
                val list = it as List<*>?
                val questions = fragment.viewModel.questionsLiveData.value ?: emptyList()
                // The new list comes from questionsLiveData, not the argument; a null value counts
                // as empty, so every old row is dispatched as removed.
                val diffResult = DiffUtil.calculateDiff(
                    ListDiffCallback(
                        fragment.viewModel.questionListener.questions,
                        questions,
                        1
                    )
                )
                // The list is swapped before dispatching, so rows rebound by the notifications
                // read the new data.
                fragment.viewModel.questionListener.questions = questions
                diffResult.dispatchUpdatesTo(fragment.viewModel.questionListener)
            }
            else -> {
                // A null value skips the whole branch, so a null written to stateCodeTableLiveData
                // does nothing if it reaches this observer.
                it?.let { notifyData ->
                    (notifyData as Pair<*, *>).apply {
                        // Anything that is not a Pair of Numbers throws ClassCastException.
                        fragment.binding?.recyclerView?.scrollToPosition((first as Number).toInt())

                        val position = (first as Number).toInt()
                        val selected = (second as Number).toInt()

                        fragment.viewModel.questionListener.apply {
                            selectedPosition = selected
                            hasPendingSelection = true
                            notifyItemChanged(position)
                        }
                        fragment.viewModel.stateCodeTableLiveData.value = null
                    }
                }

            }
        }
    }

}
