package introadapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

/**
 * Pages of the intro screens, one fragment each, in the order shown.
 */
open class OnboardingPagerAdapter(
    fragmentManager: FragmentManager,
    val items: MutableList<Fragment> = ArrayList()
) : FragmentStatePagerAdapter(fragmentManager) {

    override fun getItem(position: Int): Fragment = items[position]

    override fun getCount(): Int = items.size
}
