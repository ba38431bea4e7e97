/*
 * Feeds each frame of a ValueAnimator into one animated property of a CustomBallTab, picked by
 * type, and invalidates the tab so it redraws with the new value.
 */
package app.listeners

import android.animation.ValueAnimator
import com.talderix.gooutdoors.views.CustomBallTab

class BallTabAnimationListener(
    private val tab: CustomBallTab,
    private val type: Int
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        // The animator must produce Float values; any other kind fails this cast.
        val animatedValue = animation.animatedValue as Float
        when (type) {
            0 -> {
                tab.selectionProgress = animatedValue
                tab.invalidate()
            }
            1 -> {
                tab.bounceScale = animatedValue
                tab.invalidate()
            }
            else -> {
                tab.fadeAlpha = animatedValue
                tab.invalidate()
            }
        }
    }
}
