package app.maps.ui

import app.analytics.AnalyticsManager
import app.obletro.ui.ObleTroMapFragment
import app.obletro.ui.ObleTroHomeFragment
import app.form.FormGalteZoAdapter
import app.galtezo.GalteZoBottomSheetDialogFragment
import app.galtezo.ConfirmationClickListener
import app.galtezo.FormScreen
import app.galtezo.MelbeNoFragment
import app.galtezo.HarvestConfirmationDialog
import app.home.TestPagesFragment
import app.jalvanor.JalvaNorFragment
import app.jalvanor.InputDialogClickListener
import app.draronex.HardCardPageFragment
import draronex.HardCardViewHolder
import app.melbeno.ExemptHunterLoginFragment
import app.melbeno.GameCheckFragment
import keydate.KeyDateListFragment
import app.license.LicenseLookupFragment
import app.data2.InAppMessageController
import app.pages2.TidesFragment
import app.wma.WMAListFragment
import app.intro2.OnboardingPageFragment
import app.config.DialogButtonListener
import com.sytenix.mapping.view.GeoView
import com.talderix.gooutdoors.MainActivity
import com.talderix.gooutdoors.R
import com.talderix.gooutdoors.models.AddressValue
import com.talderix.gooutdoors.models.Customer
import com.talderix.gooutdoors.models.FieldType2
import com.talderix.gooutdoors.models.OnboardingCallToAction
import com.talderix.gooutdoors.models.Page
import com.talderix.gooutdoors.modules.arcGIS.maps.views.MeasurementView
import com.talderix.gooutdoors.modules.harvestReporting.viewmodels.JalroRenPageViewModel
import com.talderix.gooutdoors.utilities.DatePickerListener
import com.talderix.gooutdoors.utilities.AppUtils
import com.talderix.gooutdoors.views.VehicleRegistrationQuestionView
import com.braze.ui.inappmessage.views.InAppMessageFullView
import com.braze.ui.inappmessage.views.InAppMessageModalView
import com.google.android.material.textfield.ClearTextEndIconDelegate
import com.google.android.material.textfield.DropdownMenuEndIconDelegate
import com.google.android.material.textfield.PasswordToggleEndIconDelegate
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.text.DecimalFormat
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import android.animation.AnimatorInflater
import android.animation.AnimatorSet
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.text.method.PasswordTransformationMethod
import android.util.Pair
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

/**
 * Each `kind` selects one action, and `target` must be the type that branch casts it to, or the
 * click throws `ClassCastException`. Any `kind` outside 0 to 24 falls through to the onboarding
 * branch, so `target` must then be an `OnboardingPageFragment`.
 */
class SwitchClickListener(val kind: Int, val target: Any) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> MeasurementView.resetMeasurement(target as MeasurementView)
            1 -> {
                val host = target as ObleTroHomeFragment
                val mainActivity = host.activity as MainActivity
                val mapFragment = ObleTroMapFragment()
                val settings = host.obleTroData
                val page = Page().apply {
                    pageClass = "BirdTailListPage"
                    name = "ObleTroListPage"
                    title = settings.getHomePageButtonText()
                }
                mainActivity.showFragment(mapFragment, page)
            }
            2 -> (target as FormGalteZoAdapter).viewModel.appendQuestionCopies()
            3 -> {
                val dialog = target as GalteZoBottomSheetDialogFragment
                val model = dialog.viewModel
                var error: String? = null
                // Rows are checked in order, and the first failing answer ends the whole scan with
                // `break@rows`. The error shown and the highlighted cell always belong to that one
                // answer, so later rows are never looked at.
                rows@ for ((row, answer) in model.answers.rows().withIndex()) {
                    val galteZo = model.galteZo
                    val selectedPosition = model.selectedPosition
                    val questions = galteZo?.questions
                    if (questions != null) {
                        for (q in questions) {
                            // This catches required questions that have no key at all in the row's
                            // answer map. Empty values are caught in the loop below.
                            if (q.required && !answer.containsKey(q.questionNumber)) {
                                // Question numbers are 1-based, while the second value of the pair
                                // is a 0-based column. Question 3 in row 0 selects `(0, 2)`.
                                selectedPosition.value = kotlin.Pair(row, q.questionNumber - 1)
                                error = q.label.toString()
                                break@rows
                            }
                        }
                    }
                    for ((id, value) in answer) {
                        val question =
                            galteZo?.questions?.firstOrNull { it.questionNumber == id }
                        if (question != null) {
                            if (question.required && value.isEmpty()) {
                                selectedPosition.value = kotlin.Pair(row, question.questionNumber - 1)
                                error = question.label
                                break@rows
                            }
                            // `"0.#"` drops a zero fraction and keeps one decimal place, so 5.0
                            // prints as "5" and 10.5 prints as "10.5".
                            val df = DecimalFormat("0.#")
                            when (question.questionType) {
                                FieldType2.Number -> {
                                    // The checks below only write `error` when they fail. A later
                                    // failing check therefore replaces an earlier message, and the
                                    // last failure in this list is the one shown.
                                    error = if (!TextUtils.isDigitsOnly(value)) {
                                        question.label
                                    } else {
                                        null
                                    }
                                    question.minValue?.toDoubleOrNull()?.let {
                                        val min = it.toDouble()
                                        if (value.toFloat() < min) {
                                            error =
                                                "${question.label}\n\nPlease enter a value ${df.format(min)} or greater"
                                        }
                                    }
                                    question.maxValue?.toDoubleOrNull()?.let {
                                        val max = it.toDouble()
                                        if (value.toFloat() > max) {
                                            error =
                                                "${question.label}\n\nPlease enter a value ${df.format(max)} or less"
                                        }
                                    }
                                    question.minDigits?.toIntOrNull()?.let { minD ->
                                        question.maxDigits?.toIntOrNull()?.let { maxD ->
                                            if (minD == maxD) {
                                                // Digit counts ignore the decimal point, so "12.5"
                                                // counts as 3 digits. When min and max are equal,
                                                // the value must have exactly that many digits.
                                                if (value.filter { it != '.' }.length != minD) {
                                                    error =
                                                        "${question.label}\n\nPlease enter a value with $minD digits"
                                                }
                                            }
                                        }
                                    }
                                    question.maxDigits?.toIntOrNull()?.let { max ->
                                        if (value.filter { it != '.' }.length > max) {
                                            error =
                                                "${question.label}\n\nPlease enter a value with no more than $max digits"
                                        }
                                    }
                                    question.minDigits?.toIntOrNull()?.let { min ->
                                        if (value.filter { it != '.' }.length < min) {
                                            error =
                                                "${question.label}\n\nPlease enter a value with at least $min digits"
                                        }
                                    }
                                }
                                FieldType2.CheckBox -> {
                                    // An empty value or the text "false" counts as unchecked,
                                    // whether or not the question is required.
                                    error =
                                        if (value.isEmpty() || value == "false") "\nAcknowledgement Required\n\nPlease check the box to show you acknowledged:\n${question.label}" else null
                                }
                                FieldType2.Date -> {
                                    val newDate = try {
                                        val dateTimeFormatter =
                                            DateTimeFormatter.ofPattern("MM/dd/yyyy")
                                        val date =
                                            LocalDate.parse(value, dateTimeFormatter)
                                        if (date != null) AppUtils.toDate(date, null) else null
                                    } catch (e: Exception) {
                                        // The parse failure is recorded to Crashlytics, and the
                                        // user sees the validation message instead.
                                        FirebaseCrashlytics.getInstance().recordException(e)
                                        null
                                    }
                                    error = if (newDate == null) {
                                        question.label + "\n\nPlease enter a valid date"
                                    } else {
                                        null
                                    }
                                }
                                FieldType2.Address -> {
                                    // `validate` receives the required flag, and its result
                                    // becomes the error text. A null result lets the row pass.
                                    error =
                                        AddressValue.fromJson(value)
                                            .validate(question.required)
                                }
                                else -> error = null
                            }
                            // Any question-type check that set `error` stops the scan here and
                            // selects the failing cell.
                            if (error != null) {
                                selectedPosition.value = kotlin.Pair(row, question.questionNumber - 1)
                                break@rows
                            }
                        }
                    }
                }
                // The dialog closes only when every row passed all of its checks.
                if (error != null) {
                    val mainActivity = dialog.activity as MainActivity
                    mainActivity.showErrorDialog(
                        "Missing Information",
                        "Please answer the following question: $error",
                        false
                    )
                } else {
                    dialog.dismissDialog()
                }
            }
            4 -> (target as FormScreen).dismissDialog()
            5 -> {
                val harvest = target as MelbeNoFragment
                val f = harvest.formConfiguration
                // With customer review required, the confirmation dialog opens only when
                // `binding.customer` is null. Otherwise the value is logged and named in the error
                // message.
                if (f?.formInformation?.formType?.requireCustomerReview == true) {
                    val question = harvest.formFragment.binding.customer
                    if (question == null) {
                        val fi = harvest.formFragment.formInformation
                        val mConfirmationDialogFragment = HarvestConfirmationDialog()
                        val bundle = Bundle()
                        // The confirmation dialog reads the form information from its arguments
                        // under the key "form".
                        bundle.putParcelable("form", fi)
                        mConfirmationDialogFragment.arguments = bundle
                        mConfirmationDialogFragment.show(
                            harvest.childFragmentManager,
                            "Confirmation Dialog"
                        )
                    } else {
                        AppUtils.logAnalyticsEvent(
                            "harvest_validation_failed",
                            Pair("questionId", question)
                        )
                        val mainActivity = harvest.activity as MainActivity
                        mainActivity.showErrorDialog(
                            "Missing Information",
                            "Please answer the following question: ${question}",
                            false
                        )
                    }
                } else {
                    // A configured confirmation message puts a confirm step before submission.
                    // Without one, the record is submitted right away.
                    val error = harvest.config?.goOutdoorsGameCheckSettings?.confirmationMessage
                    if (error != null) {
                        val builder: AlertDialog.Builder = AlertDialog.Builder(
                            harvest.requireContext(),
                            R.style.AlertDialogTheme
                        )
                        builder.setMessage(error)
                            .setCancelable(false)
                            .setPositiveButton(
                                "Ok",
                                ConfirmationClickListener(
                                    harvest,
                                    1
                                )
                            )
                            .setNegativeButton(
                                "Cancel",
                                DialogButtonListener(5)
                            )
                        val theAlert = builder.create()
                        theAlert.setTitle("Confirm")
                        theAlert.show()
                        // `AlertDialog` buttons exist only once the dialog has been shown, so the
                        // color is set after `show()`.
                        val nbutton: Button = theAlert.getButton(DialogInterface.BUTTON_POSITIVE)
                        nbutton.setTextColor(
                            harvest.requireContext().getColor(R.color.goOutdoorsBrand)
                        )
                    } else {
                        harvest.submitHarvestRecord()
                    }
                }
            }
            6 -> {
                val titleHeader = target as HardCardViewHolder
                // The flag is flipped before the animations run, so it already describes the face
                // being turned to. When it is true, the container flips out and the icon flips in.
                // When it is false, the reverse happens.
                titleHeader.loaded = !titleHeader.loaded
                val binding = titleHeader.binding
                // Both animator sets are inflated fresh on each click, so no animator is reused
                // across targets.
                val mSetRightOut = AnimatorInflater.loadAnimator(
                    titleHeader.binding.header.context,
                    R.animator.card_flip_reverse
                ) as AnimatorSet
                val mSetLeftIn = AnimatorInflater.loadAnimator(
                    titleHeader.binding.header.context,
                    R.animator.card_flip
                ) as AnimatorSet
                val thumbnail = binding.icon
                val background = binding.container
                if (titleHeader.loaded) {
                    mSetRightOut.setTarget(background)
                    mSetLeftIn.setTarget(thumbnail)
                    mSetRightOut.start()
                    mSetLeftIn.start()
                } else {
                    mSetRightOut.setTarget(thumbnail)
                    mSetLeftIn.setTarget(background)
                    mSetRightOut.start()
                    mSetLeftIn.start()
                }
            }
            7 -> {
                val hardCardPageFragment = target as HardCardPageFragment
                (hardCardPageFragment.activity as MainActivity).changeFragmentByPage(1)
                (hardCardPageFragment.activity as MainActivity).onBackPressed()
            }
            8 -> {
                val exempt = target as ExemptHunterLoginFragment
                if (exempt.binding.lookupView.isFormValid()) {
                    val mainActivity = exempt.activity as MainActivity
                    val page = Page()
                    page.pageClass = "GoOutdoorsExemptReportingFlow"
                    page.title = exempt.config?.pages?.firstOrNull { it.name == "GoOutdoorsExemptHarvestPage" }?.title.toString()
                    page.exemptRedirectInfo = exempt.binding.lookupView.exemptCredentials
                    page.type = 0
                    page.backgroundImage = exempt.config?.pages?.firstOrNull { it.name == "GoOutdoorsExemptHarvestPage" }?.backgroundImage.toString()
                    page.name = "GoOutdoorsExemptInfoPage"
                    mainActivity.changeFragment(page)

                    // The last name and last four digits go through `encryptCid` before they reach
                    // analytics. A null field is logged as null.
                    val cLast = exempt.binding.lookupView.exemptCredentials.lastName?.let {
                        exempt.encryptionService.encryptCid(it)
                    }
                    val cNumber = exempt.binding.lookupView.exemptCredentials.ssnLast4?.let {
                        exempt.encryptionService.encryptCid(it)
                    }
                    AppUtils.logAnalyticsEvent(
                        "harvest_exempt_user_submitted",
                        Pair("dob", exempt.binding.lookupView.exemptCredentials.dob),
                        Pair("lastname", cLast),
                        Pair("number", cNumber)
                    )
                } else {
                    val mainActivity = exempt.activity as MainActivity
                    mainActivity.showErrorDialog(
                        "Error in Form",
                        "Please Check all Entries for Errors:\n" + exempt.binding.lookupView.errors,
                        false
                    )
                }
            }
            9 -> {
                val harvest = target as GameCheckFragment
                val newLicenseUrl: String? =
                    harvest.config?.pages?.firstOrNull { it.name == harvest.config?.goOutdoorsGameCheckSettings?.extraButton?.redirect }?.url
                val newLicensePage =
                    harvest.config?.pages?.firstOrNull { it.name == harvest.config?.goOutdoorsGameCheckSettings?.extraButton?.redirect }?.pageClass
                // A target page class takes precedence over a URL. The page is looked up again by
                // that class, so the first page sharing the class is the one shown.
                if (newLicensePage != null) {
                    harvest.config?.pages?.firstOrNull { it.pageClass == newLicensePage }
                        ?.let { page ->
                            (harvest.activity as MainActivity).changeFragment(page)
                        }
                } else if (newLicenseUrl != null) {
                    // `newLicenseUrl` can only be non-null when `config` was non-null, which is
                    // what the `!!` relies on.
                    harvest.utilities.launchLicensePage(
                        harvest.dataService,
                        newLicenseUrl,
                        Customer(),
                        harvest.activity as MainActivity,
                        harvest.config!!,
                        false
                    )
                }
            }
            10 -> (target as JalroRenPageViewModel).refreshing.value = true
            11 -> {
                val keyDate = target as KeyDateListFragment
                // A null context means the fragment is not attached, and the click is then
                // ignored.
                if (keyDate.context != null) {
                    AppUtils.logAnalyticsEvent("sollevik_setup_tapped")
                    //load key date page
                    val page = Page()
                    page.name = "KeyDateSignupPage"
                    page.pageClass = "KeyDateSignupPage"
                    page.title = "Key Date Signup"
                    page.type = 0
                    (keyDate.activity as MainActivity).changeFragment(page)
                }
            }
            12 -> GeoView.c(target as TextView, v)
            13 -> (target as TestPagesFragment).dismiss()
            14 -> {
                val fragment = target as LicenseLookupFragment
                if (fragment.binding.lookupView.isValid) {
                    val request = fragment.binding.lookupView.customerLookupRequest
                    // A valid form that produces no request does nothing. Neither a lookup nor an
                    // error is shown.
                    if (request != null) {
                        fragment.viewModel.lookup(fragment.customerId, request)
                    }
                } else {
                    fragment.viewModel.errorLiveData.value = fragment.binding.lookupView.errors
                }
            }
            15 -> {
                val fragment = target as JalvaNorFragment
                val context = fragment.activity
                val input = EditText(context)
                val lp = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                // The margins are raw pixel values, not dp.
                lp.setMargins(5, 0, 5, 0)
                input.layoutParams = lp
                input.hint = "ex : '12345' or 'City, State'"
                input.setTextColor(ColorStateList.valueOf(Color.BLACK))
                val alertDialog = AlertDialog.Builder(
                    fragment.activity,
                    R.style.AlertDialogTheme
                )
                alertDialog.setTitle("Change Location")
                alertDialog.setMessage("Please enter a zip or City, State")
                alertDialog.setView(input)
                // "Use Current Location" is offered only when the config enables it and permission
                // is already granted. Typed input then moves to the neutral button.
                if (fragment.config?.generalSettings?.usesToolsLocationPermission == true &&
                    fragment.viewModel.hasLocationPermission()
                ) {
                    alertDialog.setPositiveButton("Use Current Location", DialogButtonListener(4, fragment))
                    alertDialog.setNeutralButton("Submit Location", InputDialogClickListener(input, fragment, 0))
                } else {
                    alertDialog.setPositiveButton("Submit Location", InputDialogClickListener(input, fragment, 1))
                }
                alertDialog.setNegativeButton("Cancel", DialogButtonListener(20))
                alertDialog.show()
            }
            16 -> {
                val clearTextDelegate = target as ClearTextEndIconDelegate
                val editText = clearTextDelegate.editText
                if (editText != null) {
                    // The icon state is refreshed after clearing, so the clear icon follows the
                    // now-empty field.
                    editText.text?.clear()
                    clearTextDelegate.refreshIconState()
                }
            }
            17 -> (target as DropdownMenuEndIconDelegate).showHideDropdown()
            18 -> {
                val passwordToggleDelegate = target as PasswordToggleEndIconDelegate
                if (passwordToggleDelegate.editText != null) {
                    // Swapping the transformation method can move the cursor. The end of the
                    // selection is therefore saved here and restored afterwards, and a negative
                    // value means there was no selection to restore.
                    val selectionStart = passwordToggleDelegate.editText!!.selectionEnd
                    // A `PasswordTransformationMethod` means the text is hidden. Removing it shows
                    // the text, and any other state hides it again.
                    if (passwordToggleDelegate.editText != null &&
                        passwordToggleDelegate.editText!!.transformationMethod is PasswordTransformationMethod
                    ) {
                        passwordToggleDelegate.editText!!.transformationMethod = null
                    } else {
                        passwordToggleDelegate.editText!!.transformationMethod =
                            PasswordTransformationMethod.getInstance()
                    }
                    if (selectionStart >= 0) {
                        passwordToggleDelegate.editText!!.setSelection(selectionStart)
                    }
                    passwordToggleDelegate.refreshIconState()
                }
            }
            19 -> {
                val fragment = target as TidesFragment
                // With no date chosen yet, the picker opens on today.
                val useDate = fragment.viewModel.dateLiveData.value ?: LocalDate.now()
                val datePickerDialog = DatePickerDialog(
                    fragment.requireContext(), DatePickerListener(
                        2, fragment
                    ), useDate.year, useDate.monthValue - 1, useDate.dayOfMonth
                )
                // The minimum date is now, so days before today cannot be picked.
                datePickerDialog.datePicker.minDate = System.currentTimeMillis()
                datePickerDialog.show()
            }
            20 -> {
                target as InAppMessageController
                AnalyticsManager.getInstance()!!
            }
            21 -> {
                val fragment = target as WMAListFragment
                fragment.syncCustomerItems()
            }
            22 -> InAppMessageFullView.a(target as InAppMessageFullView)
            23 -> InAppMessageModalView.a(target as InAppMessageModalView)
            24 -> {
                val vehicleQuestion = target as VehicleRegistrationQuestionView
                val builder = AlertDialog.Builder(
                    vehicleQuestion.context,
                    R.style.AlertDialogTheme
                )
                builder.setTitle("Registering Vehicle")
                builder.setMessage("Would you like to save this vehicle under ${vehicleQuestion.vehicleData?.name}'s profile for easier allocation in future events?")
                builder.setPositiveButton(
                    "Yes",
                    DialogButtonListener(7, vehicleQuestion)
                )
                    .setNegativeButton(
                        "No",
                        DialogButtonListener(28)
                    )
                builder.show()
            }
            else -> {
                val holder = target as OnboardingPageFragment
                // Without a parent onboarding fragment or a CTA id, the click does nothing.
                val mainFragment = holder.onboardingFragment ?: return
                val pageID = holder.pageId
                val cta = mainFragment.ctaId ?: return
                val ctaObject: OnboardingCallToAction? = mainFragment.config?.onboarding?.getCTAById(cta)
                val id = mainFragment.config?.onboarding?.getPagesById(cta)?.firstOrNull()?.id
                // This is true only when the current page is the first page listed for the CTA.
                val highest = id == pageID
                mainFragment.dataManager
                // An explicit `redirectPageName` overrides the CTA's own redirect page.
                val redirectPage = mainFragment.redirectPageName ?: ctaObject?.redirectPage
                // `&&` binds tighter than `||`. The page's own CTA is used when this is not the
                // first page, or when the CTA object is missing or empty and no redirect name is
                // set. Otherwise the resolved redirect is followed.
                if (!highest || (ctaObject == null || ctaObject.isEmpty()) && mainFragment.redirectPageName == null) {
                    val page =
                        mainFragment.config?.onboarding?.getPagesById(cta)
                            ?.firstOrNull { it.id == pageID }
                    val pageCta = page?.cta
                    // When the matched page has no CTA, nothing is logged and no navigation
                    // happens.
                    if (pageCta != null) {
                        AppUtils.logAnalyticsEvent(
                            "user_cta_onboarding",
                            Pair("page", pageCta.redirectPage)
                        )
                        mainFragment.navigateToPage(pageCta.redirectPage)
                    }
                } else {
                    AppUtils.logAnalyticsEvent(
                        "user_cta_onboarding",
                        Pair("page", redirectPage)
                    )
                    mainFragment.navigateToPage(redirectPage)
                }
            }
        }
    }
}
