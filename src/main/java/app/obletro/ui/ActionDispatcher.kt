/*
 * ActionDispatcher is a single Function1 that carries many unrelated callbacks, chosen by the
 * integer kind given at construction. Each branch casts the stored target and the call argument p
 * to the types that branch expects, so a kind paired with the wrong target or argument type fails
 * with a ClassCastException when invoked. Branches either act on the target and return Unit, or
 * act as predicates returning Boolean, or return a converted value (an Int, a query string, a
 * detached Realm object). Neither field changes after construction, so one instance always runs
 * the same branch on the same target. Any kind above 27, or any negative kind, falls through to
 * the map-category branch.
 */
package app.obletro.ui

import android.content.Intent
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.util.Pair
import android.widget.EditText
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope
import com.talderix.gooutdoors.MainApplication
import app.arcgis.offline.OfflineMapFragment
import com.talderix.gooutdoors.MainActivity
import com.talderix.gooutdoors.models.CodeTableValue
import com.talderix.gooutdoors.models.Customer
import com.talderix.gooutdoors.models.CustomerDemographicResponse
import com.talderix.gooutdoors.models.GetFormConfigurationResponse
import com.talderix.gooutdoors.models.GetHarvestRulesResponse
import com.talderix.gooutdoors.models.HarvestTag
import com.talderix.gooutdoors.models.MapCategories
import com.talderix.gooutdoors.models.OnboardingRecord
import com.talderix.gooutdoors.models.OnboardingSequence
import com.talderix.gooutdoors.models.Page
import com.talderix.gooutdoors.models.ReportTagType
import com.talderix.gooutdoors.models.SaveHarvestRecordRequest
import com.talderix.gooutdoors.models.TagAction
import com.talderix.gooutdoors.models.Token
import com.talderix.gooutdoors.modules.birdTrails.activities.BirdTrialInfoActivity
import com.talderix.gooutdoors.modules.forms.DragLocationActivity
import com.talderix.gooutdoors.modules.harvestReporting.viewmodels.tagBased.ENotchPageViewModel
import com.talderix.gooutdoors.modules.harvestReporting.viewmodels.tagBased.SelectedFilter
import com.talderix.gooutdoors.services.DataManager
import com.talderix.gooutdoors.services.RealmManager
import com.talderix.gooutdoors.utilities.AppUtils
import com.talderix.gooutdoors.utilities.NetworkAvailabilityCallback
import com.talderix.gooutdoors.views.CustomerLookupView
import com.google.android.gms.maps.model.LatLng
import app.di.InternetOffCoroutine
import app.di.InternetRestoredTask
import app.maps2.MapCategoryFragment
import app.maps2.MapListFragment
import app.groupcheckin.GroupCheckInCustomer
import app.wma.GroupMemberSearchDialog
import app.form.FormViewModel
import app.melbeno.MelbeNoFragment
import shared.RealmAnyHelper
import io.realm.kotlin.MutableRealm
import io.realm.kotlin.Realm
import io.realm.kotlin.internal.InternalConfiguration
import io.realm.kotlin.internal.interop.NativePointer
import io.realm.kotlin.internal.interop.RealmInterop
import io.realm.kotlin.internal.interop.RealmSchedulerT
import io.realm.kotlin.internal.interop.SubscriptionSetCallback
import io.realm.kotlin.internal.interop.sync.CoreSubscriptionSetState
import io.realm.kotlin.types.geo.GeoPoint
import io.realm.kotlin.annotations.ExperimentalGeoSpatialApi
import io.realm.kotlin.types.TypedRealmObject
import io.realm.kotlin.ext.isManaged
import java.io.File
import java.time.LocalDate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.search.DataItem
import app.license.CustomerViewBottomSheetDialogFragment
import app.license.SaveCustomerAction
import androidx.fragment.app.Fragment
import app.home.PdfViewerFragment
import app.home.PdfSearchResultsBottomSheet
import app.home.HuntingRegulationsFragment
import app.home.ModuleListFragment

/**
 * Callback shared by several screens: [kind] selects the callback and [target] is the object it acts on.
 */
class ActionDispatcher(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
) : Function1<Any?, Any?> {
    /**
     * The result is the last expression of the selected branch, so callers must cast it back to
     * the type that branch yields. Kinds 5 and the final branch also leave early through return
     * statements.
     */
    override fun invoke(p: Any?): Any? {
        return when (kind) {
            0 -> { // bird trail stop clicked
                // A null position skips everything and still returns Unit; a non-Int argument
                // throws here.
                val position = p as Int?
                val usagesShared = this.target as ObleTroMapFragment
                if (position != null) {
                    val message = "onCreateViewPageClicked: $position"
                    // Logging happens only when the application instance exists and a freshly
                    // built DataManager reports shouldLogData as true; the same gate is repeated
                    // in kinds 10 and 16.
                    if (MainApplication.hasInstance()) {
                        val application = MainApplication.getInstance()
                        if (DataManager(application).shouldLogData()) {
                            Log.d("TAG", message)
                        }
                    }
                    // The selection is cleared before the trail screen is opened.
                    usagesShared.viewModel.stopSelection.value = null
                    // If obleTro or its stops are null, the safe calls store null in this static
                    // field.
                    BirdTrialInfoActivity.x = usagesShared.viewModel.obleTro?.stops?.get(position)
                    // The static fields are set before startActivity so the new screen can read
                    // them. Nothing is started while obleTro is null.
                    usagesShared.viewModel.obleTro?.let { bt ->
                        BirdTrialInfoActivity.birdsTrialData = bt
                        // The fragment's activity must be a MainActivity, or this cast throws.
                        val context = usagesShared.activity as MainActivity
                        usagesShared.startActivity(Intent(context, BirdTrialInfoActivity::class.java))
                    }
                }
                Unit
            }
            1 -> { // current location received
                // A null location leaves the activity's fields, the stored location and the camera
                // untouched.
                val location = p as Location?
                val dragLocationActivityShared = this.target as DragLocationActivity
                location?.let {
                    // The coordinates and the stored location are updated at once. The camera move
                    // is only launched in the activity's lifecycleScope, so it runs on that
                    // scope's dispatcher and is dropped if the scope is already cancelled.
                    dragLocationActivityShared.latitude = it.latitude
                    dragLocationActivityShared.longitude = it.longitude
                    DragLocationActivity.storeLocation(LatLng(it.latitude, it.longitude))
                    dragLocationActivityShared.lifecycleScope.launch(
                        block = { dragLocationActivityShared.moveCameraToLocation() },
                    )
                }
                Unit
            }
            2 -> { // customer is one of the allowed ones
                // Casting null to Any throws, so this predicate requires a non-null Customer.
                val t = p as Any
                val customerIds = this.target as Set<*>
                // Returns true only for ids in the target set; for example, target {5, 9} and
                // customer id 9 give true, id 4 gives false.
                customerIds.contains((t as Customer).id)
            }
            3 -> { // harvest report form tapped
                val response = p as GetFormConfigurationResponse?
                val usagesShared = this.target as MelbeNoFragment
                if (response != null) {
                    // A null anywhere in formInformation, formType or formID skips the branch, so
                    // nothing is logged, checked or opened.
                    response.formInformation?.formType?.formID?.toInt()?.let { formId ->
                        AppUtils.logAnalyticsEvent(
                            "harvest_report_tapped",
                            Pair("formId", response.formId),
                        )
                        // The access rule comes from the form type held by the service, not from
                        // the tapped response.
                        val viewModel = usagesShared.viewModel
                        val formType =
                            viewModel.service().getGameCheckFormsById(formId)
                                ?.formInformation
                                ?.formType
                        // A form missing from getGameCheckFormsById is treated like one that
                        // requires linked licenses. Example: exempt = {primary user id: [12]} and
                        // formId 12 opens the form; any other form id shows
                        // the access dialog.
                        val canAccess =
                            if (formType == null || formType.requireLinkedLicensesToReportHarvest) {
                                val exempt = viewModel.allowedUsers.value
                                val primaryUserId = viewModel.service().primaryUser?.id
                                // A missing primary user makes the lookup use a null key; a
                                // missing entry falls back to false, which leads to the access
                                // dialog.
                                exempt[primaryUserId]?.contains(formId) ?: false
                            } else {
                                true
                            }
                        if (canAccess) {
                            usagesShared.openReportForm(response)
                        } else {
                            // On denial the dialog is shown from a coroutine in the fragment's
                            // lifecycleScope; the lambda passed to it opens the same response, so
                            // the form can still be reached through the dialog.
                            usagesShared.lifecycleScope.launch(
                                block = { usagesShared.showAccessDialog { usagesShared.openReportForm(response) } },
                            )
                        }
                    }
                }
                Unit
            }
            4 -> { // form needs a linked license the user doesn't have
                val response = p as GetFormConfigurationResponse
                val usagesShared = this.target as FormViewModel
                // The result is true only when the form type requires linked licenses and its
                // formID is in no exemption list. Unlike kind 3, the lists of all users are
                // merged, not just the primary user's. Example: allowedUsers {1: [12], 2: [30]}:
                // formID 30 gives false, formID 7 gives true, and a form without the requirement
                // gives false.
                response
                    .formInformation
                    ?.formType
                    ?.takeIf { it.requireLinkedLicensesToReportHarvest }
                // credential doesn't match
                    ?.let {
                        val exemptions =
                            usagesShared
                                .allowedUsers
                                .value
                                .flatMap { entry -> entry.value }
                        !exemptions.contains(response.formInformation?.formType?.formID)
                    } ?: false
            }
            5 -> { // tag is filtered out by the game check settings
                // A true result means the tag is left out. Two settings apply in order: an allow
                // list of license type ids, then a block list.
                val harvestTag = p as HarvestTag
                val eNotchPageViewModelShared = this.target as ENotchPageViewModel
                // Only list valid tag ids
                val licenseTypeTagsOnly =
                    eNotchPageViewModelShared.config?.goOutdoorsGameCheckSettings?.licenseTypeTagsOnly
                // An empty or null allow list places no limit. Example: allow list [3, 4] and
                // licenseTypeId 5 returns true at once.
                if (licenseTypeTagsOnly != null && licenseTypeTagsOnly.isNotEmpty()) {
                    val validTags =
                        eNotchPageViewModelShared.config?.goOutdoorsGameCheckSettings?.licenseTypeTagsOnly
                    if (validTags == null || !validTags.contains(harvestTag.licenseTypeId)) {
                        return true
                    }
                }

                // Exclude these tag ids
                val licenseTypeTagExclusion =
                    eNotchPageViewModelShared.config?.goOutdoorsGameCheckSettings?.licenseTypeTagExclusion
                if (licenseTypeTagExclusion != null && licenseTypeTagExclusion.isNotEmpty()) {
                    // Reached only when the tag passed or skipped the allow list; with block list
                    // [3], a tag of type 3 returns true and any other type returns false.
                    return eNotchPageViewModelShared
                        .config
                        ?.goOutdoorsGameCheckSettings
                        ?.licenseTypeTagExclusion
                        ?.contains(harvestTag.licenseTypeId) ?: false
                }
                // With both lists null or empty, every tag is kept.
                false
            }
            6 -> { // code table value matches the id
                val obj = p as Any
                // The target may be null; then toString gives the text "null", which is compared
                // as it stands. Example: target 7 matches a value whose valueId is "7".
                val value = this.target as Int?
                (obj as CodeTableValue).valueId == value.toString()
            }
            7 -> {
                val harvestTag = p as HarvestTag
                val value = this.target as SaveHarvestRecordRequest
                // Matches the tag whose id equals the request's harvestTagID.
                harvestTag.id == value.harvestTagID
            }
            8 -> {
                val customer = p as Customer
                val token = this.target as Token
                // Changes the customer in place: it becomes the primary user and holds the given
                // token.
                customer.isPrimaryUser = true
                customer.token = token
                Unit
            }
            9 -> {
                val realm = p as MutableRealm
                val realmObject = this.target as TypedRealmObject
                // A managed object is copied out through copyFromRealm, so the returned object is
                // unmanaged and no longer tied to the write transaction; an unmanaged object is
                // returned as it is.
                if (realmObject.isManaged()) realm.copyFromRealm(realmObject) else realmObject
            }
            10 -> { // network state changed
                val connected = p as Boolean
                val connectionStateMonitor = this.target as NetworkAvailabilityCallback
                // The monitor's callback must be a MainActivity; both branches cast it.
                val listener = connectionStateMonitor.callback
                if (connected) {
                    if (MainApplication.hasInstance()) {
                        val application = MainApplication.getInstance()
                        if (DataManager(application).shouldLogData()) {
                            Log.i("ConnectionStateMonitor", "Internet Connection Found")
                        }
                    }
                    val mainActivityShared = listener as MainActivity
                    // Until encryptionService exists, only the pendingInternetRestored flag is recorded.
                    // InternetRestoredTask runs only once it is set.
                    if (mainActivityShared.encryptionService == null) {
                        mainActivityShared.pendingInternetRestored = true
                    } else {
                        // The task is launched in the activity's lifecycleScope on that scope's
                        // default dispatcher, while the lost-connection path below names
                        // Dispatchers.Main explicitly.
                        mainActivityShared.lifecycleScope.launch(
                            block = InternetRestoredTask(mainActivityShared),
                        )
                    }
                } else {
                    if (MainApplication.hasInstance()) {
                        val application = MainApplication.getInstance()
                        if (DataManager(application).shouldLogData()) {
                            Log.i("ConnectionStateMonitor", "Internet Connection is Lost")
                        }
                    }
                    val mainActivityShared = listener as MainActivity
                    // Same rule for a lost connection: the pendingInternetOff flag is set first, and
                    // InternetOffCoroutine runs only once encryptionService exists.
                    if (mainActivityShared.encryptionService == null) {
                        mainActivityShared.pendingInternetOff = true
                    } else {
                        mainActivityShared.lifecycleScope.launch(
                            Dispatchers.Main,
                            block = InternetOffCoroutine(mainActivityShared),
                        )
                    }
                }
                Unit
            }
            11 -> { // item doesn't match the selected filter
                // A true result means the item is hidden under the selected filter.
                val item = p as RealmAnyHelper
                val selectedFilter = this.target as SelectedFilter
                when (selectedFilter.filterType) {
                    // A filter value of "0" hides nothing, and an item with no tag year is never
                    // hidden by year. Example: filter "5" hides an item whose year value is 4 and
                    // keeps one whose value is 5.
                    ReportTagType.TagYear ->
                        selectedFilter.filterValue != "0" &&
                            item.tagYearValue != null &&
                            item.tagYearValue?.toString() != selectedFilter.filterValue

                    // The value is compared as text; a null species value becomes "null" and so
                    // differs from any numeric filter value.
                    ReportTagType.SpeciesType ->
                        item.speciesTypeValue.toString() != selectedFilter.filterValue

                    else -> false
                }
            }
            12 -> { // list changed
                val usagesShared = this.target as HuntingRegulationsFragment
                // Rebinds every row; if no adapter is set, the safe call does nothing.
                usagesShared.binding.recyclerView.adapter?.notifyDataSetChanged()
                Unit
            }
            13 -> { // item picked
                val dataItem = p as DataItem
                val pickerFragmentShared = this.target as PdfSearchResultsBottomSheet
                // The result is delivered before the sheet is dismissed, so the callback runs
                // while the sheet is still shown.
                pickerFragmentShared.resultCallback.invoke(dataItem)
                pickerFragmentShared.dismiss()
                Unit
            }
            14 -> { // share or save the PDF
                val usagesShared = this.target as PdfViewerFragment
                // A document loaded from a URL is shared from its temporary file, which may be
                // null and then nothing happens; a local document is shared from its path.
                val file = if (usagesShared.isUrl) {
                    usagesShared.tempFile
                } else {
                    File(usagesShared.path)
                }
                file?.let {
                    // The authority is the application package name plus ".provider"; FileProvider
                    // throws IllegalArgumentException if no provider with that authority is
                    // declared or the file lies outside its configured paths.
                    val fileUri =
                        FileProvider.getUriForFile(
                            usagesShared.requireContext(),
                            usagesShared.requireContext().applicationContext.packageName + ".provider",
                            it,
                        )
                    // The share intent is the chooser's main target and sends the file as a stream
                    // with its name as title.
                    val shareIntent =
                        Intent().apply {
                            type = "application/pdf"
                            putExtra(Intent.EXTRA_TITLE, it.name)
                            putExtra(Intent.EXTRA_STREAM, fileUri)
                            action = Intent.ACTION_SEND
                        }

                    // The create-document intent lets the user save a copy; it is offered as an
                    // extra initial choice in the same chooser.
                    val saveIntent =
                        Intent(Intent.ACTION_CREATE_DOCUMENT).apply {
                            addCategory(Intent.CATEGORY_OPENABLE)
                            type = "application/pdf"
                            putExtra(Intent.EXTRA_TITLE, it.name)
                            putExtra(Intent.EXTRA_STREAM, fileUri)
                        }

                    // With no activityLauncher set, nothing is launched.
                    usagesShared.activityLauncher?.launch(
                        Intent.createChooser(shareIntent, "Save PDF").apply {
                            putExtra(Intent.EXTRA_INITIAL_INTENTS, arrayOf<Intent>(saveIntent))
                        },
                    )
                }
                Unit
            }
            15 -> { // contact by mail or phone
                val email = p as String?
                val usagesShared = this.target as Fragment
                // A null or empty value does nothing. Text containing both "@" and "." is treated
                // as an email address; anything else is dialled as a number.
                if (!email.isNullOrEmpty()) {
                    if (email.contains("@") && email.contains(".")) {
                        val data = Uri.parse("mailto:$email")
                        val intent = Intent(Intent.ACTION_SENDTO, data)
                        intent.putExtra(Intent.EXTRA_SUBJECT, "") // Title of the Mail
                        intent.putExtra(Intent.EXTRA_TEXT, "") // Body of the Mail
                        usagesShared.startActivity(
                            Intent.createChooser(intent, "Chooser Title"),
                        )
                    } else {
                        // Dashes and plus signs are removed before dialling; for example "+12-34"
                        // becomes "tel:1234".
                        val u = Uri.parse("tel:${email.replace("-", "").replace("+", "")}")

                        // Create the intent and set the data for the
                        // intent as the phone number.
                        val i = Intent(Intent.ACTION_DIAL, u)
                        // Dialling goes through the fragment's context; with no context the safe
                        // call starts nothing.
                        usagesShared.context?.startActivity(i)
                    }
                }
                Unit
            }
            16 -> { // page selected
                val page = p as Page?
                val usagesShared = this.target as ModuleListFragment
                if (page != null) {
                    val message = "onActivityCreated: ${page.url}"
                    if (MainApplication.hasInstance()) {
                        val application = MainApplication.getInstance()
                        if (DataManager(application).shouldLogData()) {
                            Log.d("SocialMediaPageFragment", message)
                        }
                    }
                    (usagesShared.activity as MainActivity).changeFragmentByPage(page)
                    usagesShared.viewModel.events.value = null
                }
                Unit
            }
            17 -> { // tag action selected
                val tagAction = p as TagAction?
                val usagesShared = this.target as CustomerViewBottomSheetDialogFragment
                if (tagAction != null) {
                    // The save runs in a coroutine, and customerState is set to null without
                    // waiting for the save to finish.
                    usagesShared.lifecycleScope.launch(
                        block = { SaveCustomerAction(usagesShared, tagAction)() },
                    )
                    usagesShared.viewModel.customerState.value = null
                }
                Unit
            }
            18 -> { // display name from the text field
                val obj = p as Any
                val customerObject = this.target
                (obj as Customer).displayName =
                    (customerObject as EditText).text.toString().trim()
                Unit
            }
            19 -> { // compact the realm file
                // Opens a native Realm from the configuration and the scheduler passed as p,
                // keeping the first element of the returned pair as the Realm handle.
                val dbPointer = RealmInterop.realm_open(
                    (this.target as InternalConfiguration).createNativeConfiguration(),
                    p as NativePointer<RealmSchedulerT>,
                ).first
                // Closing sits in finally so the native handle is released even when compaction
                // throws; the branch returns what realm_compact returns.
                try {
                    RealmInterop.realm_compact(dbPointer)
                } finally {
                    RealmInterop.realm_close(dbPointer)
                }
            }
            20 -> { // one hole of the polygon as query text
                @OptIn(ExperimentalGeoSpatialApi::class)
                (p as List<*>).joinToString(prefix = "{", postfix = "}") {
                    val point = it as GeoPoint
                    "[${point.longitude}, ${point.latitude}]"
                }
            }
            21 -> {
                val index = p as Int
                (target as LongArray)[index].toInt()
            }
            22 -> {
                val index = p as Int
                (target as SubscriptionSetCallback).onChange(CoreSubscriptionSetState.of(index))
                Unit
            }
            23 -> { // same group check-in customer
                val groupCheckInCustomer = p as GroupCheckInCustomer
                val customer = target as GroupCheckInCustomer
                // Two entries count as the same when their customerId values are equal; no other
                // field is compared.
                groupCheckInCustomer.customerId == customer.customerId
            }
            24 -> {
                val executedHaversineComparison = p as Boolean
                val usagesShared = this.target as GroupMemberSearchDialog
                // True shows the loading dialog, false dismisses it.
                if (executedHaversineComparison) {
                    (usagesShared.activity as MainActivity).startSecondarySync()
                } else {
                    (usagesShared.activity as MainActivity).launchSyncCoroutine()
                }
                Unit
            }
            25 -> { // date picked
                val localDate = p as LocalDate
                val usagesShared = this.target as CustomerLookupView
                // The fields take day, month and year in that order, with months counted from 1
                // and no zero padding: the fifth day of the third month gives "5" and "3".
                usagesShared.binding.includedLayout.firstEdit.setText(localDate.dayOfMonth.toString())
                usagesShared.binding.includedLayout.secondEdit.setText(localDate.monthValue.toString())
                usagesShared.binding.includedLayout.thirdEdit.setText(localDate.year.toString())
                Unit
            }
            26 -> { // restart the onboarding sequence
                val record = p as OnboardingRecord
                val onboardingSequence = this.target as OnboardingSequence
                // The remaining count is one less than the sequence's repeats; for example repeats
                // 3 gives 2.
                record.repeatsLeft = onboardingSequence.repeats - 1
                // Clearing the last shown step lets the sequence start again from its beginning.
                record.lastShownOnboarding = null
                Unit
            }
            27 -> {
                val demographics = this.target as CustomerDemographicResponse
                (p as Customer).saveCustomerDemographics(demographics)
                Unit
            }
            else -> { // map category selected
                val position = p as Int?
                val usagesShared = this.target as MapListFragment
                if (position != null) {
                    val portalItems =
                        (usagesShared.viewModel.items[position] as MapCategories).portalItems
                    if (portalItems != null) {
                        // An empty portal list skips the network check. The test looks only at the
                        // first item: a title containing "Download" (case-sensitive) can open
                        // without a connection, while a null title or any other title needs one.
                        if (portalItems.size > 0) {
                            val firstTitle = portalItems[0].title
                            // Downloaded maps work offline
                            if (firstTitle == null || !firstTitle.contains("Download")) {
                                if (!usagesShared.mainActivity.isNetworkAvailable()) {
                                    usagesShared.mainActivity.showErrorDialog(
                                        "No internet connection",
                                        "Internet connection is required for this feature to work.",
                                        false,
                                    )
                                    // Returns before any fragment is created, so the dialog is the
                                    // only effect.
                                    return Unit
                                }
                            }
                        }
                        // "State Parks" is matched ignoring case, and the first match wins.
                        val stateParks =
                            portalItems.firstOrNull { it.title.equals("State Parks", ignoreCase = true) }
                        // Without a match, a category fragment receives the position and category
                        // id as arguments and is shown with a Page built for it.
                        if (stateParks == null) {
                            val categoryTitle =
                                (usagesShared.viewModel.items[position] as MapCategories).id
                            val fragment =
                                MapCategoryFragment().apply {
                                    arguments =
                                        Bundle().apply {
                                            putInt("position", position)
                                            putString("title", categoryTitle)
                                        }
                                }
                            val page =
                                Page().apply {
                                    name = "GoSdPortalItems"
                                    title =
                                        (
                                            usagesShared
                                                .viewModel
                                                .items[position] as MapCategories
                                        ).id
                                    pageClass = "GoSdPortalItems"
                                    type = 2
                                    backgroundImage = "BackgroundImage"
                                }
                            usagesShared.mainActivity.showFragment(fragment, page)
                        } else {
                            val title = stateParks.title
                            val itemId = stateParks.itemId
                            // With a match, a map page is opened with the item id as text; if
                            // either its title or item id is null, nothing is opened.
                            if (title != null && itemId != null) {
                                val page =
                                    Page().apply {
                                        pageClass = "ArcGISMapPage"
                                        name = "ArcGISMapPage"
                                        type = 2
                                        this.title = title
                                    }

                                usagesShared.mainActivity.changeFragmentByPage(
                                    page,
                                    OfflineMapFragment().apply {
                                        arguments = Bundle().apply { putString("itemIDString", itemId.toString()) }
                                    },
                                )
                            }
                        }
                    }
                }
                Unit
            }
        }
    }
}
