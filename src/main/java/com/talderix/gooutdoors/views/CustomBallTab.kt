package com.talderix.gooutdoors.views

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import app.listeners.BallTabAction
import app.listeners.BallTabAnimationListener
import app.listeners.TriangleInterpolator
import com.talderix.gooutdoors.R

/**
 * The home screen's tab bar: one ball per tab with the tab's icon, the selected one in the active
 * colour. Selecting a tab moves the ball from the last selected tab (selectionProgress), bounces it
 * (bounceScale) and fades it in (fadeAlpha). A tap on a tab reports its index to onTabTapped.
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
    private val iconPaintSelected by lazy { BallTabAction(this, 3).invoke() as Paint }
    private val iconPaintUnselected by lazy { BallTabAction(this, 4).invoke() as Paint }

    /** Each tab's icon (null: the tab draws its ball only). */
    var icons: List<Drawable?> = emptyList()
        set(value) {
            field = value
            iconBitmaps = value.map { it?.toBitmap(iconSize, iconSize) }
            invalidate()
        }

    /** The icons as drawn, made once when they are set rather than on every frame. */
    private var iconBitmaps: List<Bitmap?> = emptyList()
    private val iconSize get() = (radius * resources.displayMetrics.density * 1.2f).toInt().coerceAtLeast(1)

    /** Called with the index of the tab that the user tapped. */
    var onTabTapped: ((Int) -> Unit)? = null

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
        // Each tab's icon inside its ball, the selected one in the selected icon paint.
        for (i in 0 until tabCount) {
            val icon = iconBitmaps.getOrNull(i) ?: continue
            canvas.drawBitmap(icon, tabWidth * (i + 0.5f) - icon.width / 2f, cy - icon.height / 2f, if (i == selectedTabIndex) iconPaintSelected else iconPaintUnselected)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (tabCount <= 0) return super.onTouchEvent(event)
        if (event.action == MotionEvent.ACTION_UP) {
            val index = (event.x / (width / tabCount.toFloat())).toInt().coerceIn(0, tabCount - 1)
            performClick()
            onTabTapped?.invoke(index)
        }
        return true
    }

    override fun performClick(): Boolean = super.performClick()

    companion object {
        /** The ball's radius in dp. */
        const val radius = 20
        private const val ANIMATION_MILLIS = 300L
    }
}
