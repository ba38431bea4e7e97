/*
 * Runs work just before a frame draws, with mode choosing the job and target holding the object
 * acted on. Mode 0 has a coordinator layout process child view changes. Mode 1 hands a Glide
 * view's size to the pending callbacks once that size is usable. Other modes hold drawing until
 * the main activity is ready, then remove themselves. A false return from onPreDraw cancels the
 * frame, so only that last mode can block drawing.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package viewing

import android.util.Log
import android.view.KeyEvent
import android.view.ViewTreeObserver
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.bumptech.glide.request.target.SizeReadyCallback
import com.bumptech.glide.request.target.ViewTarget
import com.talderix.gooutdoors.MainActivity
import java.lang.ref.WeakReference

/**
 * Pre-draw listener whose behaviour is selected by [mode]: 0 refreshes a [CoordinatorLayout],
 * 1 reports a view's size to the waiting callbacks, otherwise holds drawing until [MainActivity] is ready.
 */
class PreDrawListener : ViewTreeObserver.OnPreDrawListener {

    private val mode: Int
    private val target: Any

    /**
     * onPreDraw casts target to CoordinatorLayout in mode 0 and to MainActivity in modes other
     * than 1, so the object passed must fit the mode.
     */
    constructor(callback: KeyEvent.Callback, mode: Int) {
        this.mode = mode
        this.target = callback
    }

    /**
     * The size determiner is held weakly so this listener does not keep it reachable.
     */
    constructor(d2: ViewTarget.SizeDeterminer) {
        this.mode = 1
        this.target = WeakReference(d2)
    }

    override fun onPreDraw(): Boolean {
        when (this.mode) {
            0 -> {
                (this.target as CoordinatorLayout).onChildViewsChanged(0)
                return true
            }
            1 -> {
                if (Log.isLoggable("ViewTarget", Log.VERBOSE)) {
                    Log.v("ViewTarget", "OnGlobalLayoutListener called attachStateListener=$this")
                }
                // If the size determiner has been collected, nothing is reported and the frame still draws.
                val sizeDeterminer =
                    (this.target as WeakReference<ViewTarget.SizeDeterminer>).get()
                if (sizeDeterminer != null) {
                    val cbs = sizeDeterminer.cbs
                    if (!cbs.isEmpty()) {
                        val view = sizeDeterminer.view
                        // Horizontal padding and the layout width, or 0 without LayoutParams, feed
                        // the width computation; the height computation repeats this with vertical
                        // padding.
                        val i = view.paddingLeft + view.paddingRight
                        val layoutParams = view.layoutParams
                        val layoutWidth = layoutParams?.width ?: 0
                        val width = sizeDeterminer.getTargetDimen(view.width, layoutWidth, i)
                        val i2 = view.paddingTop + view.paddingBottom
                        val layoutParams2 = view.layoutParams
                        val height = sizeDeterminer.getTargetDimen(view.height, layoutParams2?.height ?: 0, i2)
                        // Both sizes must be positive or Integer.MIN_VALUE; otherwise, for example
                        // with width 280 and height 0, nothing is reported and the check repeats
                        // on the next pre-draw.
                        if ((width > 0 || width == Integer.MIN_VALUE) && (height > 0 || height == Integer.MIN_VALUE)) {
                            // Iterates over a copy so a callback that changes cbs does not disturb
                            // this loop.
                            val it = ArrayList(cbs).iterator()
                            while (it.hasNext()) {
                                val cb = it.next() as SizeReadyCallback
                                cb.onSizeReady(width, height)
                            }
                            val viewTreeObserver = view.viewTreeObserver
                            // Removing a listener from an observer that is no longer alive would
                            // throw.
                            if (viewTreeObserver.isAlive) {
                                viewTreeObserver.removeOnPreDrawListener(
                                    sizeDeterminer.layoutListener
                                )
                            }
                            sizeDeterminer.layoutListener = null
                            // Clearing the callbacks means each one is notified only once.
                            sizeDeterminer.cbs.clear()
                        }
                    }
                }
                return true
            }
            else -> {
                val mainActivity: MainActivity = this.target as MainActivity
                return if (mainActivity.isReady) {
                    mainActivity.frameLayout.viewTreeObserver.removeOnPreDrawListener(
                        this
                    )
                    true
                } else false
            }
        }
    }
}
