/*
 * A click handler for the update notice's two buttons. Mode 0 logs the update choice and opens the
 * store listing for this app's package. Any other mode logs both the continue and the dismiss
 * events, then asks MainActivity to show its home fragment.
 */
package app.home

import com.talderix.gooutdoors.MainActivity
import com.talderix.gooutdoors.utilities.AppUtils

class UpdateButtonListener(private val mode: Int, private val owner: UpdateNoticeFragment) : android.view.View.OnClickListener {
    override fun onClick(v: android.view.View) {
        if (mode != 0) {
            AppUtils.logAnalyticsEvent("user_selected_continue_restricted")
            // The host activity is cast to MainActivity, so hosting this fragment in any other
            // activity throws ClassCastException.
            AppUtils.logAnalyticsEvent("user_dismiss_update")
            (owner.activity as MainActivity).showFragment((owner.activity as MainActivity).getHomeFragment())
        } else {
            AppUtils.logAnalyticsEvent("user_selects_update")
            try {
                // The market scheme needs an installed store app to handle it; when none exists,
                // ActivityNotFoundException sends control to the web URL instead.
                owner.startActivity(android.content.Intent("android.intent.action.VIEW", android.net.Uri.parse("market://details?id=${owner.context?.packageName}")))
            } catch (e: android.content.ActivityNotFoundException) {
                // No store app installed; fall back to the web listing
                owner.startActivity(android.content.Intent("android.intent.action.VIEW", android.net.Uri.parse("https://play.google.com/store/apps/details?id=${owner.context?.packageName}")))
            }
        }
    }
}
