package introcallback

import androidx.fragment.app.Fragment

/**
 * Ties an over-scrolling intro pager to the fragment that shows it, which is told when the last
 * page is scrolled past.
 */
open class OverScrollController(val fragment: Fragment)
