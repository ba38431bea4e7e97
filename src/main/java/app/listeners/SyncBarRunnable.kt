/*
 * Runs a delayed step on a SyncBarView. Type 0 shows the bar, type 1 clears its label and removes
 * it from layout, and any other type turns the label to the success color and slides the bar in.
 * Each branch calls doOnDelay.
 */
package app.listeners

import android.view.View
import app.config.LazyInitializer
import com.talderix.gooutdoors.views.SyncBarView

class SyncBarRunnable(
    private val view: SyncBarView,
    private val doOnDelay: () -> Unit,
    private val type: Int
) : Runnable {

    /**
     * This constructor fixes type at 2, which selects the slide-in branch.
     */
    constructor(doOnDelay: () -> Unit, view: SyncBarView) : this(
        view = view,
        doOnDelay = doOnDelay,
        type = 2
    )

    override fun run() {
        when (type) {
            0 -> {
                view.visibility = View.VISIBLE
                doOnDelay()
                view.invalidate()
                view.requestLayout()
            }
            1 -> {
                view.binding.label.text = ""
                view.visibility = View.GONE
                doOnDelay()
                view.invalidate()
                view.requestLayout()
            }
            else -> {
                doOnDelay()
                view.binding.label.setTextColor(view.resources.getColor(app.R.color.successColor, null))
                view.slideIn(LazyInitializer(5))
            }
        }
    }
}
