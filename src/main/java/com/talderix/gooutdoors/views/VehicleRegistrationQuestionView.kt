/*
 * A ConstraintLayout that shows a vehicle check-in form: a spinner of the customer's vehicles,
 * spinners for equipment type, make, plate state and color, and text fields for model, free-text
 * make, plate number and year. The init block inflates the binding, so every later method works on
 * views that already exist. bindVehicle fills each spinner's adapter from code tables, attaches
 * its listener, preselects the entry matching the given vehicle, then fills the text fields and
 * attaches their watchers. selectedVehicle is LiveData that observeSelectedVehicle relays to a
 * callback, and clearInputs resets the entry fields.
 */
package com.talderix.gooutdoors.views

import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import kotlin.jvm.internal.Ref
import app.databinding.VehicleCheckInQuestionLayoutBinding
import app.form.QuestionCallback
import app.listeners.FocusOnClickListener
import app.listeners.VehicleFieldWatcher
import app.listeners.VehicleSpinnerListener
import app.listeners.VehicleTextWatcher
import app.maps.ui.SwitchClickListener
import app.pages.CodeTableAdapter
import app.pages2.FunctionObserver
import app.wma.CustomerWmaInfo
import app.wma.VehicleSpinnerListener as MakeSpinnerListener
import com.talderix.gooutdoors.models.CodeTableValue
import com.talderix.gooutdoors.models.CustomerWMAVehicles
import com.talderix.gooutdoors.models.FormInformation
import com.talderix.gooutdoors.models.FormQuestion
import com.talderix.gooutdoors.models.ReferenceDataType

class VehicleRegistrationQuestionView(context: Context, attr: AttributeSet): ConstraintLayout(context, attr) {

    val binding: VehicleCheckInQuestionLayoutBinding
    /**
     * Starts as null; bindVehicle reads it only to decide whether the button is shown.
     */
    val selectedVehicle = MutableLiveData<CustomerWMAVehicles>(null)
    /**
     * Fallback source of the vehicle list when vehicles is null; its id is also compared with the
     * selected vehicle's registeringCustomerID.
     */
    var vehicleData: CustomerWmaInfo? = null
    /**
     * Takes precedence over vehicleData?.vehicles when bindVehicle builds the vehicle spinner.
     */
    var vehicles: List<CustomerWMAVehicles>? = null
    var isEditing = false
    companion object {
        /**
         * Keeps input order and maps each vehicle to one entry, e.g. make Ford, model Ranger,
         * plate ABC123 gives the label "Ford Ranger - ABC123" with valueId from getID(); an empty
         * list gives an empty result.
         */
        fun vehiclesToCodeTable (vehicles: List<CustomerWMAVehicles>): ArrayList<CodeTableValue> {
            val codeTableValues = ArrayList<CodeTableValue>()
            vehicles.forEach{
                codeTableValues.add(CodeTableValue(desc = "${it.make} ${it.model} - ${it.plateNumber}", valueId = it.getID()))
            }
            return codeTableValues
        }
    }

    /**
     * With a null lifecycleOwner nothing is observed; otherwise each value posted to
     * selectedVehicle is passed to the QuestionCallback, and each call registers one more
     * observer.
     */
    fun observeSelectedVehicle(lifecycleOwner:LifecycleOwner?, onResult:(Any?)->Unit){
        lifecycleOwner?.let {
            val observedRef = Ref.ObjectRef<CustomerWMAVehicles?>()
            val callback = QuestionCallback(observedRef, onResult, this, 5)
            selectedVehicle.observe(lifecycleOwner, FunctionObserver(8) { callback(it) })
        }
    }

    /**
     * The vehicle spinner (firstSpinner) is not reset; setText on each field runs any text
     * watchers that bindVehicle attached.
     */
    fun clearInputs(){
        with(binding){
            this.fourthEditText.setText("")
            this.thirdEditText.setText("")
            this.secondSpinner.setSelection(0)
            this.thirdSpinner.setSelection(0)
            this.fourthSpinner.setSelection(0)
            this.fifthSpinner.setSelection(0)
            this.firstEditText.setText("")
            this.secondEditText.setText("")
        }
    }

    init {
        val layoutInflater = LayoutInflater.from(context)
        // attachToParent is true, so the inflated layout becomes a child of this view and
        // binding.root belongs to it.
        binding = VehicleCheckInQuestionLayoutBinding.inflate(layoutInflater, this, true)
    }

    /**
     * With a null vehicle, every spinner still gets its adapter and listener but nothing is
     * preselected and no field is filled; with a null question the equipment, make, state and
     * color spinners get empty tables.
     */
    fun bindVehicle(formInfo: FormInformation, question: FormQuestion?, vehicle: CustomerWMAVehicles? = null){

        binding.button.apply {
            // Shown only while editing a selected vehicle whose id is 0 and whose
            // registeringCustomerID equals vehicleData's id; it reflects selectedVehicle as it is
            // at this call, not later changes.
            this.visibility = if (isEditing && selectedVehicle.value != null && selectedVehicle.value?.id == 0 && selectedVehicle.value?.registeringCustomerID == vehicleData?.id) View.VISIBLE else GONE
            this.setOnClickListener (SwitchClickListener(24, this@VehicleRegistrationQuestionView))
        }
        with(binding){
            this.secondText.visibility = View.INVISIBLE
        }

        // If both vehicles and vehicleData's list are null, this is null and the vehicle spinner
        // gets a null adapter.
        val vehiclesToCodeTables = if (vehicles != null)  vehiclesToCodeTable(vehicles!!) else vehicleData?.vehicles?.let { vehiclesToCodeTable(it) }

        vehiclesToCodeTables?.add(0, CodeTableValue(desc = "Register New Vehicle", valueId = "createVehicle"))
        // Both entries go in at index 0, so the final order is 0 "Select One", 1 "Register New
        // Vehicle", then the vehicles from index 2.
        vehiclesToCodeTables?.add(0, CodeTableValue(desc = "Select One"))

        val carSpinnerAdapter = vehiclesToCodeTables?.let {
            CodeTableAdapter(
                binding.root.context,
                it
            )
        }
        // Only a non-empty vehicle is preselected in the vehicle spinner; otherwise it stays on
        // "Select One".
        val vehicleExists = vehicle != null && vehicle.isNotEmpty
        with(binding){
            this.firstSpinner.adapter = carSpinnerAdapter

            if (vehicle != null && vehicleExists) {
                // Entries were built with the same getID(), so a listed vehicle is found at index
                // 2 or later; a vehicle not in the list falls back to index 1, "Register New
                // Vehicle". Each preselection here and below sets both the spinner and the
                // adapter's selectedPosition so the two agree.
                val foundIndex = vehiclesToCodeTables?.indexOfFirst { it.valueId == vehicle.getID() }
                if (foundIndex != null && foundIndex != -1) {
                    binding.firstSpinner.setSelection(foundIndex)
                    carSpinnerAdapter?.selectedPosition = foundIndex
                } else {
                    binding.firstSpinner.setSelection(1)
                    carSpinnerAdapter?.selectedPosition = 1
                }
            }
            this.firstSpinner.onItemSelectedListener = VehicleSpinnerListener(this.firstSpinner, this@VehicleRegistrationQuestionView, 0)
        }

        val equipmentCodeTable = question?.let { formInfo.getAnswersFromCodeTable(it, ReferenceDataType.Equipment_Types, "Type") } ?: ArrayList<CodeTableValue>()

        val equipmentSpinnerAdapter = CodeTableAdapter(binding.root.context, equipmentCodeTable)
        with(binding) {
            this.fifthSpinner.adapter = equipmentSpinnerAdapter;
            this.fifthSpinner.onItemSelectedListener = VehicleSpinnerListener(this.fifthSpinner, this@VehicleRegistrationQuestionView, 1)
        }

        vehicle?.equipmentTypeID?.let {
            // The numeric ID is compared as text, e.g. equipmentTypeID 7 matches valueId "7"; no
            // match leaves the spinner on its default entry.
            val foundIndex = equipmentCodeTable.indexOfFirst{ equip -> equip.valueId ==  vehicle.equipmentTypeID.toString() }
            when(foundIndex){
                -1->{}
                else -> {
                    binding.fifthSpinner.setSelection(foundIndex)
                    (binding.fifthSpinner.adapter as CodeTableAdapter).selectedPosition = foundIndex
                }
            }
        }

        val makeCodeTable = question?. let {  formInfo.getAnswersFromCodeTable(it, ReferenceDataType.Vehicle_Make_Types, "Make") } ?: ArrayList<CodeTableValue>()
        val makeSpinnerAdapter = CodeTableAdapter(binding.root.context, makeCodeTable)
        with(binding) {
            this.thirdSpinner.adapter = makeSpinnerAdapter
            this.thirdSpinner.onItemSelectedListener = MakeSpinnerListener(this.thirdSpinner, vehicle, this@VehicleRegistrationQuestionView)
        }
        vehicle?.make?.let {
            // Make is matched by label rather than ID; a non-empty make missing from the table,
            // e.g. one typed as free text, selects the "Other" entry if the table has one.
            val foundIndex = makeCodeTable.indexOfFirst { make -> make.desc == vehicle.make.toString() }
            when(foundIndex){
                -1->{if (vehicle.make?.isNotEmpty() == true){
                        val otherIndex = makeCodeTable.indexOfFirst { it.desc == "Other"}
                        if (otherIndex != -1) {
                            binding.thirdSpinner.setSelection(otherIndex)
                            (binding.thirdSpinner.getAdapter() as CodeTableAdapter).selectedPosition = otherIndex
                        }
                    }
                }
                else -> {
                    binding.thirdSpinner.setSelection(foundIndex);
                    (binding.thirdSpinner.adapter as CodeTableAdapter).selectedPosition = foundIndex
                }

            }
        }
        val vehicleStateCodeTable = question?.let { formInfo.getAnswersFromCodeTable(it, ReferenceDataType.FIPS_State_Codes, "State") } ?: ArrayList<CodeTableValue>()
        val vehicleStateSpinnerAdapter = CodeTableAdapter(binding.root.context, vehicleStateCodeTable)
        with(binding){
            this.fourthSpinner.adapter = vehicleStateSpinnerAdapter;
            this.fourthSpinner.onItemSelectedListener = VehicleSpinnerListener(this.fourthSpinner, this@VehicleRegistrationQuestionView, 2)
        }

        vehicle?.plateStateID?.let{
            // Plate state is matched the same way as equipment, via plateStateID as text against
            // valueId.
            val foundIndex = vehicleStateCodeTable.indexOfFirst { state -> state.valueId == vehicle.plateStateID.toString() }
            when(foundIndex){
                -1-> {}
                else -> {
                    binding.fourthSpinner.setSelection(foundIndex)
                    (binding.fourthSpinner.adapter as CodeTableAdapter).selectedPosition = foundIndex
                }
            }
        }
        val colorCodeTable = question?.let { formInfo.getAnswersFromCodeTable(it, ReferenceDataType.Colors_Types, "Color") } ?: ArrayList<CodeTableValue>()
        val colorAdapter = CodeTableAdapter(binding.root.context, colorCodeTable)
        with(binding){
            this.secondSpinner.adapter = colorAdapter;
            this.secondSpinner.onItemSelectedListener = VehicleSpinnerListener(this.secondSpinner, this@VehicleRegistrationQuestionView, 3)
        }

        vehicle?.color?.let {
            // "Grey" is the only alias mapped, to the table's "Gray"; other colors must match the
            // label exactly.
            val foundIndex = colorCodeTable.indexOfFirst { color -> if (vehicle.color == "Grey") color.desc == "Gray" else  color.desc == vehicle.color}
            when(foundIndex){
                -1-> {}
                else -> {
                    binding.secondSpinner.setSelection(foundIndex)
                    (binding.secondSpinner.adapter as CodeTableAdapter).selectedPosition = foundIndex
                }
            }
        }



       with(binding){
            // Text is set before the watcher is added, so prefilling does not trigger it;
            // CAP_WORDS is added to the existing input type and the cursor is moved to the end.
            this.thirdEditText.apply {
                vehicle?.model?.let { this.setText(it) }
                this.inputType = inputType or InputType.TYPE_TEXT_FLAG_CAP_WORDS
                this.setSelection(this.text.length)
                this.addTextChangedListener(VehicleFieldWatcher(this@VehicleRegistrationQuestionView, 0))
                this.setOnClickListener(FocusOnClickListener(this, 0))
            }

        // Marks a vehicle whose make was given as free text.
        val isOther = vehicle != null && vehicle.additionalDescriptionUsed

           this.firstEditText.apply {
                // The free-text make field is filled only for such vehicles, and not when the make
                // is literally "Other", matching the make spinner's fallback to "Other".
                if (isOther && vehicle?.make != "Other") vehicle?.make?.let { this.setText(it) }
                this.inputType = inputType or InputType.TYPE_TEXT_FLAG_CAP_WORDS
                this.setSelection(this.text.length)
                this.addTextChangedListener(VehicleFieldWatcher(this@VehicleRegistrationQuestionView, 1))
                this.setOnClickListener(FocusOnClickListener(this, 1))
            }

           this.secondEditText.apply {
                vehicle?.plateNumber?.let{this.setText(it)}
                // Existing filters are kept and AllCaps is appended, so a plate typed as "abc123"
                // is stored as "ABC123".
                this.filters = arrayOf<InputFilter>(
                    *filters, InputFilter.AllCaps()
                )
                this.setSelection(this.text.length)
                this.addTextChangedListener (VehicleTextWatcher(0, this, this@VehicleRegistrationQuestionView))
                this.setOnClickListener(FocusOnClickListener(this, 2))
            }

           this.fourthEditText.apply {
               // Unlike the other fields, year gets no input-type change and no click listener
               // here.
               vehicle?.year?.let{this.setText(it)}
               this.setSelection(this.text.length)
                this.addTextChangedListener(VehicleFieldWatcher(this@VehicleRegistrationQuestionView, 2))
            }
        }
    }

}
