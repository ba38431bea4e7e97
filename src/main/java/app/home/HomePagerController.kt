package app.home

import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import app.draronex.PageChangeDispatcher
import app.tabs.TabPagerAdapter
import com.talderix.gooutdoors.MainActivity
import com.talderix.gooutdoors.R
import com.talderix.gooutdoors.models.Config
import com.talderix.gooutdoors.models.Page
import com.talderix.gooutdoors.models.TabItem
import com.talderix.gooutdoors.views.CustomBallTab

/**
 * The home screen's tab pager: one page per tab item of the config, titled by the tab. Selecting a
 * page sets the activity title and the tab bar (PageChangeDispatcher, kind 3).
 */
class HomePagerController(val pager: ViewPager2, val fragment: Fragment, val config: Config) {
    val items: List<TabItem> = config.tabItems
    val tabTitles: MutableList<String> = items.map { it.toString() }.toMutableList()

    /** False until the first page selection has been handled. */
    var initialized = false

    val activity: MainActivity
        get() = fragment.requireActivity() as MainActivity

    val ballTab: CustomBallTab
        get() = activity.requireViewById(R.id.anglerTabManager)

    init {
        pager.adapter = TabPagerAdapter(this)
        ballTab.tabCount = items.size
        // Each tab draws its item's icon (a drawable named in the config); a tap moves the pager to that tab.
        ballTab.icons = items.map { item -> item.icon?.let { activity.getIconResourceId(it) }?.takeIf { it != 0 }?.let { androidx.core.content.ContextCompat.getDrawable(activity, it) } }
        // A tab tapped over another page (this pager went with the home it is on) shows home at that tab.
        val host = activity
        ballTab.onTabTapped = { position ->
            if (fragment.isAdded) updatePager(true, position)
            else {
                host.pageHistory.clear()
                host.currentPage = null
                host.return_absolute(false)
                host.supportFragmentManager.executePendingTransactions()
                host.homeFragment.viewPager.apply { initialized = true }.updatePager(false, position)
            }
        }
        pager.registerOnPageChangeCallback(PageChangeDispatcher(3, this))
    }

    /** The config page that the tab at position opens, or null. */
    fun getPage(position: Int): Page? {
        val name = items.getOrNull(position)?.page ?: return null
        return config.pages.firstOrNull { it.name == name }
    }

    fun updatePager(animate: Boolean, position: Int) {
        pager.setCurrentItem(position, animate)
    }

    fun updatePage(animate: Boolean, position: Int) = updatePager(animate, position)
}
