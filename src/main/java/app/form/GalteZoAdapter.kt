/*
 * Renders the sub-questions of one composite question as rows. Each row shows only the input group
 * that suits its field type, and edits write back into the composite's answers, keyed by question
 * number. onBindViewHolder first resets a recycled row by hiding every group and dropping
 * listeners, watchers, filters and text. It then fills the chosen group from the stored answer and
 * only afterwards attaches watchers or callbacks, so restoring a value records nothing. The row at
 * selectedPosition gets a one-time colour flash. The companion functions colour the row label from
 * the checkbox state and night mode.
 */
package app.form

import android.content.res.Configuration.UI_MODE_NIGHT_MASK
import android.content.res.Configuration.UI_MODE_NIGHT_YES
import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.ColorDrawable
import android.text.InputFilter
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import app.databinding.GalteZoBaseBinding
import app.maps.ui.MultiClickListener
import com.talderix.gooutdoors.R
import com.talderix.gooutdoors.models.AddressFormHelper
import com.talderix.gooutdoors.models.FieldType
import com.talderix.gooutdoors.models.FormGalteZo
import com.talderix.gooutdoors.modules.forms.viewmodels.GalteZoBottomSheetDialogViewModel
import com.talderix.gooutdoors.utilities.AppUtils
import com.talderix.gooutdoors.utilities.CharReplacingFilter
import com.talderix.gooutdoors.utilities.PhoneNumberInputFilter
import androidx.core.content.ContextCompat
import java.util.Calendar
import kotlin.jvm.internal.Ref

class GalteZoAdapter(
    val galteZo: FormGalteZo,
    val viewModel: GalteZoBottomSheetDialogViewModel,
    val selectedPosition: Int
) : RecyclerView.Adapter<GalteZoViewHolder>() {

    /**
     * Rows map one-to-one onto this list. Answers, however, are looked up by each question's
     * questionNumber rather than by row position.
     */
    private val questions = galteZo.questions

    override fun getItemCount(): Int = questions.size

    override fun onBindViewHolder(holder: GalteZoViewHolder, position: Int) {

        // Briefly flash the selected item, then restore its background
        if (holder.adapter.selectedPosition == position) {
            val galteZoItemContainer = holder.binding.root
            // This is captured before the background is replaced. It serves both as the flash's
            // second frame and as the value the deferred action receives.
            val originalBackground = galteZoItemContainer.background
            val flashDrawable = AnimationDrawable()
            val flashColor = Color.parseColor("#E06900")
            // Timing: 800 ms of the flash colour, then 800 ms of the original background, with 300
            // ms fades in and out. Because the drawable is one-shot, it stops on the last frame
            // instead of looping.
            flashDrawable.addFrame(ColorDrawable(flashColor), 800)
            flashDrawable.setEnterFadeDuration(300)
            flashDrawable.addFrame(originalBackground, 800)
            flashDrawable.setExitFadeDuration(300)
            flashDrawable.isOneShot = true
            galteZoItemContainer.background = flashDrawable
            flashDrawable.start()

            AppUtils.runAfterAnimation(flashDrawable, holder.binding, DeferredAction(0, holder.binding, originalBackground))
        }

        // A recycled holder may still show another field type's group. Every group therefore
        // starts hidden, and each branch below reveals only its own.
        holder.binding.firstView.root.visibility = View.GONE
        holder.binding.secondView.root.visibility = View.GONE
        holder.binding.thirdView.spinner.visibility = View.GONE
        holder.binding.fourthView.formQuestionRadio.visibility = View.GONE
        val spinner = holder.binding.thirdView.spinner

        // Detached so that a listener from an earlier bind does not stay attached while the
        // spinner is set up for this question.
        spinner.onItemSelectedListener = null

        val field = holder.binding.thirdView.editText

        // Clear listeners and text watchers left from a previous binding
        field.onFocusChangeListener = null
        AppUtils.clearTextWatchers(field)

        field.visibility = View.GONE
        field.setOnClickListener {
        }
        // Removes filters left by an earlier field type, such as the phone limits. The Number
        // branch appends to whatever filters are present.
        field.filters = emptyArray()
        // The text is cleared only after the watchers are removed. Otherwise the previous
        // question's watcher would see the empty text.
        field.setText("")
        // Single-line is the default here. Only LongText turns it off.
        field.isSingleLine = true
        field.minLines = 1
        field.maxLines = 1


        val question = questions[position]
        holder.binding.galteZo = question

        when (question.questionType) {

            FieldType.AddressAutocomplete -> {
                // Current answer, shared with the address field watchers
                val tempAnswer = Ref.ObjectRef<String?>()
                // The cast requires the stored answer to be a String or null; any other type
                // throws ClassCastException. AddressFormHelper parses this string as JSON below.
                tempAnswer.element = holder.adapter.galteZo.answers[question.questionNumber] as String?
                val constraintLayout = holder.binding.firstView.formQuestionAddress
                constraintLayout.visibility = View.VISIBLE
                val addressField = holder.binding.firstView.formQuestionAddress1
                val addressField2 = holder.binding.firstView.formQuestionAddress2
                val cityField = holder.binding.firstView.formQuestionAddressCity
                val zipField = holder.binding.firstView.formQuestionAddressZip
                val stateField = holder.binding.firstView.formQuestionAddressState

                val stateList = holder.adapter.viewModel.getStateCodeTableValues()
                stateField.placeholderText = "State"

                // These empty listeners replace any focus or click handlers that a previous bind
                // left on the reused fields.
                addressField.setOnFocusChangeListener { _, _ ->
                }
                addressField.setOnClickListener {
                }
                addressField2.setOnFocusChangeListener { _, _ ->
                }
                addressField2.setOnClickListener {
                }
                cityField.setOnFocusChangeListener { _, _ ->
                }
                cityField.setOnClickListener {
                }
                zipField.setOnFocusChangeListener { _, _ ->
                }
                zipField.setOnClickListener {
                }

                // Watchers are removed before the setText calls below, so filling the fields from
                // the stored answer writes nothing back.
                AppUtils.clearTextWatchers(addressField)
                AppUtils.clearTextWatchers(addressField2)
                AppUtils.clearTextWatchers(cityField)
                AppUtils.clearTextWatchers(zipField)

                val addressFormHelper = AddressFormHelper.create().fromJson(tempAnswer.element)

                addressField.setText(addressFormHelper.address1)
                addressField2.setText(addressFormHelper.address2)
                cityField.setText(addressFormHelper.city)
                addressFormHelper.zipCode?.let { zipField.setText(it.toInt().toString()) }

                // Every watcher shares the same answer holder and gets a distinct index, 0 to 3:
                // line one, line two, city and zip, in attach order.
                addressField.addTextChangedListener(GalteZoAddressTextWatcher(tempAnswer, holder.adapter, question, 0))
                addressField2.addTextChangedListener(GalteZoAddressTextWatcher(tempAnswer, holder.adapter, question, 1))
                cityField.addTextChangedListener(GalteZoAddressTextWatcher(tempAnswer, holder.adapter, question, 2))
                zipField.addTextChangedListener(GalteZoAddressTextWatcher(tempAnswer, holder.adapter, question, 3))

                // The state is read from the same JSON as the other parts. stateCallback shares
                // tempAnswer, so state choices and text edits act on one value. Null entries are
                // dropped from the state list before populate.
                val state = AddressFormHelper.create().fromJson(tempAnswer.element).state
                val stateCallback = SelectionCallback(tempAnswer, holder.adapter, question, 0)
                stateField.populate(stateList.filterNotNull(), state, FieldType.CustomerAddress) { valueId, value -> stateCallback(valueId, value as Any) }
            }

            FieldType.LongText -> {
                // A null answer leaves the field empty, as it was cleared above.
                val existingAnswer = holder.adapter.galteZo.answers[question.questionNumber] as String?
                if (existingAnswer != null) {
                    field.setText(existingAnswer)
                }
                field.visibility = View.VISIBLE
                field.minLines = 3
                field.maxLines = 5
                field.isSingleLine = false
                field.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE
                field.addTextChangedListener(GalteZoAnswerTextWatcher(holder.adapter, question, 0))
            }

            FieldType.ShortText -> {
                field.visibility = View.VISIBLE
                holder.binding.thirdView.editText.inputType = InputType.TYPE_CLASS_TEXT
                val existingAnswer = holder.adapter.galteZo.answers[question.questionNumber] as String?
                if (existingAnswer != null) {
                    field.setText(existingAnswer)
                }
                field.addTextChangedListener(GalteZoAnswerTextWatcher(holder.adapter, question, 1))
            }

            FieldType.Number -> {
                field.visibility = View.VISIBLE
                // Decimal input is used only when the question allows decimals; otherwise the
                // field takes plain digits.
                holder.binding.thirdView.editText.inputType = if (question.allowDecimal) InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL  else InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_NORMAL

                val filters = holder.binding.thirdView.editText.filters.toMutableList()

                // Appended after the reset above, so this becomes the field's only filter and does
                // not stack on rebind.
                val replacer = CharReplacingFilter(',', '.')
                filters += replacer

                holder.binding.thirdView.editText.filters = filters.toTypedArray()

                val existingAnswer = holder.adapter.galteZo.answers[question.questionNumber] as String?
                if (existingAnswer != null) {
                    field.setText(existingAnswer)
                }
                field.addTextChangedListener(GalteZoAnswerTextWatcher(holder.adapter, question, 2))
            }

            FieldType.Date -> {
                holder.binding.secondView.root.visibility = View.VISIBLE
                val dayField = holder.binding.secondView.firstEdit
                val monthField = holder.binding.secondView.secondEdit
                val yearField = holder.binding.secondView.thirdEdit
                val calendarButton = holder.binding.secondView.clearButton

                AppUtils.clearTextWatchers(dayField)
                AppUtils.clearTextWatchers(monthField)
                AppUtils.clearTextWatchers(yearField)

                // Dates are stored month first. Splitting on '/' gives month at index 0, day at 1
                // and year at 2, which is how the restore below reads them.
                val existingAnswer = holder.adapter.galteZo.answers[question.questionNumber] as String?
                val globalQuestion = holder.adapter.viewModel.question

                // Today's date is used only when there is no answer and the dialog's question asks
                // for it. A null view-model question means no default.
                if ((existingAnswer == null || existingAnswer.isEmpty()) && (globalQuestion != null && globalQuestion.defaultTodaysDate)) {
                    val calendar = Calendar.getInstance()
                    AppUtils.setZeroPaddedText(dayField, calendar.get(Calendar.DAY_OF_MONTH).toString())
                    // Calendar.MONTH is zero-based, so January is 0 and needs the +1.
                    AppUtils.setZeroPaddedText(monthField, (calendar.get(Calendar.MONTH) + 1).toString())
                    yearField.setText(calendar.get(Calendar.YEAR).toString())
                    // Built from the fields' text after it is set and written straight into
                    // answers. No watcher is attached yet, so this store bypasses them.
                    val defaultDate = "${monthField.text}/${dayField.text}/${yearField.text}"
                    holder.adapter.galteZo.answers[question.questionNumber] = defaultDate
                } else if (existingAnswer != null && existingAnswer.isNotEmpty()) {
                    // An answer with fewer than three '/'-separated parts throws
                    // IndexOutOfBoundsException here.
                    dayField.setText(existingAnswer.split("/")[1])
                    monthField.setText(existingAnswer.split("/")[0])
                    yearField.setText(existingAnswer.split("/")[2])
                }

                // Each watcher receives the other two fields and an index for the part it watches:
                // 0 day, 1 month, 2 year.
                dayField.addTextChangedListener(DateFieldWatcher(monthField, yearField, holder.adapter, question, 0))
                monthField.addTextChangedListener(DateFieldWatcher(dayField, yearField, holder.adapter, question, 1))
                yearField.addTextChangedListener(DateFieldWatcher(dayField, monthField, holder.adapter, question, 2))
                // existingAnswer was read before any default was written, so it is still null or
                // empty when today's date was just filled in.
                calendarButton.setOnClickListener(MultiClickListener(holder.adapter, holder, question, existingAnswer, 2))
            }

            FieldType.SingleSelectDropDown, FieldType.SingleSelectCodeTable -> {
                val codeTableId = question.codeTableId
                val dialogViewModel = holder.adapter.viewModel
                // A missing or non-numeric codeTableId, or null formInformation, yields null, and
                // the spinner stays hidden.
                val answersFromCodeTable = codeTableId?.toLongOrNull()?.let { codeTable ->
                    dialogViewModel.formInformation?.getAnswersFromCodeTable(codeTable)
                }

                if (answersFromCodeTable != null) {
                    val adapter = holder.adapter
                    val spinner = holder.binding.thirdView.spinner
                    spinner.visibility = View.VISIBLE
                    val existingAnswer = adapter.galteZo.answers[question.questionNumber] as String?

                    spinner.visibleSelection = true
                    // The lambda below forwards each selection to this callback. existingAnswer is
                    // passed to populate as the current value.
                    val answerCallback = AnswerCallback(0, adapter, question)
                    spinner.populate(answersFromCodeTable, existingAnswer, FieldType.CodeTable) { valueId, value -> answerCallback(valueId, value as Any) }
                }
            }

            FieldType.CheckBox -> {
                val layout = holder.binding.fourthView.formQuestionRadio
                val checkBox = holder.binding.fourthView.formQuestionRadioButton
                layout.visibility = View.VISIBLE
                // The previous question's listener is detached before the box shows this
                // question's stored answer ("true" is checked).
                checkBox.setOnCheckedChangeListener(null)
                checkBox.isChecked = holder.adapter.galteZo.answers[question.questionNumber] == "true"
                // Styled from that checked state before the change listener is attached.
                styleCheckBox(holder.adapter, holder.binding, checkBox)
                checkBox.setOnCheckedChangeListener(CheckedChangeListener(holder.adapter, question, holder, checkBox, 0))
            }

            FieldType.PhoneNumber -> {
                field.visibility = View.VISIBLE
                field.inputType = InputType.TYPE_CLASS_PHONE
                // This replaces the filters rather than adding to them. Input is capped at 14
                // characters and also passes through PhoneNumberInputFilter.
                field.filters = arrayOf<InputFilter>(
                    InputFilter.LengthFilter(14),
                    PhoneNumberInputFilter()
                )
                val existingAnswer = holder.adapter.galteZo.answers[question.questionNumber] as String?
                if (existingAnswer != null) {
                    field.setText(existingAnswer)
                }
                field.addTextChangedListener(AnswerTextWatcher(field, holder.adapter, question, 3))
            }

            else -> Unit
        }

        // Applies the newly set galteZo now rather than on the next frame, so the row is
        // measured with its real content.
        holder.binding.executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GalteZoViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = GalteZoBaseBinding.inflate(inflater, parent, false)
        return GalteZoViewHolder(this, binding)
    }

    companion object {
        /**
         * Picks a text and background colour pair for the row's textView from two flags: checked
         * and night mode. Night mode means uiMode masked with UI_MODE_NIGHT_MASK equals
         * UI_MODE_NIGHT_YES. For example, checked in day mode gives colorCheckBox1 on
         * colorLightOrange, while unchecked in night mode gives colorCheckBox1Unpressed on
         * colorDarkGray.
         */
        fun styleCheckBox(
            adapter: GalteZoAdapter,
            binding: GalteZoBaseBinding,
            checkBox: CheckBox
        ) {
            if (checkBox.isChecked) {
                if ((binding.root.context.resources.configuration.uiMode and UI_MODE_NIGHT_MASK) == UI_MODE_NIGHT_YES) {
                    binding.applyTextColors(
                        R.color.colorCheckBox1Unpressed,
                        R.color.colorLightOrange
                    )
                } else {
                    binding.applyTextColors(
                        R.color.colorCheckBox1,
                        R.color.colorLightOrange
                    )
                }
            } else {
                if ((binding.root.context.resources.configuration.uiMode and UI_MODE_NIGHT_MASK) == UI_MODE_NIGHT_YES) {
                    binding.applyTextColors(
                        R.color.colorCheckBox1Unpressed,
                        R.color.colorDarkGray
                    )
                } else {
                    binding.applyTextColors(
                        R.color.colorDarkGray,
                        R.color.colorLightOrange
                    )
                }
            }
        }

        /**
         * Both colour resources are resolved through the root view's context, so resource
         * qualifiers such as night mode follow that context's configuration.
         */
        fun GalteZoBaseBinding.applyTextColors(textColorRes: Int, backgroundColorRes: Int) {
            val textView = this.textView
            textView.setTextColor(ContextCompat.getColor(root.context, textColorRes))
            textView.setBackgroundColor(ContextCompat.getColor(root.context, backgroundColorRes))
        }
    }
}
