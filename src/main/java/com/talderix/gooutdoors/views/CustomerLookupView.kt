/*
 * Embeds a sign-in form that collects either customer-lookup details or an email and password,
 * depending on a LoginMode read from the view's XML attributes. Construction inflates the layout,
 * hides or relabels fields for the chosen mode, attaches text watchers and click listeners, and
 * fills two spinners: identifier types from the cached Config, and states from a bundled JSON
 * asset. The public string fields hold the entered values; the request, credential, error and
 * validity getters all read these fields each time they are called. The date-of-birth getter
 * combines the three birth fields into a Date and is shared by validation, the request builders
 * and the date picker.
 */
package com.talderix.gooutdoors.views

import app.pages.CodeTableValueAdapter
import android.app.DatePickerDialog
import android.content.Context
import android.content.res.TypedArray
import android.text.InputFilter
import android.text.InputType
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import app.obletro.ui.ActionDispatcher
import com.talderix.gooutdoors.MainApplication
import com.talderix.gooutdoors.R
import com.talderix.gooutdoors.models.Config
import com.talderix.gooutdoors.models.CustomerLookupRequest
import com.talderix.gooutdoors.models.ExemptHunterCredentials
import com.talderix.gooutdoors.models.StatesWrapper
import com.talderix.gooutdoors.services.DataManager
import com.talderix.gooutdoors.services.EncryptionService
import com.talderix.gooutdoors.utilities.AppUtilities
import com.talderix.gooutdoors.utilities.AppUtils
import com.talderix.gooutdoors.utilities.DatePickerListener
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import dagger.hilt.android.EntryPointAccessors
import app.databinding.FormFieldsBinding
import di.DataManagerEntryPoint
import di.EncryptionServiceEntryPoint
import di.UtilitiesEntryPoint
import java.time.LocalDate
import java.time.MonthDay
import java.time.temporal.ChronoField
import java.util.Calendar
import java.util.Date
import app.listeners.CustomerLookupWatcher
import app.listeners.LoginMode
import app.listeners.PasswordToggleListener

class CustomerLookupView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet
) : ConstraintLayout(context, attributeSet) {
    /**
     * Used as the log tag only by the date getter's error path.
     */
    private val logTag = "CustomerLookupView"
    /**
     * Inflated with attachToParent true, so the layout becomes this view's child; it is declared
     * above the init block, and Kotlin runs initializers in declaration order, so it already
     * exists when init configures it.
     */
    val binding: FormFieldsBinding =
        DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.sign_in_layout,
            this,
            true
        )

    /**
     * The three services are pulled from Hilt entry points on the application, since a View built
     * from XML is not injected directly.
     */
    private val securityService: EncryptionService =
        EntryPointAccessors.fromApplication(context, EncryptionServiceEntryPoint::class.java).encryptionService()

    private val settings: DataManager =
        EntryPointAccessors.fromApplication(context, DataManagerEntryPoint::class.java).dataManager()

    /**
     * Config is read once on first use; later changes to the stored config are not picked up.
     */
    private val configLazy: Lazy<Config?> = lazy { settings.configFromOnline.config }
    /**
     * Created lazily on its first access, which happens inside init when the identifier spinner is
     * wired.
     */
    private val loginOptionsAdapterLazy: Lazy<CodeTableValueAdapter> =
        lazy { CodeTableValueAdapter(context = context, EmptyValue = false) }

    /**
     * In EmailPW mode this field holds the email address, and thirdIdentifierValue holds the
     * password.
     */
    var lastName: String = ""
    var thirdIdentifierValue: String = ""
    /**
     * Birth parts are kept as raw text and parsed on every read of the date getter, so partial or
     * non-numeric input is allowed here.
     */
    var dayOfBirth: String = ""
    var monthOfBirth: String = ""
    var yearOfBirth: String = ""
    /**
     * Set only when the identifier spinner reports a selection.
     */
    var identifierType: String = ""
    /**
     * Seeded in init from the states spinner's default selection, so a state exists before the
     * user picks one.
     */
    var selectedState: String = ""

    private val validator: AppUtilities =
        EntryPointAccessors.fromApplication(context, UtilitiesEntryPoint::class.java).utilities()
    /**
     * A val without an initializer; the init block assigns it exactly once inside its try.
     */
    private val viewMode: LoginMode

    companion object {
        /**
         * Opens the picker at the currently entered birth date, or at today when the fields do not
         * form a valid date; Calendar.MONTH is zero-based, which is the form DatePickerDialog
         * expects.
         */
        fun showDatePickerDialog(v: CustomerLookupView) {
            val context = v.context
            val dateToModify = v.date ?: Date()
            val onDateSetListener = ActionDispatcher(25, v)
            val calendar = Calendar.getInstance()
            calendar.time = dateToModify
            val year = calendar.get(Calendar.YEAR)
            val month = calendar.get(Calendar.MONTH)
            val day = calendar.get(Calendar.DAY_OF_MONTH)
            val dialog = DatePickerDialog(
                context,
                R.style.DatePickerDialogTheme,
                DatePickerListener(0, onDateSetListener),
                year,
                month,
                day
            )
            dialog.show()
            // birth dates cannot lie in the future
            dialog.datePicker.maxDate = System.currentTimeMillis()
        }
    }

    init {
        val a: TypedArray = context.theme.obtainStyledAttributes(
            attributeSet,
            R.styleable.CustomerLookupView,
            0,
            0
        )

        try {
            // A missing attribute reads as 0 and selects whichever constant has ordinal 0; a
            // number matching no ordinal falls back to Full.
            this.viewMode = LoginMode.values().firstOrNull { it.ordinal == a.getInt(0, 0) }
                ?: LoginMode.Full
        } finally {
            // Recycled in finally so the TypedArray is returned even if the lookup throws.
            a.recycle()
        }

        when (this.viewMode) {
            LoginMode.Full -> {
                with(binding) {
                    hintView.visibility = View.GONE
                    nameLabel.visibility = View.VISIBLE
                    secondSpinner.visibility = View.VISIBLE
                    firstSpinner.visibility = View.VISIBLE
                    valueLabel.visibility = View.VISIBLE
                }

                updatePasswordVisibility()
            }

            LoginMode.OnlySSN -> {
                /*Only showing a last four of SSN input*/
                with(binding) {
                    hintView.visibility = View.VISIBLE
                    nameLabel.visibility = View.GONE
                    secondSpinner.visibility = View.GONE
                    firstSpinner.visibility = View.GONE
                    valueLabel.visibility = View.GONE

                    // In this mode, secondInput accepts at most four digits, shown masked.
                    secondInput.apply {
                        this.hint = "Enter Last Four of SSN"
                        inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
                        filters = arrayOf<InputFilter>(InputFilter.LengthFilter(4))
                        transformationMethod = PasswordTransformationMethod.getInstance()
                    }
                }

                updatePasswordVisibility()
            }

            LoginMode.EmailPW -> {
                /*Showing/enabling email and password inputs*/
                with(binding) {
                    labelView.visibility = View.GONE
                    includedLayout.root.visibility = View.GONE
                    hintView.visibility = View.GONE
                    nameLabel.visibility = View.GONE
                    secondSpinner.visibility = View.GONE
                    firstSpinner.visibility = View.GONE
                    valueLabel.visibility = View.GONE


                    // In this mode, errorView and countView are reused as the field captions.
                    errorView.text = "Email Address"
                    inputField.apply {
                        hint = "Enter Email Address"
                        inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                    }

                    countView.text = "Password"
                    secondInput.apply {
                        hint = "Enter Password"
                        inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                        transformationMethod = PasswordTransformationMethod.getInstance()
                    }
                }

                updatePasswordVisibility()
            }
        }

        // Each watcher gets this view and its own index, one per editable field.
        binding.inputField.addTextChangedListener(CustomerLookupWatcher(this, 0))
        binding.secondInput.addTextChangedListener(CustomerLookupWatcher(this, 1))

        binding.includedLayout.secondEdit.addTextChangedListener(CustomerLookupWatcher(this, 2))
        binding.includedLayout.firstEdit.addTextChangedListener(CustomerLookupWatcher(this, 3))
        binding.includedLayout.thirdEdit.addTextChangedListener(CustomerLookupWatcher(this, 4))
        binding.includedLayout.clearButton.setOnClickListener(PasswordToggleListener(this, 0))

        // If config or its thirdIdentifiers list is null, the adapter keeps whatever items it
        // starts with.
        loginOptionsDropdownAdapter.apply {
            val list = config?.pickerLists?.thirdIdentifiers?.toMutableList()
            if (list != null) {
                this.setItems(list)
            }
            with(binding.firstSpinner) {
                this.adapter = this@apply
                this.setSelection(selectedPosition)
                onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                        this@apply.selectedPosition = position
                        this@CustomerLookupView.identifierType = this@apply.getSelectedValueId()
                    }

                    override fun onNothingSelected(parent: AdapterView<*>?) {
                    }
                }
            }
        }

        // Reads the whole asset in one read sized by available(); any failure is logged when
        // logging is enabled, reported to Crashlytics, and replaced by an empty StatesWrapper, so
        // construction never fails on the asset.
        val listOfStates: StatesWrapper = try {
            context.assets.open("States.json").use { stream ->
                val bytes = ByteArray(stream.available())
                stream.read(bytes)
                Gson().fromJson(String(bytes, Charsets.UTF_8), StatesWrapper::class.java)
            }
        } catch (e: Exception) {
            val message = "Exception caught on getListOfStates(): ${e.message}"
            if (MainApplication.isInitialized() && DataManager(MainApplication.instance).shouldLogData()) {
                Log.e("Utilities", message)
            }
            FirebaseCrashlytics.getInstance().recordException(e)
            StatesWrapper()
        }

        CodeTableValueAdapter(context = context, EmptyValue = false).apply { // for states spinner
            listOfStates.toCodeTableValues().also {
                this.setItems(it)
                // The default state is chosen by matching each entry's desc against the
                // default_state_locale string.
                binding.secondSpinner.context?.getString(R.string.default_state_locale)?.also { resultLocale ->
                    this.selectedPosition =
                        it.indexOfFirst { codeTableValue -> codeTableValue.desc == resultLocale }
                }
                selectedState = this.getSelectedValueId()
            }
            with(binding.secondSpinner) {
                this.adapter = this@apply
                this.setSelection(selectedPosition)
                onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                        this@apply.selectedPosition = position
                        this@CustomerLookupView.selectedState = this@apply.getSelectedValueId()
                    }

                    override fun onNothingSelected(parent: AdapterView<*>?) {
                    }
                }
            }
        }
    }

    /**
     * Returns null when any part is missing or non-numeric, and also when LocalDate.of rejects the
     * combination. For example, month "2" with day "30", or a month of "0", throws; the exception
     * is caught, logged and recorded, and null is returned.
     */
    private val date: Date?
        get() {
            var date: Date? = null

            try {
                val yy = this.yearOfBirth.toIntOrNull() ?: -1
                val mm = this.monthOfBirth.toIntOrNull() ?: -1
                val dd = this.dayOfBirth.toIntOrNull() ?: -1
                if (yy >= 0 && mm >= 0 && dd >= 0) {
                    val date1 = LocalDate.of(yy, mm, dd)
                    date = AppUtils.toDate(date1, null)
                }
            } catch (c: Exception) {
                val errorMessage = "Error upon converting to Date : ${c.message}"
                if (MainApplication.isInitialized() && DataManager(MainApplication.instance).shouldLogData()) {
                    Log.e(logTag, errorMessage)
                }
                FirebaseCrashlytics.getInstance().recordException(c)
            }

            return date
        }

    /**
     * Returns null when there is no valid date; otherwise it formats the date with the
     * yyyy-MM-dd'T'HH:mm:ss pattern.
     */
    private fun getDateString(): String? {
        return date?.let { AppUtils.formatDate(it, "yyyy-MM-dd'T'HH:mm:ss") }
    }

    private val loginOptionsDropdownAdapter: CodeTableValueAdapter
        get() = loginOptionsAdapterLazy.value

    val config: Config? get() = configLazy.value

    /**
     * Outside EmailPW mode, this builds a lookup request. The state is filled only when the
     * identifier type currently selected in the adapter is listed in documentTypesWithStateField,
     * and is otherwise an empty string. In EmailPW mode, the password is encrypted and the result
     * is null whenever encryptCid returns null.
     */
    val customerLookupRequest: CustomerLookupRequest?
        get() {
            var output: CustomerLookupRequest? = null

            if (viewMode != LoginMode.EmailPW) {

                val requestBody = CustomerLookupRequest(
                    dateOfBirth = this.getDateString(),
                    lastName = this.lastName,
                    lastFourSSN = this.thirdIdentifierValue,
                    identifierType = this.identifierType,
                    driversLicenseState = if (config?.goOutdoorsLicenseSettings?.documentTypesWithStateField?.contains(
                            loginOptionsDropdownAdapter.getSelectedValueId()
                        ) == true
                    ) {
                        this.selectedState
                    } else ""
                )

                output = requestBody
            } else {
                val encrypted: String? = securityService.encryptCid(this.thirdIdentifierValue)

                if (encrypted != null) {
                    output = CustomerLookupRequest(password = encrypted, email = this.lastName)
                }
            }

            return output
        }

    /**
     * Builds one message that joins every failed check with newlines; an empty string means no
     * check failed. isFormValid uses it as the test for EmailPW mode only.
     */
    val errors: String
        get() {
            var message = ""

            if (viewMode == LoginMode.EmailPW) {

                if (lastName.isEmpty()) message += "Field Email Address is Empty"
                if (!validator.isValidEmail(lastName)) message += "\nField Email Address is not a valid email address"

                if (thirdIdentifierValue.isEmpty()) message += "\nField Password is Empty"
            } else {
                try {
                    val activeDateInt = LocalDate.now().year

                    if (lastName.isEmpty()) message += "Field Customer Last Name is Empty"

                    // The too-few-digits message applies only when the identifier type is "S";
                    // other types have no length rule here.
                    val thirdIdentifierBig = if (identifierType == "S" && thirdIdentifierValue.length < 4) "\nField Last Four of SSN has too few digits"
                    else ""

                    message += thirdIdentifierBig

                    // The field label comes from the config entry matching identifierType; if none
                    // matches, the label is blank.
                    if (thirdIdentifierValue.isEmpty()) {
                        val thirdLabel =
                            config?.pickerLists?.thirdIdentifiers?.find { it.valueId == this.identifierType }?.desc
                                ?: ""
                        message += "\nField $thirdLabel is Empty"
                    }

                    // accepted birth years lie within the last 130 years
                    if (this.date == null || yearOfBirth.toInt() <= activeDateInt - 130 || yearOfBirth.toInt() > activeDateInt) {
                        // Names the parts that fail. Month "13" adds " Month". Month "2" with day
                        // "30" adds " Day", because February's day range is 1 to 29. Month "2"
                        // with day "29" in a non-leap year passes both part checks, yet
                        // LocalDate.of still rejects it, so only the header appears.
                        message += "\nError on Date Fields:"
                        val birthYear = yearOfBirth.toIntOrNull() ?: -1
                        // When the month is not numeric, neither the month nor the day is checked.
                        monthOfBirth.toLongOrNull()?.let { monthNumber ->
                            if (!ChronoField.MONTH_OF_YEAR.range().isValidValue(monthNumber)) {
                                message += " Month"
                            } else {
                                this.dayOfBirth.toLongOrNull()?.let { dayNumber ->
                                    val date1 = MonthDay.of(monthNumber.toInt(), 1)
                                    if (!date1.range(ChronoField.DAY_OF_MONTH).isValidValue(dayNumber)) {
                                        message += " Day"
                                    }
                                }
                            }
                        }
                        // With current year Y, a year of Y-130 or earlier, or any year after Y,
                        // adds " Year"; a missing year becomes -1 and also fails.
                        if (birthYear <= activeDateInt - 130 || birthYear > activeDateInt) {
                            message += " Year"
                        }
                    }
                } catch (e: Exception) {
                    message += "\nDate of Birth field is empty"
                }
            }

            return message
        }

    /**
     * Built without any validation; dob is null when the birth fields do not form a valid date.
     */
    val exemptCredentials: ExemptHunterCredentials
        get() = ExemptHunterCredentials(
            dob = this.getDateString(),
            lastName = this.lastName,
            ssnLast4 = this.thirdIdentifierValue
        )

    /**
     * Called once from init for each mode. A null config or null generalSettings counts as
     * showPassword false.
     */
    fun updatePasswordVisibility() {
        var output: Boolean

        config?.generalSettings.let {
            output = it?.showPassword == true
        }

        if (output) {
            with(binding) {
                leftIcon.visibility = View.VISIBLE
                // The toggle listeners are attached only when showing passwords is enabled.
                leftIcon.setOnClickListener(PasswordToggleListener(this@CustomerLookupView, 1))
                rightIcon.setOnClickListener(PasswordToggleListener(this@CustomerLookupView, 2))
            }
        } else {
            with(binding) {
                leftIcon.visibility = View.GONE
                rightIcon.visibility = View.GONE
            }
        }
    }

    /**
     * Full mode also requires an identifier type to have been selected; EmailPW mode relies on the
     * error text instead of isInputValid.
     */
    fun isFormValid(): Boolean = when (this.viewMode) {
        LoginMode.Full -> {
            isInputValid() && identifierType.isNotEmpty()
        }

        LoginMode.OnlySSN -> {
            isInputValid()
        }

        LoginMode.EmailPW -> {
            errors.isEmpty()
        }
    }

    /**
     * Stricter than errors about the SSN: for type "S" the value must be exactly four characters,
     * so both three and five fail. The date must be before the current moment, and its year must
     * be greater than the current year minus 130.
     */
    fun isInputValid(): Boolean {
        val activeDate: Int = LocalDate.now().year

        val year: Int = yearOfBirth.toIntOrNull() ?: -1

        return if (lastName.isEmpty()) false
        else if (thirdIdentifierValue.isEmpty()) false
        else if (identifierType == "S" && thirdIdentifierValue.length != 4) false
        else date?.before(Date()) == true && year > activeDate - 130
    }
}
