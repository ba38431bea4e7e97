/*
 * Handles selections in the spinners of a vehicle registration question view, choosing its
 * behaviour by the request code given at construction. Code 0 picks a whole vehicle or starts a
 * new one, and shows or hides the button and second layout. Codes 1, 2 and any other code set one
 * field on a clone of the selected vehicle. Each branch first writes the position into the
 * spinner's CodeTableAdapter.
 */
package app.listeners

import android.view.View
import android.widget.AdapterView
import android.widget.Spinner
import app.pages.CodeTableAdapter
import com.talderix.gooutdoors.models.CustomerWMAVehicles
import com.talderix.gooutdoors.models.VehicleField
import com.talderix.gooutdoors.views.VehicleRegistrationQuestionView

/**
 * The spinner's adapter must be a CodeTableAdapter, or the casts below throw.
 */
class VehicleSpinnerListener(val spinner:Spinner, val questionView: VehicleRegistrationQuestionView, val request:Int) : AdapterView.OnItemSelectedListener {
    /**
     * Clearing the selection leaves the view and the selected vehicle unchanged.
     */
    override fun onNothingSelected(parent: AdapterView<*>?) {
    }
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        when (request) {
            0 -> {
                (spinner.adapter as CodeTableAdapter).selectedPosition = position
                val selectedId = (spinner.adapter as CodeTableAdapter).getSelectedValueId()
                // The view's own vehicles list wins, and vehicleData's list is used only when it
                // is null.
                val vList = questionView.vehicles ?: questionView.vehicleData?.vehicles
                val newVehicle = vList?.find { vehicle -> vehicle.getID() == selectedId }
                // A nonzero id marks a stored vehicle: the form is hidden and the clone is moved
                // to the current customer, with save turned off when it had another owner.
                if(newVehicle != null && newVehicle.id != 0){
                    questionView.binding.button.visibility = View.GONE
                    questionView.binding.secondLayout.visibility = View.GONE
                    questionView.selectedVehicle.setValue(newVehicle.clone().apply { if(customerID != questionView.vehicleData?.id) save = false; questionView.vehicleData?.id?.let { customerID = it }; questionView.vehicleData?.name?.let { customerName = it } })
                } else if(newVehicle != null) {
                    // Id 0 means an unsaved vehicle, whose fields show only if this customer
                    // registered it.
                    if(questionView.vehicleData != null && newVehicle.registeringCustomerID == questionView.vehicleData!!.id){
                        questionView.binding.secondLayout.visibility = View.VISIBLE
                        if(questionView.isEditing)
                            questionView.binding.button.visibility = View.VISIBLE
                    }

                    // save is cleared for another owner but forced back on when this customer is
                    // the registrant.
                    questionView.selectedVehicle.setValue(newVehicle.clone().apply { if(customerID != questionView.vehicleData?.id) save = false ;  if(registeringCustomerID == questionView.vehicleData?.id) save = true; questionView.vehicleData?.id?.let { customerID = it }; questionView.vehicleData?.name?.let { customerName = it } })
                } else if(selectedId == "createVehicle") {
                    // The "createVehicle" entry clears the inputs and seeds a blank vehicle for
                    // the current customer; without vehicleData the selection becomes null.
                    questionView.binding.secondLayout.visibility = View.VISIBLE
                    questionView.clearInputs()
                    if(questionView.isEditing)
                        questionView.binding.button.visibility = View.VISIBLE

                    questionView.selectedVehicle.setValue( questionView.vehicleData?.let {cd ->
                        CustomerWMAVehicles().apply { customerID = cd.id; customerName = cd.name ; registeringCustomerID = cd.id }
                    })
                }  else {
                    // Any other id, such as a prompt row, only hides the form.
                    questionView.binding.button.visibility = View.GONE
                    questionView.binding.secondLayout.visibility = View.GONE
                }
            }
            1 -> {
                (spinner.adapter as CodeTableAdapter).selectedPosition = position
                val selectedId = (spinner.adapter as CodeTableAdapter).getSelectedValueId()
                // Position 0 and an empty id are skipped, so the prompt row never writes a type.
                if(selectedId != "" && position != 0){
                    questionView.selectedVehicle.setValue(questionView.selectedVehicle.value?.clone()?.apply { setProperty(selectedId, VehicleField.Type)} )
                }
            }
            2 -> {
                (spinner.adapter as CodeTableAdapter).selectedPosition = position
                val selectedId = (spinner.adapter as CodeTableAdapter).getSelectedValueId()
                if(selectedId != "" && position != 0){
                    questionView.selectedVehicle.setValue(questionView.selectedVehicle.value?.clone()?.apply { setProperty(selectedId, VehicleField.PlateState)} )
                }
            }
            else -> {
                (spinner.adapter as CodeTableAdapter).selectedPosition = position
                val adapter = spinner.adapter as CodeTableAdapter
                // Colours are stored by description, read from the row at the selectedPosition set
                // just above.
                val selectedDesc = adapter.items[adapter.selectedPosition].desc
                if(selectedDesc != "" && position != 0){
                    questionView.selectedVehicle.setValue(questionView.selectedVehicle.value?.clone()?.apply { setProperty(selectedDesc, VehicleField.Color)} )
                }
            }
        }
    }
}
