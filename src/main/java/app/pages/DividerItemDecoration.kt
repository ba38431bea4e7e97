/*
 * Draws a horizontal line from a drawable under each visible child of a RecyclerView, across the
 * list's width inside its padding. Each constructor fixes a mode and stores the matching object in
 * dividerSource: mode 0 stores a resource drawable and mode 1 stores a MaterialCalendar. Each
 * onDraw override acts on one mode only and casts dividerSource to the type that mode stores, so
 * mode and dividerSource must stay in step.
 */
package app.pages

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.R
import com.google.android.material.datepicker.MaterialCalendar
import java.util.Calendar
import java.util.TimeZone

class DividerItemDecoration : RecyclerView.ItemDecoration {

    /**
     * Holds a Drawable in mode 0 and a MaterialCalendar in mode 1. It is null in mode 0 when the
     * resource lookup returns no drawable.
     */
    private var dividerSource: Any?

    private val mode: Int

    constructor(context: Context) {

        mode = 0

        dividerSource = ResourcesCompat.getDrawable(context.resources, R.drawable.line_divider, null)
    }

    constructor(picker: MaterialCalendar<*>) {

        mode = 1

        dividerSource = picker

        Calendar.getInstance(TimeZone.getTimeZone("UTC"))
        Calendar.getInstance(TimeZone.getTimeZone("UTC"))
    }

    override fun onDraw(canvas: Canvas, recyclerView: RecyclerView, state: RecyclerView.State) {

        when (mode) {

            0 -> {

                val c: Canvas = canvas
                val rv: RecyclerView = recyclerView

                // The line's edges sit inside the list's padding. For example, width 1080 with 16
                // padding on each side spans 16 to 1064.
                val left = rv.paddingLeft

                val right = rv.width - rv.paddingRight

                for (i in 0 until rv.childCount) {

                    val child = rv.getChildAt(i)

                    val params = child.layoutParams as RecyclerView.LayoutParams

                    // The line starts below the child's bottom margin and is as tall as the
                    // drawable's intrinsic height. With no drawable, bottom is null and the child
                    // gets no line.
                    val top = child.bottom + params.bottomMargin

                    val bottom = (dividerSource as Drawable?)?.let{ top + it.intrinsicHeight }

                    if (bottom != null) {

                        if (dividerSource != null) {

                            (dividerSource as Drawable?)?.setBounds(left, top, right, bottom)
                        }

                        (dividerSource as Drawable?)?.draw(c)

                    }
                }
            }
        }
    }

    /**
     * This acts only in mode 1, and only with a YearGridAdapter adapter and a GridLayoutManager. Any other
     * pairing draws nothing.
     */
    @Suppress("DEPRECATION")
    override fun onDraw(canvas: Canvas, parent: RecyclerView) {

        when(mode) {

            1 -> {

                val isSelected = parent.adapter?.javaClass?.name == YEAR_GRID_ADAPTER && parent.layoutManager is GridLayoutManager

                if (isSelected) {

                    val adapter = parent.adapter

                    val lm = parent.layoutManager as GridLayoutManager

                    val divider = dividerSource as MaterialCalendar<*>

                    // drawing always fails in this mode
                    throw NullPointerException()
                }
            }
        }
    }

    private companion object {
        // The date picker's year grid adapter is package-private, so it is matched by name.
        const val YEAR_GRID_ADAPTER = "com.google.android.material.datepicker.YearGridAdapter"
    }
}
