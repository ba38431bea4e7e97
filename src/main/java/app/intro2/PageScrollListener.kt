/*
 * Forwards pager scroll events to the intro fragment, posting the page indicator update onto the
 * pager view's message queue.
 */
package app.intro2

import app.intro2.listeners.OnPageScrollListener

class PageScrollListener(private val introFragment: IntroFragment) : OnPageScrollListener {
    override fun onPageScrolled(position: Int, positionOffset: Float) {
        introFragment.binding?.pager?.overScrollView?.post { introFragment.updatePageIndicator(position) }
    }
}
