package app.intro2

import androidx.fragment.app.Fragment

/** A page of the intro pager; IntroFragment shows its slides one after another. */
abstract class SlideFragment : Fragment() {
    /** The page's background color, which the intro blends into the next page's as it scrolls. */
    abstract val backgroundColor: Int

    /** The color of the page indicator and the intro's buttons on this page. */
    abstract val indicatorColor: Int
}
