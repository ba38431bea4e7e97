/*
 * Handles profile-screen taps, with kind choosing the behaviour: 0 starts a user sync, 1 opens the
 * customer dialog for the selected customer, 2 opens the configured profile page, and any other
 * value opens the auto-renew settings page. The two page-opening paths first refetch the selected
 * customer in a coroutine, then launch the page only if a customer is still selected.
 */
package app.license

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.talderix.gooutdoors.MainActivity
import com.talderix.gooutdoors.utilities.Analytics
import kotlinx.coroutines.launch

class ProfileClickListener(private val kind : Int, private val fragment: PageEventData) : View.OnClickListener {
    override fun onClick(view: View) { when(kind) {
        0 -> { Analytics.logAnalyticsEvent("user_sync_tapped")
            fragment.startUserSync() }
        1 -> { fragment.viewModel.selectedCustomer.value?.let {
            CustomerViewBottomSheetDialogFragment().apply {
                arguments = Bundle().apply {
                    // The dialog receives the customer id under the "cid" key; the !! throws if
                    // the id is null.
                    putInt("cid", it.id!!)
                }
            }.show((fragment.activity as MainActivity).supportFragmentManager, "dialog") } }
        2 -> { Analytics.logAnalyticsEvent("user_viewprofile_tapped")
            val url = fragment.config.pages?.firstOrNull { it.name == "ViewCustomerProfile" }?.url
            // The customer as stored now (a fingerprint set from this page's Edit stores its token).
            fragment.lifecycleScope.launch { FetchCustomerAction(fragment)()
            fragment.viewModel.selectedCustomer.value?.let {
                fragment.utilities.clearWebSessionCookies()
                // Only this path clears web session cookies, and it passes true where the
                // auto-renew path passes false.
                fragment.utilities.launchLicensePage(fragment.licenseService, url, it, fragment.activity as MainActivity, fragment.config, true)
            } }
        }
        else -> { val url = fragment.config.urls?.autoRenewSettings
            // Unlike kinds 0 and 2, this path logs no analytics event; the URL comes from the
            // configured auto-renew setting and may be null.
            fragment.lifecycleScope.launch { FetchCustomerAction(fragment)()
            fragment.viewModel.selectedCustomer.value?.let {
                fragment.utilities.launchLicensePage(fragment.licenseService, url, it, fragment.activity as MainActivity, fragment.config, false)
            } }
        }
    }
    }
}
