/*
 * Drives an over-scroll animation by reposting itself each animation frame, moving the pager's
 * over-scroll distance from fromPosition toward toPosition along the interpolator's curve.
 */
package overscroll

import android.view.animation.Interpolator
import androidx.core.view.ViewCompat
import com.talderix.introscreensample.widgets.OverScrollViewPager

/**
 * Animates the over-scroll of [pager] from one distance to another, one step per animation
 * frame, over [DURATION] ms.
 */
class SmoothScrollRunnable(
    private val pager: OverScrollViewPager,
    private val fromPosition: Int,
    private val toPosition: Int,
    private val interpolator: Interpolator
) : Runnable {

    private var startTime = -1L
    private var currentPosition = -1

    override fun run() {
        // The first frame only records the start time.
        if (startTime == -1L) {
            startTime = System.currentTimeMillis()
        } else {
            // Elapsed time is scaled to 0..1000 over DURATION: from 200 to 0 at 150 ms with a
            // linear interpolator, delta is 100 and the distance 100.
            var normalizedTime = 1000 * (System.currentTimeMillis() - startTime) / DURATION
            normalizedTime = Math.max(Math.min(normalizedTime, 1000), 0)
            val delta = Math.round((fromPosition - toPosition) * interpolator.getInterpolation(normalizedTime / 1000f))
            currentPosition = fromPosition - delta
            pager.applyOverScroll(currentPosition.toFloat())
        }
        if (toPosition != currentPosition) {
            ViewCompat.postOnAnimation(pager, this)
        }
    }

    companion object {
        const val DURATION = 300L
    }
}
