package app.intro2.listeners

/** Told when the intro pager settles on a page. */
interface OnPageSelectedListener {
    fun onPageSelected(position: Int)
}
