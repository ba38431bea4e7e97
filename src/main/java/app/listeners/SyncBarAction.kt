/*
 * Switches a SyncBarView between a syncing state (type 0: progress bar shown, icon hidden, label
 * blank) and an offline state (any other type: icon and offline message shown, progress bar
 * hidden), then runs postable in both cases.
 */
package app.listeners

import android.view.View
import com.talderix.gooutdoors.views.SyncBarView

class SyncBarAction(
    private val view: SyncBarView,
    private val postable: () -> Unit,
    private val type: Int
) : () -> Unit {

    override fun invoke() {
        when (type) {
            0 -> {
                view.binding.icon.visibility = View.GONE
                view.binding.label.text = ""
                view.binding.progressBar.visibility = View.VISIBLE
                postable()
            }
            else -> {
                view.binding.icon.visibility = View.VISIBLE
                view.binding.label.text = "Offline Mode: No Internet Connection Available..."
                view.binding.progressBar.visibility = View.INVISIBLE
                postable()
            }
        }
    }
}
