package app.license

import android.util.Pair
import androidx.lifecycle.lifecycleScope
import com.talderix.gooutdoors.MainActivity
import com.talderix.gooutdoors.utilities.AppUtils
import kotlinx.coroutines.launch

/**
 * Kind 0 confirms the delete and every other kind cancels. Both dismiss the sheet and return true.
 */
class PrimaryUserDeleteAction(
    private val owner: CustomerViewBottomSheetDialogFragment,
    private val kind: Int
) : () -> Boolean {
    override fun invoke(): Boolean {
        when (kind) {
            0 -> {
                // Without a MainActivity, deletion and navigation are skipped, but the dialog
                // still closes.
                val activity = owner.activity as? MainActivity
                if (activity != null) {
                    AppUtils.logAnalyticsEvent("user_delete_confirm", Pair("value", "yes"))
                    // deleteUser runs in the activity's scope. The lines below do not wait for it.
                    activity.lifecycleScope.launch {
                        DeleteUserAction(owner, activity)()
                    }
                    AppUtils.logAnalyticsEvent("user_deleted", Pair("Success", "Success"))
                    activity.onBackPressed()
                    activity.setupSideMenu()
                    activity.showFragment(LicenseListFragment())
                }
                owner.dismiss()
                return true
            }
            else -> {
                AppUtils.logAnalyticsEvent("user_delete_confirm", Pair("value", "no"))
                owner.dismiss()
                return true
            }
        }
    }
}
