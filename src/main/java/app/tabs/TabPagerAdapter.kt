package app.tabs

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.home.HomePagerController

/** Builds the home pager's pages: one fragment per tab title, for the tab's config page. */
class TabPagerAdapter(private val controller: HomePagerController) : FragmentStateAdapter(controller.fragment) {
    override fun getItemCount(): Int = controller.tabTitles.size

    override fun createFragment(position: Int): Fragment =
        controller.activity.fragmentForPage(controller.getPage(position))
}
