package overscroll

import android.content.Context
import androidx.viewpager.widget.ViewPager

/**
 * The intro screens' pager. Past the last page the enclosing OverScrollViewPager scrolls itself
 * and reports its progress here through updatePage, so the page listeners see the over-scroll as
 * a scroll of the last page.
 */
class OverScrollView(context: Context) : ViewPager(context) {

    /** How far the last page has been over-scrolled. */
    var overScrollDistance = 0f

    var overScrollEnabled = true

    /** The page before the current one. */
    val previousItem: Int get() = currentItem - 1

    fun updatePage(position: Int, progress: Float, offsetPixels: Int) {
        if (overScrollEnabled) {
            overScrollDistance = progress
            onPageScrolled(position, progress, offsetPixels)
        }
    }
}
