/*
 * Routes clicks from many screens through one listener: the kind chosen at construction picks a
 * branch in onClick, which casts the stored target and then acts on it. Depending on the branch,
 * it builds a Page for MainActivity to show, calls a view model or fragment method, flips a card
 * with two animators, or opens a dialog whose buttons are handled by other listener objects. The
 * listener holds only its two constructor values, and each branch reads whatever else it needs
 * from the target at click time. Branches that cast the target's activity to MainActivity need the
 * fragment to be attached to that activity.
 */
package app.maps.ui

import app.obletro.ui.ObleTroMapFragment
import app.obletro.ui.ObleTroHomeFragment
import app.form.FormGalteZoAdapter
import app.home.TestPagesFragment
import app.jalvanor.JalvaNorFragment
import app.jalvanor.InputDialogClickListener
import draronex.HardCardViewHolder
import app.melbeno.ExemptHunterLoginFragment
import app.melbeno.MelbeNoFragment
import keydate.KeyDateListFragment
import app.license.LicenseLookupFragment2
import app.pages2.TidesFragment
import app.wma.WMAListFragment
import app.config.DialogButtonListener
import com.talderix.gooutdoors.MainActivity
import com.talderix.gooutdoors.R
import com.talderix.gooutdoors.models.Customer
import com.talderix.gooutdoors.models.Page
import com.talderix.gooutdoors.modules.harvestReporting.viewmodels.JalroRenPageViewModel
import com.talderix.gooutdoors.utilities.DatePickerListener
import com.talderix.gooutdoors.utilities.AppUtils
import com.talderix.gooutdoors.views.VehicleRegistrationQuestionView
import java.time.LocalDate
import android.animation.AnimatorInflater
import android.animation.AnimatorSet
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.util.Pair
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout

/**
 * Each `kind` selects one action, and `target` must be the type that branch casts it to, or the
 * click throws `ClassCastException`. Any other `kind` does nothing.
 */
class SwitchClickListener(val kind: Int, val target: Any) : View.OnClickListener {
    /**
     * The clicked view v is never read; all behavior comes from kind and target.
     */
    override fun onClick(v: View) {
        when (kind) {
            1 -> {
                val host = target as ObleTroHomeFragment
                val mainActivity = host.activity as MainActivity
                val mapFragment = ObleTroMapFragment()
                val settings = host.obleTroData
                // The page is built inline rather than looked up, and only its title comes from
                // the host's data, namely the home page button text.
                val page = Page().apply {
                    pageClass = "BirdTailListPage"
                    name = "ObleTroListPage"
                    title = settings.homePageButtonText
                }
                mainActivity.showFragment(mapFragment, page)
            }
            2 -> (target as FormGalteZoAdapter).viewModel.appendQuestionCopies()
            6 -> {
                val titleHeader = target as HardCardViewHolder
                // The flag is toggled before the animators are targeted, so the branch below
                // follows the new state: going from false to true sends the container out and the
                // icon in.
                titleHeader.loaded = !titleHeader.loaded
                val binding = titleHeader.binding
                // Two animator sets are inflated on every click. The reverse set always drives the
                // outgoing view and the forward set the incoming one, and only their targets swap
                // with the state.
                val mSetRightOut = AnimatorInflater.loadAnimator(
                    titleHeader.binding.contentLayout.context,
                    R.animator.card_flip_reverse
                ) as AnimatorSet
                val mSetLeftIn = AnimatorInflater.loadAnimator(
                    titleHeader.binding.contentLayout.context,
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
            8 -> {
                val exempt = target as ExemptHunterLoginFragment
                // Only a valid form navigates and logs. Otherwise an error dialog shows the lookup
                // view's error text.
                if (exempt.binding.lookupView.isFormValid()) {
                    val mainActivity = exempt.activity as MainActivity
                    val page = Page()
                    page.pageClass = "GoOutdoorsExemptReportingFlow"
                    // Title and background image are looked up separately by the same page name.
                    // If no page has that name, the title becomes an empty string and the
                    // background stays null.
                    page.title = exempt.config?.pages?.firstOrNull { it.name == "GoOutdoorsExemptHarvestPage" }?.title.orEmpty()
                    // The entered credentials travel inside the page, so the exempt flow receives
                    // them without another lookup.
                    page.exemptRedirectInfo = exempt.binding.lookupView.exemptCredentials
                    page.type = 0
                    page.backgroundImage = exempt.config?.pages?.firstOrNull { it.name == "GoOutdoorsExemptHarvestPage" }?.backgroundImage
                    page.name = "GoOutdoorsExemptInfoPage"
                    // Navigation is requested before the analytics event is built.
                    mainActivity.changeFragment(page)

                    // The last name and the four-digit number pass through encryptCid before
                    // logging, and a null field stays null. The date of birth is logged as
                    // entered.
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
                val harvest = target as MelbeNoFragment
                // Both lookups find the page whose name equals the extra button's redirect. Any
                // null along the chain yields null.
                val newLicenseUrl: String? =
                    harvest.config?.pages?.firstOrNull { it.name == harvest.config?.goOutdoorsGameCheckSettings?.extraButton?.redirect }?.url
                val newLicensePage =
                    harvest.config?.pages?.firstOrNull { it.name == harvest.config?.goOutdoorsGameCheckSettings?.extraButton?.redirect }?.pageClass
                // A page class takes priority over a URL. The second search matches by pageClass,
                // so an earlier page sharing that class is the one opened. For example, if pages A
                // and B both have class X and B is the redirect, A is shown.
                if (newLicensePage != null) {
                    harvest.config?.pages?.firstOrNull { it.pageClass == newLicensePage }
                        ?.let { page ->
                            (harvest.activity as MainActivity).changeFragment(page)
                        }
                } else if (newLicenseUrl != null) {
                    // The URL path opens the license page with a new empty Customer. config!! is
                    // reached only here, where config was non-null during the URL lookup.
                    harvest.utilities.launchLicensePage(
                        harvest.licenseService,
                        newLicenseUrl,
                        Customer(),
                        harvest.activity as MainActivity,
                        harvest.config!!,
                        false
                    )
                }
            }
            // Setting this value is the whole action; whatever observes refreshing carries out the
            // reload.
            10 -> (target as JalroRenPageViewModel).refreshing.value = true
            11 -> {
                val keyDate = target as KeyDateListFragment
                // When the fragment has no context, nothing is logged and no navigation happens.
                if (keyDate.context != null) {
                    AppUtils.logAnalyticsEvent("sollevik_setup_tapped")
                    //load key date page
                    val page = Page()
                    // The signup page is described by fixed name, class and title strings rather
                    // than taken from configuration.
                    page.name = "KeyDateSignupPage"
                    page.pageClass = "KeyDateSignupPage"
                    page.title = "Key Date Signup"
                    page.type = 0
                    (keyDate.activity as MainActivity).changeFragment(page)
                }
            }
            // Dismisses the test pages fragment; nothing else happens.
            13 -> (target as TestPagesFragment).dismiss()
            14 -> {
                val fragment = target as LicenseLookupFragment2
                // A valid form whose request is null does nothing. An invalid form puts the errors
                // into errorMessage instead of showing a dialog here.
                if (fragment.binding.lookupView.isFormValid()) {
                    val request = fragment.binding.lookupView.customerLookupRequest
                    if (request != null) {
                        fragment.viewModel.lookupCustomer(fragment.dataSyncService, request)
                    }
                } else {
                    fragment.viewModel.errorMessage.value = fragment.binding.lookupView.errors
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
                // setMargins takes pixels, so the 5 is not scaled for screen density.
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
                // Current location is offered only when the config flag is true and the view model
                // reports permission. In that case the positive button uses location and the
                // neutral button submits the typed text with mode 0. Otherwise the positive button
                // submits the text with mode 1.
                if (fragment.config?.generalSettings?.usesToolsLocationPermission == true &&
                    fragment.viewModel.hasLocationPermission()
                ) {
                    alertDialog.setPositiveButton("Use Current Location", DialogButtonListener(4, fragment))
                    alertDialog.setNeutralButton("Submit Location", InputDialogClickListener(input, fragment, 0))
                } else {
                    alertDialog.setPositiveButton("Submit Location", InputDialogClickListener(input, fragment, 1))
                }
                // Cancel uses DialogButtonListener kind 20 without a target.
                alertDialog.setNegativeButton("Cancel", DialogButtonListener(20))
                alertDialog.show()
            }
            19 -> {
                val fragment = target as TidesFragment
                // Falls back to today when no date has been selected yet.
                val useDate = fragment.viewModel.selectedDate.value ?: LocalDate.now()
                // DatePickerDialog counts months from 0 while LocalDate counts from 1, hence
                // monthValue - 1. For example, March (3) is passed as 2.
                val datePickerDialog = DatePickerDialog(
                    fragment.requireContext(), DatePickerListener(
                        2, fragment
                    ), useDate.year, useDate.monthValue - 1, useDate.dayOfMonth
                )
                // Setting minDate to the current time keeps earlier days from being picked.
                datePickerDialog.datePicker.minDate = System.currentTimeMillis()
                datePickerDialog.show()
            }
            21 -> {
                val fragment = target as WMAListFragment
                // The whole action is delegated to the fragment's syncCustomerItems.
                fragment.syncCustomerItems()
            }
            24 -> {
                val vehicleQuestion = target as VehicleRegistrationQuestionView
                val builder = AlertDialog.Builder(
                    vehicleQuestion.context,
                    R.style.AlertDialogTheme
                )
                builder.setTitle("Registering Vehicle")
                // The vehicle name is read at click time.
                builder.setMessage("Would you like to save this vehicle under ${vehicleQuestion.vehicleData?.name}'s profile for easier allocation in future events?")
                // Yes hands the question view to DialogButtonListener kind 7. No uses kind 28
                // without a target.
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
        }
    }
}
