/*
 * Handles taps on onboarding screens, with the selector choosing the behavior and the target cast
 * to match it. Selector 0 collects the page's primary and then secondary permissions that are
 * requestable and not yet granted, and asks the activity for all of them in one request. Every
 * other selector, including the 9 set by the IntroFragment constructor, looks up the intro
 * adapter's last page and tells the intro fragment that the last page was reached.
 */
package app.pager

import android.view.View
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import androidx.core.content.ContextCompat
import app.intro2.IntroFragment
import app.intro2.OnboardingPageFragment
import java.util.Collections

class WidgetClickListener(val selector: Int, val target: Any) : View.OnClickListener {

    /**
     * Selector 9 has no branch of its own, so it lands in the else branch.
     */
    constructor(fragment: IntroFragment) : this(9, fragment)

    override fun onClick(view: View) {
        when (selector) {
            0 -> {
                val pageFragment = target as OnboardingPageFragment
                val permissions = ArrayList<String?>()
                val primary = pageFragment.primaryPermissions
                if (primary != null) {
                    for (permission in primary) {
                        if (OnboardingPageFragment.isRequestable(permission)) {
                            // checkSelfPermission returns 0 for a granted permission, so only
                            // permissions not yet granted are kept.
                            if (ContextCompat.checkSelfPermission(pageFragment.requireContext(), permission) != 0) {
                                permissions.add(permission)
                            }
                        }
                    }
                }
                val secondary = pageFragment.secondaryPermissions
                if (secondary != null) {
                    for (permission in secondary) {
                        if (OnboardingPageFragment.isRequestable(permission)) {
                            if (ContextCompat.checkSelfPermission(pageFragment.requireContext(), permission) != 0) {
                                permissions.add(permission)
                            }
                        }
                    }
                }
                val requestPermissions = ArrayList(permissions)
                // removeAll with a singleton null drops every null entry from the copy; a
                // permission present in both lists is still added twice.
                requestPermissions.removeAll(Collections.singleton(null))
                // activity!! throws if the fragment is not attached; 15621 is the request code
                // that the permission result callback receives.
                ActivityCompat.requestPermissions(
                    pageFragment.activity!!, requestPermissions.toTypedArray(),
                    15621
                )
            }
            else -> {
                val intro = target as IntroFragment
                var fragment: Fragment? = null
                val currentAdapter = intro.adapter
                if (currentAdapter != null) {
                    // An empty items list gives a lastIndex of -1, which is still passed to
                    // getItem.
                    val lastIndex = currentAdapter.items.size - 1
                    val adapter = intro.adapter
                    if (adapter != null) {
                        fragment = adapter.getItem(lastIndex)
                    }
                }
                // The last page must be an onboarding page
                val lastPage = fragment as OnboardingPageFragment
                intro.onLastPageReached()
            }
        }
    }
}
