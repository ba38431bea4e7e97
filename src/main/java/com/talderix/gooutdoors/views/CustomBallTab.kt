package com.talderix.gooutdoors.views

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import app.listeners.BallTabAction
import app.listeners.BallTabAnimationListener
import app.listeners.TriangleInterpolator
import com.talderix.gooutdoors.R

/**
 * The home screen's tab bar: one ball per tab, the selected one in the active colour. Selecting a
 * tab moves the ball from the last selected tab (selectionProgress), bounces it (bounceScale) and
 * fades it in (fadeAlpha).
 */
class CustomBallTab(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    var activeColor: Int = ContextCompat.getColor(context, R.color.gooutdoors)
    var inactiveColor: Int = Color.LTGRAY
    var selectedIconColor: Int = Color.WHITE
    var unselectedIconColor: Int = Color.DKGRAY

    var tabCount: Int = 0
        set(value) { field = value; invalidate() }
    @set:JvmName("selectedTabIndexValue")
    var selectedTabIndex: Int = 0
        private set
    var lastSelectedIndex: Int = 0

    var selectionProgress: Float = 1f
    var bounceScale: Float = 0f
    var fadeAlpha: Float = 1f

    private val backgroundPaintActive by lazy { BallTabAction(this, 1).invoke() as Paint }
    private val backgroundPaintInactive by lazy { BallTabAction(this, 2).invoke() as Paint }

    private val animators = listOf(
        ValueAnimator.ofFloat(0f, 1f).apply { addUpdateListener(BallTabAnimationListener(this@CustomBallTab, 0)) },
        ValueAnimator.ofFloat(0f, 1f).apply {
            interpolator = TriangleInterpolator()
            addUpdateListener(BallTabAnimationListener(this@CustomBallTab, 1))
        },
        ValueAnimator.ofFloat(0f, 1f).apply { addUpdateListener(BallTabAnimationListener(this@CustomBallTab, 2)) },
    ).onEach { it.duration = ANIMATION_MILLIS }

    /** Stops the running animations and shows the selected tab at rest. */
    fun resetTabs() {
        animators.forEach { it.cancel() }
        selectionProgress = 1f
        bounceScale = 0f
        fadeAlpha = 1f
        invalidate()
    }

    /** Selects the tab at index and animates the ball over from the last selected tab. */
    fun setSelectedTabIndex(index: Int) {
        selectedTabIndex = index
        animators.forEach { it.start() }
    }

    /** Runs action once the view has been laid out (at once when it already has). */
    fun runAfterLayout(action: () -> Any) {
        if (isLaidOut) action() else post { action() }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (tabCount <= 0) return
        val tabWidth = width / tabCount.toFloat()
        val cy = height / 2f
        val r = radius * resources.displayMetrics.density
        for (i in 0 until tabCount) {
            canvas.drawCircle(tabWidth * (i + 0.5f), cy, r, backgroundPaintInactive)
        }
        val x = tabWidth * (lastSelectedIndex + (selectedTabIndex - lastSelectedIndex) * selectionProgress + 0.5f)
        backgroundPaintActive.alpha = (255 * fadeAlpha).toInt()
        canvas.drawCircle(x, cy, r * (1f + 0.2f * bounceScale), backgroundPaintActive)
    }

    companion object {
        /** The ball's radius in dp. */
        const val radius = 20
        private const val ANIMATION_MILLIS = 300L
    }
}
