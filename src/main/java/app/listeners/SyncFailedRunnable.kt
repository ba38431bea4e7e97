/*
 * Marks a failed sync on a SyncBarView with a red "Syncing: <title> Failed" label and slides the
 * bar out when showError is set. 4000 ms later it posts a SyncBarRunnable that runs doOnDelay,
 * sets the success color and slides the bar back in.
 */
package app.listeners

import app.config.LazyInitializer
import com.talderix.gooutdoors.views.SyncBarView

class SyncFailedRunnable(
    private val view: SyncBarView,
    private val title: String,
    private val showError: Boolean,
    private val doOnDelay: () -> Unit
) : Runnable {

    companion object {
        private const val delayMillis = 4000L
    }

    override fun run() {
        view.binding.label.text = "Syncing: $title Failed"
        val errorColor = view.resources.getColor(android.R.color.holo_red_dark, null)
        view.binding.label.setTextColor(errorColor)

        if (showError) {
            view.slideOut(LazyInitializer(6))
        }

        if (delayMillis > 0) {
            view.postDelayed(SyncBarRunnable(doOnDelay, view), delayMillis)
        }
    }
}
