/*
 * Routes spinner selections to one of two behaviours, chosen by the constructor that built the
 * listener. The customer path removes the picked customer from its adapter, resets the spinner to
 * its first entry and launches addGroupCustomer on the fragment's lifecycle scope. The vehicle
 * path reads the chosen code table description and shows or hides the additional-description
 * fields. It then stores a modified clone of the view's selected vehicle with the new make and
 * flag.
 */
package app.wma

import android.view.View
import android.widget.AdapterView
import android.widget.Spinner
import androidx.lifecycle.lifecycleScope
import com.talderix.gooutdoors.models.CodeTableValue
import com.talderix.gooutdoors.models.CustomerWMAVehicles
import com.talderix.gooutdoors.models.VehicleField
import app.pages.CodeTableValueAdapter
import app.pages.CodeTableAdapter
import com.talderix.gooutdoors.views.VehicleRegistrationQuestionView
import kotlinx.coroutines.launch

/**
 * Handles selection events for two kinds of spinners:
 *
 * 1. **Customer spinner**
 *    - Removes the selected customer from the spinner and hides it once at most one entry is left.
 *    - Adds the selected customer to the group list.
 *
 * 2. **Vehicle spinner**
 *    - Updates the selected code table value.
 *    - Toggles visibility of the "Additional Description" field.
 *    - Updates the bound vehicle's make accordingly.
 */
class VehicleSpinnerListener : AdapterView.OnItemSelectedListener {
    /**
     * Customer-spinner setup; vehicle and view stay null.
     */
    constructor(
        adapter: CodeTableValueAdapter,
        sortSpinner: Spinner,
        wmaViewModel: GroupWMACheckInFragment
    ) {

        this.adapter = adapter
        this.sortSpinner = sortSpinner
        this.wmaViewModel = wmaViewModel
    }

    /**
     * Vehicle-spinner setup; adapter and wmaViewModel stay null, so selections take the vehicle
     * path.
     */
    constructor(
        sortSpinner: Spinner,
        selectedVehicle: CustomerWMAVehicles?,
        vehicleRegistrationQuestionView: VehicleRegistrationQuestionView
    ) {
        this.sortSpinner = sortSpinner
        this.vehicle = selectedVehicle
        this.view = vehicleRegistrationQuestionView
    }


    private var adapter: CodeTableValueAdapter? = null
    private var sortSpinner: Spinner? = null
    private var wmaViewModel: GroupWMACheckInFragment? = null
    private var vehicle: CustomerWMAVehicles? = null
    private var view: VehicleRegistrationQuestionView? = null

    override fun onItemSelected(
        parent: AdapterView<*>?,
        view: View?,
        it: Int,
        l: Long
    ) = when {
        // adapter is set only by the first constructor, so its presence picks the path.
        adapter != null -> onFirstSpinnerSelected(it)
        else -> onSecondSpinnerSelected(it)
    }


    override fun onNothingSelected(parent: AdapterView<*>?): Unit = when {
        adapter != null -> Unit
        else -> Unit
    }

    private fun onFirstSpinnerSelected(
        position: Int
    ) {
        adapter?.apply {
            selectedPosition = position
            // Read before filtering, since the filter removes the entry at selectedPosition; a
            // non-numeric id gives null and removes items whose ids also fail to parse.
            val customerId = getSelectedValueId().toIntOrNull()
            items = items.filterNot { item -> item.valueId.toIntOrNull() == customerId }
            notifyDataSetChanged()
            // Resets to the first entry so the index stays within the shortened list.
            selectedPosition = 0
            sortSpinner?.setSelection(0)
            val dataSize = items.size
            // With one entry or none left, the spinner is hidden; the group check-in layout has no
            // title for it.
            if (dataSize <= 1) {
                sortSpinner?.visibility = View.GONE
            }
            // Without a checkInCallback the customer leaves the spinner but is never added to the
            // group.
            wmaViewModel!!.viewModel.checkInCallback?.let {
                wmaViewModel!!.lifecycleScope.launch {
                    wmaViewModel!!.addGroupCustomer(customerId, it)
                }
            }
        }
    }

    private fun onSecondSpinnerSelected(
        position: Int
    ) {
        sortSpinner?.apply {
            (adapter as CodeTableAdapter).selectedPosition = position
            val dropdownAdapter = adapter as CodeTableAdapter
            val categoryString =
                (dropdownAdapter.items[dropdownAdapter.selectedPosition] as CodeTableValue).desc
            // Exact, case-sensitive match against the description.
            val isOther = categoryString == "Other"

            // Fields stay shown when the vehicle already used an additional description, even if
            // the new choice is not Other.
            val constraint =
                isOther || vehicle?.additionalDescriptionUsed == true

            // INVISIBLE keeps the fields' layout space when hidden.
            view!!.binding.firstEditText.visibility =
                if (constraint) View.VISIBLE else View.INVISIBLE
            view!!.binding.secondText.visibility =
                if (constraint) View.VISIBLE else View.INVISIBLE

            // Position 0 or an empty description counts as no choice and leaves the vehicle
            // unchanged.
            if (categoryString != "" && position != 0) {
                val mSelectedVehicle = view!!.selectedVehicle
                // Assigns a modified clone instead of editing the current object; a null current
                // value stays null.
                mSelectedVehicle.value = mSelectedVehicle.value?.clone()?.apply {
                    // Choosing Other sets the make to Other only when the constructor's vehicle
                    // has the flag false. If the flag is true or there is no vehicle, the make is
                    // kept.
                    if (vehicle?.additionalDescriptionUsed == false || !isOther) {
                        setProperty(categoryString, VehicleField.Make)
                    }
                    // Only the clone's flag changes; the constructor's vehicle keeps its old flag.
                    additionalDescriptionUsed = isOther
                }
            }

        }
    }
}
