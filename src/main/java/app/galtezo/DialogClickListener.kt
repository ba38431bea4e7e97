/*
 * Closes the harvest confirmation dialog on click. Action types 0 and 1 only dismiss it; any other
 * value logs a harvest_confirmed event and marks the view model confirmed before dismissing.
 */
package app.galtezo

import android.util.Pair
import android.view.View
import com.talderix.gooutdoors.utilities.AppUtils

internal class DialogClickListener(
    private val owner: HarvestConfirmationDialog,
    private val actionType: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (actionType) {
            0 -> {
                owner.dismiss()
                return
            }
            1 -> {
                owner.dismiss()
                return
            }
            else -> {
                AppUtils.logAnalyticsEvent(
                    "harvest_confirmed",
                    Pair("yes", "yes")
                )
                // setValue notifies active observers at once, so they see the confirmation before
                // the dialog goes away.
                owner.viewModel.confirmedLiveData.setValue(true)

                owner.dismiss()
                return
            }
        }
    }
}
