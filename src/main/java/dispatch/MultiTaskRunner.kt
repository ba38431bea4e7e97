/*
 * Runs one UI or scheduling action picked by kind, casting target and arg to the types that kind
 * expects. Kind 6 scrolls a form to a question, 8 reloads tags and refreshes the history list, 10
 * finishes a scheduled job, and 12 pushes tracker state to constraint listeners. Any other kind
 * does nothing.
 */
package dispatch

import app.forms.FormViewModel
import app.harvest.filter.ENotchFragment
import com.talderix.gooutdoors.MainApplication
import trackers.Trackers

import android.app.job.JobParameters
import android.util.Log

import androidx.work.impl.constraints.ConstraintListener

import com.talderix.gooutdoors.models.FormQuestion
import com.talderix.gooutdoors.models.TagFilter
import com.talderix.gooutdoors.services.DataManager
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService

/**
 * Runs one of several small tasks, chosen by [kind], on [target] with [arg].
 */
class MultiTaskRunner(
    val kind: Int,
    val target: Any,
    val arg: Any
) : Runnable {

    override fun run() {
        // Each branch casts target and arg without checking, so a mismatched pair throws
        // ClassCastException.
        when (kind) {

            6 -> {
                val question = target as FormQuestion
                val formViewModel = arg as FormViewModel
                formViewModel.fragment.scrollToQuestion(question)
            }

            8 -> {
                val eNotchFragment = target as ENotchFragment
                val customerId = arg as String
                // Tags are reloaded whatever the filter mode is.
                eNotchFragment.viewModel.displayedTags.value = eNotchFragment.viewModel.loadTags()
                val logTag = "customerId spinner"
                // customerId is logged only when MainApplication is initialized and DataManager
                // allows data logging.
                if (MainApplication.isInitialized()) {
                    val dataManager = DataManager(MainApplication.appContext())
                    if (dataManager.shouldLogData())
                        Log.d(logTag, customerId)
                }
                // The adapter is swapped and the list scrolled to the top only while the History
                // filter is active.
                if (eNotchFragment.viewModel.filterMode.value == TagFilter.History) {
                    eNotchFragment.viewModel.updateFilterMode(TagFilter.History)
                    eNotchFragment.binding.itemList.adapter = eNotchFragment.viewModel.getCurrentAdapter()
                    eNotchFragment.scrollToTop()
                }
            }

            // Passing false tells the scheduler not to reschedule the job.
            10 -> (target as JobInfoSchedulerService)
                .jobFinished(arg as JobParameters?, false)

            12 -> {
                // Listeners are notified in list order, and trackers.currentState is read again
                // for each one.
                val listenersList = target as List<ConstraintListener<Any?>>
                val trackers = arg as Trackers
                for (listener in listenersList) {
                    listener.onConstraintChanged(trackers.currentState)
                }
            }
        }
    }
}
