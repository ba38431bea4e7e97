/*
 * On a tap in the update dialog, function 0 logs user_dismiss_update and then dismisses the
 * fragment; any other value dismisses without logging.
 */
package app.home

import android.view.View
import com.talderix.gooutdoors.utilities.AppUtils.logAnalyticsEvent

class UpdateDialogClickListener(private val fragment: UpdateFragment, private val function: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (function) {
            0 -> {
                logAnalyticsEvent("user_dismiss_update")
                fragment.apply {
                    dismiss()
                }
            }
            else -> {
                fragment.apply {
                    dismiss()
                }
            }
        }
    }

}
