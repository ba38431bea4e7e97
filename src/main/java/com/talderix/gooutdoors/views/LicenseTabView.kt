/*
 * Builds a row of seven segmented permit tabs from a data-bound layout, shows only those that the
 * config enables, and keeps one styled as selected. selectTab paints the chosen tab, resets the
 * other six, and writes a matching PermitType into the view model's licenseType.
 * updateTabVisibility reads the Config and the view model's filter values, shows each qualifying
 * tab in a fixed order, and clicks it so that selectTab runs. onDraw calls updateTabVisibility, so
 * config must be assigned before the first draw. The view model can be supplied through
 * setViewModel, but the viewModel property caches the first value it reads.
 */
package com.talderix.gooutdoors.views

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Color
import android.util.AttributeSet
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import app.databinding.SegmentsBaseBinding
import app.listeners.PermitType

import com.talderix.gooutdoors.R
import com.talderix.gooutdoors.models.Config
import com.talderix.gooutdoors.modules.profiles.viewmodels.LicenseViewViewModel
import com.talderix.gooutdoors.utilities.Analytics

/**
 * The two-argument constructor is the form used when this view is inflated from XML.
 */
class LicenseTabView(context: Context, attributeSet: AttributeSet) : LinearLayout(context, attributeSet) {

    /**
     * Inflating with attachToParent true adds the layout's views as children of this LinearLayout;
     * every tab referenced below comes from this binding.
     */
    val binding = SegmentsBaseBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Returns the lazily cached view model, so it can be null, and every use of it here is
     * null-safe.
     */
    val viewModel: LicenseViewViewModel? get() = viewModelLazy.value
    /**
     * The first read caches whatever binding.viewModel holds at that moment, including null. A
     * later setViewModel call is not seen through viewModel, but it is seen by
     * updateTabVisibility, which reads binding.viewModel directly.
     */
    private val viewModelLazy = lazy { binding.viewModel }

    /**
     * Must be assigned before the first draw, because onDraw reads it through updateTabVisibility;
     * reading an unassigned lateinit throws UninitializedPropertyAccessException.
     */
    lateinit var config: Config


    companion object {
        const val DEFAULT_INDEX = 0

        /**
         * Builds a tint list with a single spec that matches the enabled state. For example,
         * createTintList(Color.WHITE) gives enabled tabs a white background tint; a null color
         * passes a null color array instead.
         */
        fun createTintList(color: Int?): ColorStateList {
            val colors =
                if (color != null) intArrayOf(color)
                else null
            return ColorStateList(
                arrayOf(intArrayOf(android.R.attr.state_enabled)),
                colors
            )
        }

        /**
         * Declared as an extension inside the companion so that it can resolve the selected-tab
         * color resource through the view's own context; it is callable only from within this
         * class's scope.
         */
        fun LicenseTabView.getSelectedTintList() = createTintList(
            ContextCompat.getColor(context, R.color.getOutdoorsLicenseSegmentedControlCurrentTabBackgroundColor)
        )

    }

    /**
     * Stores the view model on the binding, which is the source that viewModelLazy reads on its
     * first access.
     */
    fun setViewModel(viewModel: LicenseViewViewModel) {
        binding.viewModel = viewModel
    }

    /**
     * Styles one tab as selected and the other six as unselected, then records the matching permit
     * type. A TextView that is not one of the seven binding tabs matches no branch, and the call
     * changes nothing.
     */
    fun selectTab(tab: TextView) {
        val licenseTab = binding.licenseTab
        val huntsTab = binding.huntsTab
        val dayTab = binding.dayTab
        val waterfowlTab = binding.waterfowlTab
        val vessels = binding.vesselTab
        val awardTab = binding.awardTab
        val reservationsTab = binding.reservationsTab

        // The branches are compared with equals, which for views is identity, so only the exact
        // binding instances match.
        when(tab){
            licenseTab -> {
                // The license branch logs no analytics event, while the other branches do, apart
                // from the award branch.
                viewModel?.licenseType?.setValue(PermitType.License)
                tab.backgroundTintList = getSelectedTintList()
                tab.setTextColor(Color.WHITE)

                huntsTab.backgroundTintList = createTintList(Color.WHITE)
                huntsTab.setTextColor(Color.BLACK)

                dayTab.backgroundTintList = createTintList(Color.WHITE)
                dayTab.setTextColor(Color.BLACK)

                waterfowlTab.backgroundTintList = createTintList(Color.WHITE)
                waterfowlTab.setTextColor(Color.BLACK)

                vessels.backgroundTintList = createTintList(Color.WHITE)
                vessels.setTextColor(Color.BLACK)

                awardTab.setTextColor(Color.BLACK)
                awardTab.backgroundTintList = createTintList(Color.WHITE)

                reservationsTab.setTextColor(Color.BLACK)
                reservationsTab.backgroundTintList = createTintList(Color.WHITE)
            }
            // Every branch follows the same pattern. It sets licenseType, gives the tapped tab the
            // selected tint and white text, then gives each other tab a white tint and black text,
            // so exactly one tab looks selected afterwards.
            huntsTab -> {

                Analytics.logAnalyticsEvent( "user_switched_tab",   Pair("TabName", "Hunts"))
                // The hunts tab maps to PermitType.LEQ rather than to a type with a matching name.
                viewModel?.licenseType?.setValue(PermitType.LEQ)
                tab.backgroundTintList = getSelectedTintList()
                tab.setTextColor(Color.WHITE)

                dayTab.backgroundTintList = createTintList(Color.WHITE)
                dayTab.setTextColor(Color.BLACK)

                licenseTab.backgroundTintList = createTintList(Color.WHITE)
                licenseTab.setTextColor(Color.BLACK)

                waterfowlTab.backgroundTintList = createTintList(Color.WHITE)
                waterfowlTab.setTextColor(Color.BLACK)

                vessels.backgroundTintList = createTintList(Color.WHITE)
                vessels.setTextColor(Color.BLACK)

                awardTab.setTextColor(Color.BLACK)
                awardTab.backgroundTintList = createTintList(Color.WHITE)

                reservationsTab.setTextColor(Color.BLACK)
                reservationsTab.backgroundTintList = createTintList(Color.WHITE)
            }
            dayTab -> {
                Analytics.logAnalyticsEvent( "user_switched_tab",   Pair("TabName", "Day"))
                viewModel?.licenseType?.setValue(PermitType.DAY)
                tab.backgroundTintList = getSelectedTintList()
                tab.setTextColor(Color.WHITE)

                huntsTab.backgroundTintList = createTintList(Color.WHITE)
                huntsTab.setTextColor(Color.BLACK)

                licenseTab.backgroundTintList = createTintList(Color.WHITE)
                licenseTab.setTextColor(Color.BLACK)

                waterfowlTab.backgroundTintList = createTintList(Color.WHITE)
                waterfowlTab.setTextColor(Color.BLACK)

                vessels.backgroundTintList = createTintList(Color.WHITE)
                vessels.setTextColor(Color.BLACK)

                awardTab.setTextColor(Color.BLACK)
                awardTab.backgroundTintList = createTintList(Color.WHITE)

                reservationsTab.setTextColor(Color.BLACK)
                reservationsTab.backgroundTintList = createTintList(Color.WHITE)
            }
           waterfowlTab -> {
                Analytics.logAnalyticsEvent( "user_switched_tab",   Pair("TabName", "WaterFowlBlinds"))
                viewModel?.licenseType?.setValue(PermitType.Waterfowl)
                tab.backgroundTintList = getSelectedTintList()
                tab.setTextColor(Color.WHITE)

                dayTab.backgroundTintList = createTintList(Color.WHITE)
                dayTab.setTextColor(Color.BLACK)

                huntsTab.backgroundTintList = createTintList(Color.WHITE)
                huntsTab.setTextColor(Color.BLACK)

                licenseTab.backgroundTintList = createTintList(Color.WHITE)
                licenseTab.setTextColor(Color.BLACK)

                vessels.backgroundTintList = createTintList(Color.WHITE)
                vessels.setTextColor(Color.BLACK)

                awardTab.setTextColor(Color.BLACK)
                awardTab.backgroundTintList = createTintList(Color.WHITE)

                reservationsTab.setTextColor(Color.BLACK)
                reservationsTab.backgroundTintList = createTintList(Color.WHITE)
            }

            reservationsTab -> {
                Analytics.logAnalyticsEvent( "user_switched_tab",   Pair("TabName", "Reservations"))
                viewModel?.licenseType?.setValue(PermitType.Reservations)
                tab.backgroundTintList = getSelectedTintList()
                tab.setTextColor(Color.WHITE)

                dayTab.backgroundTintList = createTintList(Color.WHITE)
                dayTab.setTextColor(Color.BLACK)

                huntsTab.backgroundTintList = createTintList(Color.WHITE)
                huntsTab.setTextColor(Color.BLACK)

                licenseTab.backgroundTintList = createTintList(Color.WHITE)
                licenseTab.setTextColor(Color.BLACK)

                vessels.backgroundTintList = createTintList(Color.WHITE)
                vessels.setTextColor(Color.BLACK)

                awardTab.setTextColor(Color.BLACK)
                awardTab.backgroundTintList = createTintList(Color.WHITE)

                waterfowlTab.setTextColor(Color.BLACK)
                waterfowlTab.backgroundTintList = createTintList(Color.WHITE)
            }
            vessels ->{
                Analytics.logAnalyticsEvent( "user_switched_tab",   Pair("TabName", "Vessel"))
                viewModel?.licenseType?.setValue(PermitType.Vessel)
                tab.backgroundTintList = getSelectedTintList()
                tab.setTextColor(Color.WHITE)

                dayTab.backgroundTintList = createTintList(Color.WHITE)
                dayTab.setTextColor(Color.BLACK)

                huntsTab.backgroundTintList = createTintList(Color.WHITE)
                huntsTab.setTextColor(Color.BLACK)

                licenseTab.backgroundTintList = createTintList(Color.WHITE)
                licenseTab.setTextColor(Color.BLACK)

                waterfowlTab.backgroundTintList = createTintList(Color.WHITE)
                waterfowlTab.setTextColor(Color.BLACK)

                awardTab.backgroundTintList = createTintList(Color.WHITE)
                awardTab.setTextColor(Color.BLACK)

                reservationsTab.setTextColor(Color.BLACK)
                reservationsTab.backgroundTintList = createTintList(Color.WHITE)
            }
            // The award branch sets PermitType.Award but, like the license branch, logs no
            // analytics event.
            awardTab ->{
                viewModel?.licenseType?.setValue(PermitType.Award)
                tab.backgroundTintList = getSelectedTintList()
                tab.setTextColor(Color.WHITE)

                dayTab.backgroundTintList = createTintList(Color.WHITE)
                dayTab.setTextColor(Color.BLACK)

                huntsTab.backgroundTintList = createTintList(Color.WHITE)
                huntsTab.setTextColor(Color.BLACK)

                licenseTab.backgroundTintList = createTintList(Color.WHITE)
                licenseTab.setTextColor(Color.BLACK)

                waterfowlTab.backgroundTintList = createTintList(Color.WHITE)
                waterfowlTab.setTextColor(Color.BLACK)

                vessels.backgroundTintList = createTintList(Color.WHITE)
                vessels.setTextColor(Color.BLACK)

                reservationsTab.setTextColor(Color.BLACK)
                reservationsTab.backgroundTintList = createTintList(Color.WHITE)
            }
        }
    }

    // Shows each enabled segment and clicks it in turn, so the last one shown
    // (the license tab when it is shown) ends up selected.
    fun updateTabVisibility() {

        // Each flag is null if any link in the config chain is null, and the checks below treat
        // null as false by comparing with true.
        val isLicenseVisible = config.goOutdoorsLicenseSettings?.segmentedControl?.licenses?.enabled
        val isHuntsVisible = config.goOutdoorsLicenseSettings?.segmentedControl?.hunts?.enabled
        val isDayVisible = config.goOutdoorsLicenseSettings?.segmentedControl?.dayPasses?.enabled
        val isWaterfowlVisible = config.goOutdoorsLicenseSettings?.segmentedControl?.waterfowlBlinds?.enabled
        val isVehiclesVisible = config.goOutdoorsLicenseSettings?.segmentedControl?.vehicles?.enabled
        val isAwardsVisible = config.goOutdoorsLicenseSettings?.segmentedControl?.awardPermits?.enabled
        // The reservations flags come from config.reservations rather than from the
        // segmented-control settings, and the reservations block below does not consult a view
        // model filter.
        val isReservationsVisible = config.reservations?.enablement

        // A tab qualifies when it is enabled and either a view model filter value is non-empty or
        // its config visible flag is true. The blocks run in a fixed order: waterfowl, hunts, day,
        // reservations, vessels, awards, then license.
        if (isWaterfowlVisible == true && ( binding.viewModel?.filterState?.value?.isNotEmpty() == true || config.goOutdoorsLicenseSettings?.segmentedControl?.waterfowlBlinds?.visible == true ) ) {
            binding.root.visibility = View.VISIBLE
            binding.waterfowlTab.visibility = View.VISIBLE
            binding.waterfowlTab.backgroundTintList = createTintList(Color.WHITE)
            binding.waterfowlTab.setTextColor(Color.BLACK)
            binding.waterfowlTab.setOnClickListener { selectTab(binding.waterfowlTab) }
            // The click runs selectTab, which sets licenseType and logs an analytics event, so
            // each qualifying tab overwrites the value that the block before it wrote.
            binding.waterfowlTab.callOnClick()
            binding.licenseTab.visibility = View.VISIBLE
            // The license tab is made visible and given the selected tint here, but its text color
            // is left as selectTab last set it.
            binding.licenseTab.backgroundTintList = getSelectedTintList()
            binding.licenseTab.setOnClickListener { selectTab(binding.licenseTab) }
        }

        // The hunts tab is gated on the stateFilter value being non-empty or on the hunts visible
        // flag.
        if (isHuntsVisible == true && ( binding.viewModel?.stateFilter?.value?.isNotEmpty() == true || config.goOutdoorsLicenseSettings?.segmentedControl?.hunts?.visible == true ) ) {
            binding.huntsTab.visibility = View.VISIBLE
            binding.huntsTab.backgroundTintList = createTintList(Color.WHITE)
            binding.huntsTab.setTextColor(Color.BLACK)
            binding.huntsTab.setOnClickListener { selectTab(binding.huntsTab) }
            binding.huntsTab.callOnClick()
            binding.licenseTab.visibility = View.VISIBLE
            binding.licenseTab.backgroundTintList = getSelectedTintList()
            binding.licenseTab.setOnClickListener { selectTab(binding.licenseTab) }
            binding.root.visibility = View.VISIBLE
        }

        // The day tab is gated on the issuedFilter value being non-empty or on the day-passes
        // visible flag.
        if (isDayVisible == true && ( binding.viewModel?.issuedFilter?.value?.isNotEmpty() == true || config.goOutdoorsLicenseSettings?.segmentedControl?.dayPasses?.visible == true ) ) {
            binding.dayTab.visibility = View.VISIBLE
            binding.dayTab.backgroundTintList = createTintList(Color.WHITE)
            binding.dayTab.setTextColor(Color.BLACK)
            binding.dayTab.setOnClickListener { selectTab(binding.dayTab) }
            binding.dayTab.callOnClick()
            binding.licenseTab.visibility = View.VISIBLE
            binding.licenseTab.backgroundTintList = getSelectedTintList()
            binding.licenseTab.setOnClickListener { selectTab(binding.licenseTab) }
            binding.root.visibility = View.VISIBLE
        }

        // The reservations tab needs both enablement and visibility to be true in
        // config.reservations.
        if (isReservationsVisible == true &&  config.reservations?.visibility == true ){
            binding.reservationsTab.visibility = View.VISIBLE
            binding.reservationsTab.backgroundTintList = createTintList(Color.WHITE)
            binding.reservationsTab.setTextColor(Color.BLACK)
            binding.reservationsTab.setOnClickListener { selectTab(binding.reservationsTab) }
            binding.reservationsTab.callOnClick()
            binding.licenseTab.visibility = View.VISIBLE
            binding.licenseTab.backgroundTintList = getSelectedTintList()
            binding.licenseTab.setOnClickListener { selectTab(binding.licenseTab) }
            binding.root.visibility = View.VISIBLE
        }

        // The vessel tab is gated on the typeFilter value being non-empty or on the vehicles
        // visible flag.
        if (isVehiclesVisible == true && ( binding.viewModel?.typeFilter?.value?.isNotEmpty() == true || config.goOutdoorsLicenseSettings?.segmentedControl?.vehicles?.visible == true)) {
            binding.vesselTab.visibility = View.VISIBLE
            binding.vesselTab.backgroundTintList = createTintList(Color.WHITE)
            binding.vesselTab.setTextColor(Color.BLACK)
            binding.vesselTab.setOnClickListener { selectTab(binding.vesselTab) }
            binding.vesselTab.callOnClick()
            binding.licenseTab.visibility = View.VISIBLE
            binding.licenseTab.backgroundTintList = getSelectedTintList()
            binding.licenseTab.setOnClickListener { selectTab(binding.licenseTab) }
            binding.root.visibility = View.VISIBLE
        }

        // The award tab is gated on the holderFilter value being non-empty or on the award-permits
        // visible flag.
        if (isAwardsVisible == true && ( binding.viewModel?.holderFilter?.value?.isNotEmpty() == true || config.goOutdoorsLicenseSettings?.segmentedControl?.awardPermits?.visible == true)) {
            binding.awardTab.visibility = View.VISIBLE
            binding.awardTab.backgroundTintList = createTintList(Color.WHITE)
            binding.awardTab.setTextColor(Color.BLACK)
            binding.awardTab.setOnClickListener { selectTab(binding.awardTab) }
            binding.awardTab.callOnClick()
            binding.licenseTab.visibility = View.VISIBLE
            binding.licenseTab.backgroundTintList = getSelectedTintList()
            binding.licenseTab.setOnClickListener { selectTab(binding.licenseTab) }
            binding.root.visibility = View.VISIBLE
        }

        // Example: hunts and day qualify but licenses is disabled. The hunts block sets LEQ, the
        // day block then sets DAY, and the else branch hides the license tab that those blocks had
        // shown, leaving licenseType at DAY.
        if (isLicenseVisible == true && ( binding.viewModel?.sortOrder?.value?.isNotEmpty() == true || config.goOutdoorsLicenseSettings?.segmentedControl?.licenses?.visible == true)) {
            binding.root.visibility = View.VISIBLE
            binding.licenseTab.visibility = View.VISIBLE
            binding.licenseTab.backgroundTintList = getSelectedTintList()
            binding.licenseTab.setOnClickListener { selectTab(binding.licenseTab) }
            binding.licenseTab.callOnClick()
        } else {
            // The root view is never hidden in this method, so when no block qualifies it keeps
            // whatever visibility it already had.
            binding.licenseTab.visibility = View.GONE
        }
    }

    /**
     * Each time this runs, visibility is recomputed and every qualifying tab is clicked again. As
     * a result, licenseType is rewritten and the analytics events are logged again on every draw
     * pass.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Runs after the superclass has drawn, and throws if config has not been assigned yet.
        updateTabVisibility()
    }
}
