/*
 * Reacts to page selection by handing the selected SlideFragment to the intro fragment's
 * onSlideChanged, then showing the done button once the last page is reached.
 */
package app.intro2

import app.intro2.listeners.OnPageSelectedListener

class PageSelectedListener(private val introFragment: IntroFragment) : OnPageSelectedListener {

    override fun onPageSelected(position: Int) {
        val fragment = introFragment.adapter?.getItem(position) as SlideFragment
        introFragment.onSlideChanged(position, fragment)
        introFragment.adapter?.let { pagerAdapter ->
            if (position == pagerAdapter.items.size - 1) {
                val fragment = pagerAdapter.getItem(pagerAdapter.items.size - 1) as SlideFragment
                introFragment.showDoneButton()
            }
        }
    }
}
