/*
 * Wraps a full-size OverScrollView and lets a leftward drag on its last page pull the whole layout
 * past the end. onInterceptTouchEvent takes over the gesture once it passes the touch slop on the
 * last page. onTouchEvent then turns the drag into a scroll and a progress value handed to the
 * last page. On release it posts a SmoothScrollRunnable toward -width or 0, depending on whether
 * progress passed one half. The controller must be set before a full pull-out, which calls
 * onLastPageReached on the controller's fragment.
 */
package com.talderix.introscreensample.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.view.animation.AccelerateInterpolator
import android.widget.RelativeLayout
import com.talderix.introscreensample.R
import app.intro2.IntroFragment
import introadapter.OnboardingPagerAdapter
import introcallback.OverScrollController
import overscroll.OverScrollView
import overscroll.SmoothScrollRunnable

open class OverScrollViewPager(context: Context, attrs: AttributeSet?) :
    RelativeLayout(
        context,
        attrs, 0
    ) {
    lateinit var overScrollView: OverScrollView
    private var touchStartX = 0f
    /**
     * Fraction of the width scrolled by the latest over-scroll; read on ACTION_UP to choose the
     * settle target.
     */
    private var scrollProgress = 0f
    private val touchSlop: Int = ViewConfiguration.get(getContext()).scaledTouchSlop
    lateinit var controller: OverScrollController;


    init {
        overScrollView = OverScrollView(getContext())
        overScrollView.overScrollDistance = 0f
        overScrollView.overScrollEnabled = true
        overScrollView.setId(R.id.intro_over_scroll)

        // -1 is MATCH_PARENT, so the pager fills this layout.
        addView(overScrollView, RelativeLayout.LayoutParams(-1, -1))
    }

    /**
     * over scroll 処理
     *
     * @param distance over scrollの距離
     */
    fun applyOverScroll(distance: Float) {
        // Only leftward drags, with a distance of zero or below, scroll; rightward ones are
        // ignored. Example: width 1080 and distance -540 give scrollX 540 and scrollProgress 0.5.
        if (distance <= 0) {
            //-distanceでイントロ画面の数に依存しないoverscroll処理
            scrollTo((-distance).toInt(), 0)

            //over scrollのスクロール距離から割合を計算
            scrollProgress = 100f * scrollX / width / 100f

            //各スクロールページにprogress値を送る
            overScrollView.updatePage(
                (overScrollView.adapter as OnboardingPagerAdapter).items.size - 1,
                scrollProgress, 0
            )

            if (scrollProgress == 1f) {
                (controller.fragment as IntroFragment).onLastPageReached()
            }
        }
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        val action = event.action
        if (action == MotionEvent.ACTION_DOWN) {
            touchStartX = event.x
        }

        if (action == MotionEvent.ACTION_MOVE) {
            val dx: Float = event.x - touchStartX
            if (Math.abs(dx) > touchSlop) {
                val adp = overScrollView.getAdapter()
                if (null != adp) {
                    // A dx below zero means a leftward drag, which is only taken over on the last
                    // item.
                    if (dx < 0 && overScrollView.currentItem == (adp as OnboardingPagerAdapter).items.size - 1) {
                        return true
                    }
                }
            }
        }
        // Otherwise false, so touches still reach the children; leftward drags past the slop on the
        // last page are taken here, and the start X is recorded on ACTION_DOWN.
        return false
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val action = event.action
        // Measured from the X saved on ACTION_DOWN in onInterceptTouchEvent.
        val distance = event.x - touchStartX

        if (action == MotionEvent.ACTION_MOVE) {
            applyOverScroll(distance)
        } else if (action == MotionEvent.ACTION_UP) {
            // If more than half is pulled out, the runnable targets -width; otherwise it targets
            // 0.
            if (scrollProgress > 0.5f) {
                post(
                    SmoothScrollRunnable(
                        this, distance.toInt(), -width,
                        AccelerateInterpolator()
                    )
                )
            } else {
                post(
                    SmoothScrollRunnable(
                        this, distance.toInt(), 0,
                        AccelerateInterpolator()
                    )
                )
            }
        }
        return true
    }

    companion object {
        const val DEFAULT_OFFSET: Int = 0
    }
}
