/*
 * Draws the dots centered across the view's width, and each setter invalidates so a change
 * redraws; IntroFragment sets pageCount and selectedPage as slides change.
 */
package app.intro2

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/** The intro's row of page dots: one per page, the selected one drawn full and the rest faded. */
class PageIndicatorView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    var pageCount = 0
        set(value) { field = value; invalidate() }

    var selectedPage = 0
        set(value) { field = value; invalidate() }

    var pageIndicatorColor = 0xFFFFFFFF.toInt()
        set(value) { field = value; invalidate() }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (pageCount <= 0) return
        val radius = height / 4f
        val gap = radius * 3
        // Centers the row: with width 300, height 40 and 3 pages, the radius is 10 and the gap 30,
        // so start is 120 and the dots sit at x 120, 150 and 180.
        val start = (width - gap * (pageCount - 1)) / 2f
        for (i in 0 until pageCount) {
            paint.color = pageIndicatorColor
            // Alpha is set after color, because setting the color also sets the paint's alpha.
            paint.alpha = if (i == selectedPage) 255 else 100
            canvas.drawCircle(start + i * gap, height / 2f, radius, paint)
        }
    }
}
