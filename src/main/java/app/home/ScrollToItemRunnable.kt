/*
 * A Runnable posted on a ViewPager2 to jump to a search match's page and draw its highlights. Mode
 * 0 re-renders the current page without highlights, moves the pager to owner.page, and posts a
 * mode 2 run one second later. That delay gives the target page time to be laid out before its
 * highlights are drawn. Any other mode draws owner.highlights on owner.page.
 */
package app.home

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.pages.PdfPageViewHolder
import app.search.DataItem

class ScrollToItemRunnable(private val pager: ViewPager2, private val owner: DataItem, private val mode: Int) : Runnable {
    override fun run() {
        when (mode) {
            0 -> {
                // The pager's first child is cast to RecyclerView to reach its view holders; a
                // page that is not laid out yields no holder, and then nothing is rendered.
                val view = pager.getChildAt(0) as RecyclerView
                (view.findViewHolderForAdapterPosition(pager.currentItem) as? PdfPageViewHolder)?.renderPage(pager.currentItem, null)
                pager.currentItem = owner.page
                pager.postDelayed(ScrollToItemRunnable(pager, owner, 2), 1000L)
            }
            1 -> {
                val view = pager.getChildAt(0) as RecyclerView
                (view.findViewHolderForAdapterPosition(owner.page) as? PdfPageViewHolder)?.renderPage(owner.page, owner.highlights)
            }
            else -> {
                val view = pager.getChildAt(0) as RecyclerView
                (view.findViewHolderForAdapterPosition(owner.page) as? PdfPageViewHolder)?.renderPage(owner.page, owner.highlights)
            }
        }
    }
}
