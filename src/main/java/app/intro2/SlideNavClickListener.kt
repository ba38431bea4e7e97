/*
 * Handles intro navigation clicks, with the behaviour chosen by the action code fixed at
 * construction, so one class serves several buttons.
 */
package app.intro2

import android.view.View

class SlideNavClickListener(private val introFragment: IntroFragment, private val action: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        // Action 0 returns the bottom view to its resting translation, 1 steps back one page with
        // animation, and any other value walks the remaining pages and then refreshes the slides.
        when (action) {
            0 -> {
                introFragment.binding?.bottomView?.translationY = 0f
            }
            1 -> {
                introFragment.binding?.pager?.overScrollView?.let {
                    // The previous index is read before the pager is looked up again to move to
                    // it.
                    val pageNo = it.previousItem
                    introFragment.binding?.pager?.overScrollView?.apply {
                        setCurrentItem(pageNo, true)
                    }
                }
            }
            else -> {
                val sliderView = introFragment.binding?.pager?.overScrollView
                val adapter = introFragment.adapter
                if (adapter != null) {
                    val size = adapter.items.size
                    // Every remaining page is expected to be a SlideFragment
                    sliderView?.let { it.currentItem until size }?.forEach { index ->
                        val fragment = introFragment.adapter?.getItem(index) as SlideFragment
                    }
                }
                // Runs even when the adapter is null and no pages were walked.
                introFragment.refreshSlides()
            }
        }
    }
}
