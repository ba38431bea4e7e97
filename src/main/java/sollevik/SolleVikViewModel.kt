/*
 * Holds the key-date list shown through a ReservationAdapter, with a status message and a loading
 * flag exposed as LiveData. updateSolleVik replaces the adapter's items with a new list and
 * computes a diff against the old items, so only changed rows are redrawn. When the new list is
 * empty, it also sets a status message that names each subscribed key-date type, or a sign-up
 * prompt if no type is enabled.
 */
package sollevik

import androidx.lifecycle.MutableLiveData

import androidx.recyclerview.widget.DiffUtil

import app.reservations.ReservationAdapter

import com.talderix.gooutdoors.models.KeyDateSignup
import com.talderix.gooutdoors.models.KeyDateItem
import com.talderix.gooutdoors.modules.other.viewmodels.GoOutdoorsBaseViewModel
import com.talderix.gooutdoors.utilities.ListDiffCallback

class SolleVikViewModel(val signedUp: Boolean) : GoOutdoorsBaseViewModel() {

    val keyDateAdapter = ReservationAdapter()

    /**
     * Must be assigned before updateSolleVik receives an empty list, or the property access
     * throws.
     */
    lateinit var keyDateSettings: KeyDateSignup
    val statusMessage = MutableLiveData<String>()
    val loading = MutableLiveData<Boolean>()

    init {
        // Starting with an empty list means the first diff in updateSolleVik sees every incoming
        // item as an insertion, and the cast at the diff call never meets a null list.
        keyDateAdapter.items = ArrayList()
        statusMessage.setValue("")
        loading.setValue(false)
    }

    fun updateSolleVik(list: List<KeyDateItem>) {

        // Each enabled flag adds its name, so subscribed holds one entry per subscribed
        // type.
        if (list.isEmpty()) {
            val subscribed: MutableList<String> = kotlin.collections.ArrayList()
            if (keyDateSettings.isBigGame) {
                subscribed.add("Big Game")
            }
            if (keyDateSettings.isSmallGame) {
                subscribed.add("Small Game")
            }
            if (keyDateSettings.isPaddlefish) {
                subscribed.add("Paddlefish")
            }
            if (keyDateSettings.isParkReservationOpenings) {
                subscribed.add("Park Reservations")
            }
            if (keyDateSettings.isWaterfowl) {
                subscribed.add("Waterfowl")
            }
            if (keyDateSettings.isFurbearer) {
                subscribed.add("Furbearer")
            }
            if (subscribed.isNotEmpty()) {
                // With Big Game and Waterfowl set, error becomes " Big Game, Waterfowl,". dropLast
                // removes the trailing comma, giving "Key dates for Big Game, Waterfowl cannot be
                // found at this time".
                var error = ""
                subscribed.forEach {
                    error += " $it,"
                }
                statusMessage.setValue(
                    "Key dates for${
                        error.dropLast(1)
                    } cannot be found at this time")
            } else {
                statusMessage.setValue("Sign up for key dates to view upcoming seasons & events")
            }
        }
        val diffCallback = ListDiffCallback(keyDateAdapter.items as List<Any>, list, 1)
        val diffResult = DiffUtil.calculateDiff(diffCallback)
        // The diff is calculated before this replacement because it needs the old items; the
        // adapter then keeps a copy of list.
        keyDateAdapter.items = ArrayList<Any?>(list)
        diffResult.dispatchUpdatesTo(keyDateAdapter)

    }

}
