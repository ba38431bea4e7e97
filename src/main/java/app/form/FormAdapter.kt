package app.form

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
import android.content.Intent
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.core.widget.doAfterTextChanged
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.databinding.VehicleFormBinding
import app.forms.FormViewModel
import app.galtezo.FormFragment
import com.talderix.gooutdoors.MainActivity
import com.talderix.gooutdoors.R
import com.talderix.gooutdoors.models.CoordinateAxis
import com.talderix.gooutdoors.models.FieldType
import com.talderix.gooutdoors.models.FormQuestion
import com.talderix.gooutdoors.models.GpsCoordinates
import com.talderix.gooutdoors.models.TagIdentifierType
import com.talderix.gooutdoors.modules.forms.DragLocationActivity
import kotlinx.coroutines.launch
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.time.LocalDate
import kotlin.jvm.internal.Ref

/**
 * The question list of a dynamic form. Each row shows one question of viewModel and writes what is
 * entered back as that question's answer.
 */
class FormAdapter(val viewModel: FormViewModel, val fragment: FormFragment) :
    RecyclerView.Adapter<FormViewHolder>() {

    /** Lets a listener made for a row reach the row's views. */
    class ViewHolderRef(val binding: VehicleFormBinding)

    var questions: MutableList<FormQuestion> = viewModel.questions.value.orEmpty().toMutableList()

    /** The location the form reports, set from the map or the GPS question. */
    var location: GpsCoordinates? = null

    /** True while a row is being filled in, so its listeners ignore the text set by binding. */
    var ignoreTextChanges = false

    /** The choice rows' spinners that hold their window-focus listener, so a new bind adds none. */
    private val spinnersWithWindowListener = HashSet<View>()

    val context: Context get() = fragment.requireContext()

    val items: List<FormQuestion> get() = questions

    override fun getItemCount(): Int = questions.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FormViewHolder {
        val binding = DataBindingUtil.inflate<VehicleFormBinding>(
            LayoutInflater.from(parent.context), R.layout.item_form_view, parent, false
        )
        return FormViewHolder(this, binding)
    }

    override fun onBindViewHolder(holder: FormViewHolder, position: Int) {
        val question = questions[position]
        val binding = holder.binding
        ignoreTextChanges = true
        holder.bindViewModel(viewModel, position)
        binding.detailsLayout.visibility = if (question.isError) View.VISIBLE else View.GONE

        val input = binding.noteInput
        (input.tag as? TextWatcher)?.let { input.removeTextChangedListener(it) }
        input.setText(question.answer)
        input.onFocusChangeListener = null
        val watcher: TextWatcher? = when (question.qType) {
            FieldType.ShortText, FieldType.LongText, FieldType.Number, FieldType.LengthIncrements ->
                QuestionTextWatcher(question, this, Ref.ObjectRef(), binding)
            FieldType.PhoneNumber -> {
                input.onFocusChangeListener = ValidationFocusListener(input, holder, 1)
                FormTextWatcher(input, this, question, binding, ViewHolderRef(binding))
            }
            FieldType.CustomerAddress, FieldType.AddressAutocomplete -> AddressTextWatcher(this, question, 0)
            else -> null
        }
        watcher?.let { input.addTextChangedListener(it) }
        input.tag = watcher
        // A time question opens the time picker when tapped or focused; one linked to a date question is checked against that date.
        input.setOnClickListener(if (question.qType == FieldType.Time) {
            val date = Ref.ObjectRef<String>().apply { element = questions.firstOrNull { it.id == question.getDateTimeQuestionId().toLong() }?.answer.orEmpty() }
            val linked = Ref.BooleanRef().apply { element = question.getDateTimeQuestionId() != 0 }
            input.onFocusChangeListener = TimeFieldFocusListener(this, input, question, linked, date, binding)
            TimeFieldClickListener(this, input, question, linked, date, binding)
        } else null)

        // Each row shows the input of its question's type: the date boxes, the Yes/No check box, the vehicle
        // question or the text field.
        val dateBoxes = binding.includedBinding
        dateBoxes.root.visibility = if (question.qType == FieldType.Date) View.VISIBLE else View.GONE
        binding.dateField.root.visibility = if (question.qType == FieldType.YesNo) View.VISIBLE else View.GONE
        binding.registrationQuestion.visibility = if (question.qType == FieldType.CustomerVehicleInfo) View.VISIBLE else View.GONE
        val choices = question.qType == FieldType.DropDown || question.qType == FieldType.MultiSelect
        val latLong = question.qType == FieldType.LatitudeLongitude
        val onMap = latLong || question.qType == FieldType.GPSCoord || question.qType == FieldType.GeocodePinDrop
        binding.photoPicker.root.visibility = if (choices) View.VISIBLE else View.GONE
        binding.photoPicker.editText.visibility = View.GONE
        binding.mapView.visibility = if (onMap) View.VISIBLE else View.GONE
        binding.cancelButton.visibility = if (question.qType == FieldType.GeocodePinDrop) View.VISIBLE else View.GONE
        input.visibility = if (question.qType == FieldType.Date || question.qType == FieldType.YesNo || choices || onMap) View.GONE else View.VISIBLE
        // A latitude/longitude question takes each axis in its own field (kind 0 latitude, 1 longitude).
        for ((kind, field) in listOf(binding.descriptionInput, binding.nameInput).withIndex()) {
            (field.tag as? List<*>)?.forEach { field.removeTextChangedListener(it as TextWatcher) }
            field.visibility = if (latLong) View.VISIBLE else View.GONE
            if (!latLong) continue
            field.setText(GpsCoordinates.fromJson(question.answer).let { if (kind == 0) it.latitude else it.longitude })
            val axisWatcher = AnswerTextWatcher(this, field, question, kind)
            field.addTextChangedListener(axisWatcher)
            // Once the axis is stored, the row's map shows the typed point.
            field.tag = listOf(axisWatcher, field.doAfterTextChanged { fragment.lifecycleScope.launch(block = LocationDelayJob(holder, this)) })
        }
        // The row's map shows the form's location, or the device's while it has none.
        if (onMap) fragment.lifecycleScope.launch {
            if (location != null) LocationDelayJob(holder, this@FormAdapter).invoke(this) else StateUpdateCoroutine(holder).run()
        }
        val check = binding.dateField.formQuestionRadioButton
        check.setOnCheckedChangeListener(null)
        binding.root.setOnClickListener(null)

        when (question.qType) {
            FieldType.Date -> {
                // The boxes show the answer (MM/dd/yyyy); the calendar button picks it.
                val parts = question.answer?.split("/")?.takeIf { it.size == 3 }
                dateBoxes.secondEdit.setText(parts?.get(0))
                dateBoxes.firstEdit.setText(parts?.get(1))
                dateBoxes.thirdEdit.setText(parts?.get(2))
                dateBoxes.clearButton.setOnClickListener { showDatePicker(question, binding) }
            }
            FieldType.CodeTable -> binding.root.setOnClickListener(QuestionClickListener(this, question, 0))
            FieldType.DropDown, FieldType.MultiSelect -> {
                // The spinner lists the code table's choices less its blank first one; the picked
                // choices (by position) become the pipe-joined answer.
                val spinner = binding.photoPicker.spinner
                val values = viewModel.form.getFormQuestionValuesList(question).orEmpty()
                val shown = values.drop(1)
                val callback = MultiSelectAnswerCallback(values, this, question, binding)
                spinner.multiSelect = question.qType == FieldType.MultiSelect
                spinner.populate(shown, question.answer?.replace('|', ','), question.qType) { _, ids ->
                    if (!ignoreTextChanges) callback(ids.toString().split(",").map { id -> shown.indexOfFirst { it.valueId == id } }, "")
                }
                spinner.onFocusChangeListener = SpinnerFocusListener(spinner, this, binding)
                if (spinnersWithWindowListener.add(spinner)) spinner.viewTreeObserver.addOnWindowFocusChangeListener(SpinnerWindowFocusListener(this, spinner))
            }
            // With no answer yet, the device's location is the GPS answer, shown on the row's map.
            FieldType.GPSCoord -> if (question.answer.isNullOrEmpty()) (fragment.activity as? MainActivity)?.requestLocation()?.let {
                QuestionCallback(this, question, holder, 0).invoke(GpsCoordinates(it.latitude.toString(), it.longitude.toString()))
            }
            // The pin is picked on the map screen; the point it stores becomes the answer, shown on the row's map.
            FieldType.GeocodePinDrop -> binding.cancelButton.setOnClickListener {
                FormViewModel.defaultState.removeObservers(fragment.viewLifecycleOwner)
                FormViewModel.defaultState.observe(fragment.viewLifecycleOwner) { QuestionCallback(this, question, holder, 0).invoke(it) }
                context.startActivity(Intent(context, DragLocationActivity::class.java))
            }
            FieldType.YesNo -> {
                // Checked is Yes ("true"), unchecked No ("false").
                check.isChecked = question.answer == "true"
                check.setOnCheckedChangeListener(if (question.isRequired) RequiredCheckListener(question, this) else BindingCheckListener(this, question, binding))
            }
            else -> Unit
        }
        binding.photoImage.setOnClickListener(QuestionClickListener(this, question, 2))
        binding.registrationQuestion.setOnClickListener(QuestionClickListener(this, question, 3))
        binding.titleText.setOnClickListener(QuestionClickListener(question, this))
        ignoreTextChanges = false
    }

    /** Opens a date picker on today; the picked date becomes the question's answer. */
    fun showDatePicker(question: FormQuestion, binding: VehicleFormBinding) {
        val calendar = Calendar.getInstance()
        DatePickerDialog(
            context,
            { _, year, month, day -> QuestionCallback(this, question, binding).invoke(LocalDate.of(year, month + 1, day)) },
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH),
        ).show()
    }

    /**
     * Opens a time picker. A time linked to a date may not be in the future when the question
     * denies that; the listener checks it against date.
     */
    fun showTimePicker(editText: EditText, date: String, linkedToDate: Boolean, question: FormQuestion) {
        val calendar = Calendar.getInstance()
        TimePickerDialog(
            context,
            TimeSetListener(!linkedToDate, question, editText, this, date),
            calendar.get(Calendar.HOUR_OF_DAY),
            calendar.get(Calendar.MINUTE),
            false,
        ).show()
    }

    /** Stores the answer of a check or selection and shows the row's error while it is empty. */
    fun setCheckState(answer: String?, question: FormQuestion, binding: VehicleFormBinding, answered: Boolean) {
        viewModel.applyAnswer(question, answer)
        question.isError = question.isRequired && !answered
        binding.detailsLayout.visibility = if (question.isError) View.VISIBLE else View.GONE
    }

    /** Shows the coordinates as entered under the row. */
    fun updateCoordinate(value: String, binding: VehicleFormBinding) {
        binding.coordinatesLabel.text = value
    }

    /** Shows how many seats are left on the picked date, for events with daily limits. */
    fun updateSeatsAvailable(date: String, binding: VehicleFormBinding) {
        val picked = parseDate(date) ?: return
        val limit = fragment.wmaInfo?.datesAvailable?.firstOrNull { sameDay(it.date, picked) }
        binding.countLabel.text = limit?.let { "${it.participantsAvailable} seats available" } ?: ""
    }

    /** Stores a tag number or business pin as the answer, with the kind of identifier it is. */
    fun updateHarvestPin(text: CharSequence?, question: FormQuestion, type: TagIdentifierType) {
        viewModel.applyAnswer(question, text?.toString())
        val position = questions.indexOf(question)
        if (position != -1) viewModel.putAdditionalAnswer(position, "TagIdentifierType", type.name)
    }

    /** Warns when the date entered on a question that denies future times lies ahead of today. */
    fun checkFutureTime() {
        val today = Date()
        val future = questions.any { q ->
            q.denyTimeInFuture && q.answer?.let { parseDate(it) }?.after(today) == true
        }
        if (future) createErrorDialog(context, 2).show()
    }

    companion object {
        private const val DATE_PATTERN = "MM/dd/yyyy"

        private fun parseDate(text: String): Date? = try {
            SimpleDateFormat(DATE_PATTERN, Locale.US).apply { isLenient = false }.parse(text)
        } catch (e: ParseException) {
            null
        }

        private fun sameDay(a: Date, b: Date): Boolean {
            val format = SimpleDateFormat(DATE_PATTERN, Locale.US)
            return format.format(a) == format.format(b)
        }

        /** True when text is a whole date such as 03/05/2024. */
        @JvmStatic
        fun isValidDate(text: String): Boolean = parseDate(text) != null

        /** 1: no valid date yet, 2: a time in the future, 3: nothing to choose from. */
        @JvmStatic
        fun createErrorDialog(context: Context, kind: Int): AlertDialog {
            val message = when (kind) {
                1 -> "Please enter a valid date first."
                2 -> "The time entered can not be in the future."
                else -> "There are no options available for this question."
            }
            return AlertDialog.Builder(context)
                .setTitle("Error")
                .setMessage(message)
                .setPositiveButton("OK") { dialog, _ -> dialog.dismiss() }
                .create()
        }

        @JvmStatic
        fun hideKeyboard(view: View) {
            val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }

        /**
         * Sets one axis of the question's own point (its answer) from typed text, stores the point as
         * the answer and makes it the form's location. Text that is not a number leaves both unchanged.
         */
        @JvmStatic
        fun updateCoordinate(adapter: FormAdapter, editText: EditText, question: FormQuestion, text: String, axis: CoordinateAxis) {
            if (text.toDoubleOrNull() == null) return
            val coordinates = GpsCoordinates.fromJson(question.answer)
            if (axis == CoordinateAxis.LATITUDE) coordinates.latitude = text else coordinates.longitude = text
            adapter.location = coordinates
            adapter.viewModel.applyAnswer(question, coordinates.toJsonString())
            editText.error = null
        }
    }
}
