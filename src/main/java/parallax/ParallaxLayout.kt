package parallax

/**
 * A layout whose children move at their own pace as its page scrolls.
 */
interface ParallaxLayout {
    /** [offset] is how far the page has scrolled, from 0 (in place) to 1 (a full page width). */
    fun setOffset(offset: Float)
}
