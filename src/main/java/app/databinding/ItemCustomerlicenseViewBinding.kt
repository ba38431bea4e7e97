/*
 * Binds one license from a view model to a card of text views, setting each view's text and
 * visibility. The constructor maps the inflated layout into an 11-slot array, stores the views,
 * clears their tags, and calls invalidateAll so the first rebind is scheduled. executeBindings
 * reads and clears the dirty flags under a lock. It then fetches the license at `position` through
 * repeated vm.getLicense calls, builds every string and visibility into locals, and writes them
 * all to the views in one pass. mDirtyFlags is the state shared by executeBindings,
 * hasPendingBindings and invalidateAll, and each of them touches it only inside
 * synchronized(this).
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.databinding.ViewDataBinding
import app.util2.Helpers
import app.util3.AppHelpers
import androidx.databinding.adapters.TextViewBindingAdapter
import com.talderix.gooutdoors.R
import com.talderix.gooutdoors.services.formatAs

/**
 * Slot 10 of the mapped array goes to the superclass as its layout and slot 4 as its textView, and
 * slot 0 is the root card; the other slots become the fields below.
 */
class ItemCustomerlicenseViewBinding private constructor(
    view: View,
    bindings: Array<Any?>
) : AbstractLicenseDetailBinding(
    null,
    view,
    bindings[10] as LinearLayout,
    bindings[4] as TextView
) {
    val mDescriptionView: TextView
    val mTermView: TextView
    val mLicenseNumberView: TextView
    val mActiveDatesView: TextView
    val mFulfillmentTypeView: TextView
    val mPurchaseDateView: TextView
    val mPlaceInLineView: TextView
    val mSuspendedView: TextView
    /**
     * Bitmask of pending changes; executeBindings updates views only when one of the low three
     * bits (mask 7) is set.
     */
    var mDirtyFlags: Long

    /**
     * The array has 11 slots, indices 0 to 10, matching every index cast in this class.
     */
    constructor(view: View) : this(view, ViewDataBinding.mapBindings(null, view, 11, null, sViewsWithIds))

    init {
        // Starts with all bits set, but invalidateAll at the end of init overwrites it with 4.
        mDirtyFlags = -1L
        (bindings[0] as CardView).tag = null
        mDescriptionView = bindings[1] as TextView
        mDescriptionView.tag = null
        mTermView = bindings[2] as TextView
        mTermView.tag = null
        mLicenseNumberView = bindings[3] as TextView
        mLicenseNumberView.tag = null
        mActiveDatesView = bindings[5] as TextView
        mActiveDatesView.tag = null
        mFulfillmentTypeView = bindings[6] as TextView
        mFulfillmentTypeView.tag = null
        mPurchaseDateView = bindings[7] as TextView
        mPurchaseDateView.tag = null
        mPlaceInLineView = bindings[8] as TextView
        mPlaceInLineView.tag = null
        mSuspendedView = bindings[9] as TextView
        mSuspendedView.tag = null
        textView.tag = null
        // Links the root view to this binding before the first rebind is requested.
        setRootTag(view)
        invalidateAll()
    }

    public override fun executeBindings() {
        var flags: Long = 0

        // Reading and clearing in one locked step means a change flagged after this block sets
        // fresh bits for the next pass instead of being wiped.
        synchronized(this) {
            flags = mDirtyFlags
            mDirtyFlags = 0
        }

        val licenseIndex = position
        val vm = viewModel

        // invalidateAll stores 4, and 4 and 7 is 4, which is nonzero, so views update; a flag of 8
        // alone would give 0 and skip both blocks.
        val dirtyFlags = flags and 7

        // without a view model all texts stay null and all views visible
        var vm_licenseGroupsIndexDescriptionVmLicenseGroups: String? = null
        var vm_licenseGroupsIndexDurationVmLicenseGroups: String? = null
        var vm__config_goOutdoorsLicenseSettings_licenseNumberTitle: String? = null
        var vm_licenseGroupsIndexActiveDatesVmLicenseGroups: String? = null
        var vm_licenseGroupsIndexFulfillmentTypeVmLicenseGroups: String? = null
        var vm_licenseGroupsIndexOrderDateVmLicenseGroups: String? = null
        var vm_licenseGroupsIndexFmt2VmLicenseGroupsIndex: String? = null
        var vm_licenseGroupsIndexActiveDates2VmLicenseGroups: String? = null
        var dateTypeVisibility = View.VISIBLE
        var licenseNumberVisibility = View.VISIBLE
        var fulfillmentTypeVisibility = View.VISIBLE
        var purchaseDateVisibility = View.VISIBLE
        var placeInLineVisibility = View.VISIBLE
        var suspendedVisibility = View.VISIBLE
        var startDate2Visibility = View.VISIBLE

        if (dirtyFlags != 0L) {
            // A null position unboxes to 0, so the first license is looked up.
            val i = ViewDataBinding.safeUnbox(licenseIndex)
            if (vm != null) {

                val licenseGroupsItem = vm.getLicense(i)
                // License date type 5 hides both the term view and the active dates view, since
                // both use this visibility.
                dateTypeVisibility =
                    if (licenseGroupsItem?.licenseDateTypeID == 5) View.GONE else View.VISIBLE

                // Both the config switch and an order date are required; a missing config also
                // hides the view.
                purchaseDateVisibility =
                    if (vm.config?.goOutdoorsLicenseSettings?.showOrderDate == true &&
                        vm.getLicense(i)?.orderDate != null
                    ) View.VISIBLE else View.GONE

                startDate2Visibility =
                    if (vm.getLicense(i)?.startDate2 == null) View.GONE else View.VISIBLE

                suspendedVisibility =
                    if (vm.getLicense(i)?.isSuspended == true) View.VISIBLE else View.GONE

                // shown for listed license types whose fulfillment type is allowed (an empty list allows all)
                val fulfillmentLicense = vm.getLicense(i)
                val displayFulfillmentTypes = vm.config?.goOutdoorsLicenseSettings?.displayFulfillmentTypes
                // With lt = [3] and ffo = [], a type-3 license with fulfillment type "Mail" is
                // shown; with ffo = ["Email"] it is hidden; a null displayFulfillmentTypes hides
                // it.
                fulfillmentTypeVisibility =
                    if (vm.config?.goOutdoorsLicenseSettings?.showFulfillmentType == true &&
                        displayFulfillmentTypes?.lt?.contains(fulfillmentLicense?.licenseTypeID) == true &&
                        (displayFulfillmentTypes?.ffo?.isEmpty() == true ||
                            displayFulfillmentTypes?.ffo?.contains(fulfillmentLicense?.fulfillmentType) == true) &&
                        fulfillmentLicense?.fulfillmentType != null
                    ) View.VISIBLE else View.GONE

                val datesLicense = vm.getLicense(i)
                vm_licenseGroupsIndexActiveDatesVmLicenseGroups = if (datesLicense != null) {
                    // A missing start or end date interpolates as the literal text null on that
                    // side of the dash.
                    val start = datesLicense.getActiveStartDate()?.let { it.formatAs("MM/dd/yyyy") }
                    val end = datesLicense.getActiveExpireDate()?.let { it.formatAs("MM/dd/yyyy") }
                    "Dates: $start - $end"
                } else {
                    ""
                }

                val formatted = vm.getLicense(i)?.orderDate?.let { it.formatAs("MM/dd/yyyy - h:mm:ss a") }
                vm_licenseGroupsIndexOrderDateVmLicenseGroups = AppHelpers.concatTwo("Purchase Date: ", formatted)

                val placeInLine: Int? = vm.getLicense(i)?.placeInLine
                val phaseParticipantLimit: Int? = vm.getLicense(i)?.phaseParticipantLimit
                // Null values print as null here, but placeInLineVisibility hides the view unless
                // both are present.
                vm_licenseGroupsIndexFmt2VmLicenseGroupsIndex = "Place in Line: $placeInLine out of $phaseParticipantLimit"

                val numberLicense = vm.getLicense(i)
                vm__config_goOutdoorsLicenseSettings_licenseNumberTitle = ""
                if (numberLicense != null) {
                    var licenseNumber = numberLicense.licenseNumber
                    if (licenseNumber != null) {
                        // With pattern "XX-XXX-X" the dashes sit at 2 and 6, so "123456" becomes
                        // "12-3456" and then "12-345-6". Each position is applied to the
                        // already-grown string, and StringBuilder.insert throws if a position is
                        // past its current length.
                        val license_pattern: String = vm.config?.goOutdoorsLicenseSettings?.formatLicenseNumber ?: ""
                        // insert a dash into the number at each dash position of the format pattern
                        Regex("-").findAll(license_pattern)
                            .map { it.range.first }
                            .toList()
                            .forEachIndexed { _, position ->
                                licenseNumber = StringBuilder(licenseNumber).insert(position, "-").toString()
                            }
                    }
                    val goOutdoorsLicenseSettings = vm.config?.goOutdoorsLicenseSettings
                    // The settings object is force-unwrapped whenever a license exists. A null
                    // licenseNumber is rendered by toString as the text null.
                    vm__config_goOutdoorsLicenseSettings_licenseNumberTitle = Helpers.concat(goOutdoorsLicenseSettings!!.licenseNumberTitle, " ", licenseNumber.toString())
                }

                val descriptionLicense = vm.getLicense(i)
                vm_licenseGroupsIndexDescriptionVmLicenseGroups =
                    if (descriptionLicense != null) descriptionLicense.description else ""

                val dates2License = vm.getLicense(i)
                vm_licenseGroupsIndexActiveDates2VmLicenseGroups =
                    if (dates2License?.startDate2 != null && dates2License.expirationDate2 != null) {
                        val start2: String? = dates2License.getActiveStartDate2()?.let { it.formatAs("MM/dd/yyyy") }
                        val end2: String? = dates2License.getActiveExpireDate2()?.let { it.formatAs("MM/dd/yyyy") }
                        "Dates: $start2 - $end2"
                    } else {
                        ""
                    }

                placeInLineVisibility =
                    if (vm.getLicense(i)?.placeInLine != null &&
                        vm.getLicense(i)?.phaseParticipantLimit != null
                    ) View.VISIBLE else View.GONE

                val fulfillmentTextLicense = vm.getLicense(i)
                vm_licenseGroupsIndexFulfillmentTypeVmLicenseGroups = if (fulfillmentTextLicense != null) {
                    AppHelpers.concatTwo("Fulfillment Type: ", fulfillmentTextLicense.fulfillmentType)
                } else {
                    ""
                }

                val termLicense = vm.getLicense(i)
                vm_licenseGroupsIndexDurationVmLicenseGroups = if (termLicense != null) {
                    AppHelpers.concatTwo("Term: ", termLicense.duration)
                } else {
                    ""
                }

                licenseNumberVisibility =
                    if (vm.config?.goOutdoorsLicenseSettings?.showLicenseNumber == true &&
                        vm.getLicense(i)?.licenseNumber != null
                    ) View.VISIBLE else View.GONE
            }
        }

        // Every view is written, and the order does not matter. mSuspendedView gets only a
        // visibility, and the superclass textView shows the second date range.
        if (dirtyFlags != 0L) {
            TextViewBindingAdapter.setText(this.mDescriptionView, vm_licenseGroupsIndexDescriptionVmLicenseGroups)
            TextViewBindingAdapter.setText(this.mTermView, vm_licenseGroupsIndexDurationVmLicenseGroups)
            this.mTermView.visibility = dateTypeVisibility
            TextViewBindingAdapter.setText(this.mLicenseNumberView, vm__config_goOutdoorsLicenseSettings_licenseNumberTitle)
            this.mLicenseNumberView.visibility = licenseNumberVisibility
            TextViewBindingAdapter.setText(this.mActiveDatesView, vm_licenseGroupsIndexActiveDatesVmLicenseGroups)
            this.mActiveDatesView.visibility = dateTypeVisibility
            TextViewBindingAdapter.setText(this.mFulfillmentTypeView, vm_licenseGroupsIndexFulfillmentTypeVmLicenseGroups)
            this.mFulfillmentTypeView.visibility = fulfillmentTypeVisibility
            TextViewBindingAdapter.setText(this.mPurchaseDateView, vm_licenseGroupsIndexOrderDateVmLicenseGroups)
            this.mPurchaseDateView.visibility = purchaseDateVisibility
            TextViewBindingAdapter.setText(this.mPlaceInLineView, vm_licenseGroupsIndexFmt2VmLicenseGroupsIndex)
            this.mPlaceInLineView.visibility = placeInLineVisibility
            this.mSuspendedView.visibility = suspendedVisibility
            TextViewBindingAdapter.setText(this.textView, vm_licenseGroupsIndexActiveDates2VmLicenseGroups)
            this.textView.visibility = startDate2Visibility
        }
    }

    /**
     * Reports pending work while any dirty bit remains, including bits outside the mask that
     * executeBindings ignores.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            // 4 is a bit inside mask 7, so the requested rebind refreshes every view.
            mDirtyFlags = 4
        }
        requestRebind()
    }

    /**
     * No observable fields are tracked, so a field change never marks this binding dirty.
     */
    public override fun onFieldChange(localFieldId: Int, sender: Any?, fieldId: Int): Boolean {
        return false
    }

    companion object {

        /**
         * Only the cardView id is registered, into slot 10, which the constructor passes to the
         * superclass as its layout.
         */
        val sViewsWithIds: SparseIntArray = SparseIntArray()
            .apply {
                put(R.id.cardView, 10)
            }
    }

    /**
     * Returns false for every variable id, so setting a variable through this method leaves the
     * binding unchanged.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean = false
}
