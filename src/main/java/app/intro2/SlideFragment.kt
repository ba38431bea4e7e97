package app.intro2

import androidx.fragment.app.Fragment

/** A page of the intro pager; IntroFragment shows its slides one after another. */
abstract class SlideFragment : Fragment() {
    /** The page's background color, which the intro blends into the next page's as it scrolls. */
    abstract val backgroundColor: Int

    /** The color of the page indicator and the intro's buttons on this page. */
    abstract val indicatorColor: Int

    /** What the slide asks of the user before the intro moves past it; null when nothing. */
    open val requirement: Any? get() = null

    /** Whether [requirement] is met; a slide without one always is. */
    open fun isSatisfied(requirement: Any?): Boolean = requirement == null
}
