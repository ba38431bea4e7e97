/*
 * Reacts to a value sent to the solar-lunar page and picks the page update by index. It can apply
 * a geocoded address, show an unavailable-service error, start location updates, retitle the page
 * with the formatted date or refresh the moon phase icon. Each branch reads or writes the owner
 * fragment and its view model.
 */
package app.location

import android.location.Address
import com.talderix.gooutdoors.MainActivity
import com.talderix.gooutdoors.utilities.AppUtils
import java.util.Date

class GalteZoBottomSheetDialogFragment(
    private val owner: SolarLunarPageFragment,
    private val index: Int,
) : (Any?) -> Any {
    override fun invoke(value: Any?): Any = when (index) {
        0 -> value.let {
            val address = it as Address?
            if (address != null) {
                owner.setLocationFromAddress(address)
                // Posting null afterwards means the next delivery skips the null check, so the
                // same address is not applied twice.
                owner.viewModel.geocodedAddress.postValue(null)
            }
        }
        1 -> value.let {
            // The value is cast to Boolean, so only true shows the error and a null value throws.
            if (it as Boolean) (owner.requireActivity() as MainActivity).showErrorDialog(
                "Service Unavailable",
                "Sunrise & Sunset data is unavailable or no internet connection is available at this time.",
                true
            )
        }
        2 -> value.let {
            if (it != null) {
                owner.requestLocationUpdates()
            }
        }
        3 -> value.let {
            // This branch ignores the value and reads the date from the view model.
            val parsedDate: Date? = AppUtils.parseDate(owner.viewModel.date.value.toString())
            owner.binding.titleText.text = if (parsedDate != null) {
                AppUtils.formatDate(
                    parsedDate,
                    "MMM dd, yyyy"
                )
            } else {
                // If the date does not parse, the title text is cleared.
                null
            }
        }
        else -> value.let {
            if (it != null) {
                // total (the moon phase) must hold a value here, or !! throws.
                owner.setMoonPhaseIcon(owner.viewModel.total.value!!)
            }
        }
    }
}
