package app.intro2.listeners

/** Told while the intro pager scrolls, with the page on the left and how far the next one is in. */
interface OnPageScrollListener {
    fun onPageScrolled(position: Int, positionOffset: Float)
}
