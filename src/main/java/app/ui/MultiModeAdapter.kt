/*
 * Drives one RecyclerView through five row kinds, chosen once by the constructor and kept in
 * viewType: bird responses with checkboxes (0), harvest tags (1), PDF search hits (2), dialog
 * action buttons (3) and a license list (4). Both viewModel and items are untyped, and every
 * override casts them according to viewType, so each mode works only with the data its constructor
 * stored. Click listeners receive the adapter, the holder or a position, plus a number that
 * identifies the mode. notifyCustomerChanged reads items as a customer list.
 */
package app.ui

import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.BackgroundColorSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.AbstractButtonBinding
import app.databinding.AbstractLicenseListBinding
import app.databinding.CheckItemBinding
import app.databinding.TwoTextBinding
import app.harvest.filter.SubmissionState
import app.tag.TagViewHolder
import app.license.adapter.ButtonViewHolder
import app.license.adapter.LicenseListViewHolder
import app.maps.ui.MultiClickListener
import app.search.DataItem
import com.talderix.gooutdoors.R
import com.talderix.gooutdoors.models.E_BirdResponse
import com.talderix.gooutdoors.models.Customer
import com.talderix.gooutdoors.models.HarvestTag
import com.talderix.gooutdoors.models.TagAction
import com.talderix.gooutdoors.modules.birdTrails.activities.BirdTrialInfoActivity
import com.talderix.gooutdoors.modules.harvestReporting.viewmodels.tagBased.HunterReportingViewModel
import com.talderix.gooutdoors.modules.other.viewmodels.PDFSearchResultsBottomSheetViewModel
import com.talderix.gooutdoors.modules.profiles.viewmodels.CustomerViewBottomSheetDialogViewModel
import com.talderix.gooutdoors.modules.profiles.viewmodels.LicenseListPageViewModel
import com.talderix.gooutdoors.services.BiometricPromptHelper
import com.talderix.gooutdoors.services.formatAs

class MultiModeAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Holds the view model of the chosen mode, except in mode 0, where it holds the ArrayList of
     * bird responses itself.
     */
    var viewModel: Any? = null
    val viewType: Int
    /**
     * Row data for modes 1 to 4: a tag list, the search results, a map from each action to its
     * label, or a list read as customers. Mode 0 does not use it.
     */
    var items: Any? = null

    /**
     * Mode 0 reads its rows from viewModel, which the caller must set to an ArrayList of
     * E_BirdResponse before the list is shown.
     */
    constructor(): super() {
        this.viewType = 0
    }

    /**
     * Starts with an empty tag list, so the list shows no rows until items is replaced.
     */
    constructor(viewModel: HunterReportingViewModel): super() {
        this.viewModel = viewModel
        this.viewType = 1
        this.items = listOf<HarvestTag>()
    }
    constructor(viewModel: PDFSearchResultsBottomSheetViewModel): super() {
        this.viewModel = viewModel
        this.viewType = 2
        // Points at the view model's results object, which is read as a nullable DataItem list, so
        // a null result shows zero rows.
        this.items = viewModel.results
    }

    constructor(viewModel: LicenseListPageViewModel) : super() {
        this.viewModel = viewModel
        this.viewType = 4
        this.items = listOf<Any>()
    }

    constructor(viewModel: CustomerViewBottomSheetDialogViewModel) : super() {
        this.viewType = 3
        this.viewModel = viewModel

        // Options hidden when the data manager reports restricted access
        val restricted = listOf(TagAction.SetUpBiometric, TagAction.MakePrimary, TagAction.DefaultHardCard, TagAction.Delete)
        // Builds the button map from the configured dialog options. mapNotNull drops the options
        // that do not apply to this customer, then filter applies the restriction. associate keeps
        // the order of the options, which onBindViewHolder relies on. If the config, the settings
        // or the options are null, items stays null and no buttons show.
        this.items = viewModel.config?.goOutdoorsLicenseSettings?.getLicenseDialogOptions()?.mapNotNull {
            when(it.key) {
                // Biometric setup is kept only for a primary user on a device where the helper
                // reports support; with no customer the option is dropped.
                TagAction.SetUpBiometric -> viewModel.customer?.let { c -> if(c.isPrimaryUser && BiometricPromptHelper(viewModel.dataManager.context).isBiometricSupported()) it else null }
                // Make Primary is kept only for a customer who is not already primary.
                TagAction.MakePrimary -> viewModel.customer?.let { c -> if(c.isPrimaryUser) null else it }
                TagAction.DefaultHardCard -> {
                    val c = viewModel.customer
                    // The hard-card option is dropped only when the stored data for the customer
                    // has an empty license list and an empty vessel list. If either list has
                    // entries, or a lookup returns null, the option stays. The customer id is
                    // asserted non-null.
                    if (c != null && viewModel.storageService.getAllDraroNexByCID(c.id!!)?.licenseDraroNex?.size == 0) {
                        val vesselCustomer = viewModel.customer
                        if (vesselCustomer != null && viewModel.storageService.getAllDraroNexByCID(vesselCustomer.id!!)?.vesselDraroNex?.size == 0) null else it
                    } else {
                        it
                    }
                }
                else -> it
            }
        }?.filter {
            if(viewModel.dataManager.isRestrictedAccess) !restricted.contains(it.key) else true
        }?.associate { it.key to it.value }
    }

    /**
     * Redraws only the first row whose id equals the customer's id; an unknown id changes nothing.
     * Both ids are asserted non-null.
     */
    fun notifyCustomerChanged(customer: Customer) {
        val index = (items as List<Customer>).indexOfFirst { it.id!! == customer.id!! }
        if(index != -1) notifyItemChanged(index)
    }

    override fun getItemCount(): Int {
        return when (viewType) {
            1 -> (items as List<HarvestTag>).size
            // Modes 2 and 3 may hold null and then show zero rows; mode 0 counts the list kept in
            // viewModel.
            2 -> (items as List<DataItem>?)?.size ?: 0
            3 -> (items as LinkedHashMap<TagAction, String>?)?.size ?: 0
            4 -> (items as List<Any>).size
            else -> (viewModel as ArrayList<*>).size
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup,
                                    viewType: Int
    ): RecyclerView.ViewHolder {
        return when(this.viewType) {
            1 -> {
                TagViewHolder(
                    LayoutInflater.from(parent.context).inflate(R.layout.tag_cell, parent, false)
                )
            }
            2 -> {
                TwoTextBinding.inflate(LayoutInflater.from(parent.context), parent, false).let {
                    TwoTextViewHolder(this, it)
                }
            }
            3 -> {
                AbstractButtonBinding.inflate(LayoutInflater.from(parent.context), parent, false).let {
                    ButtonViewHolder(this, it)
                }
            }
            4 -> {
                DataBindingUtil.inflate<AbstractLicenseListBinding>(LayoutInflater.from(parent.context), R.layout.item_customer_list, parent, false).let {
                    LicenseListViewHolder(it)
                }
            }
            else -> {
                DataBindingUtil.inflate<CheckItemBinding>(LayoutInflater.from(parent.context), R.layout.bird_trial_d, parent, false).let {
                    PlaceholderHolder(it)
                }
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (viewType) {
            1 -> {
                val tagHolder = holder as TagViewHolder
                val item = (items as List<HarvestTag>)[position]
                val viewModel = (viewModel as HunterReportingViewModel)
                val clickableUrl = viewModel.config?.urls?.getGameCheckPassThrough
                val licenseNumber = StringBuilder()
                // The number is split after three and five characters, so 123456789 shows as
                // "License Number: 123-45-6789". This needs at least five characters; an empty or
                // null number leaves the text blank.
                if(item.licenseNumber?.isNotEmpty() == true) {
                    val part1 = item.licenseNumber?.substring(0, 3)
                    val part2 = item.licenseNumber?.substring(3, 5)
                    val part4 = item.licenseNumber?.substring(5)
                    licenseNumber.append("License Number: ").append(part1).append("-").append(part2).append("-").append(part4)
                }
                val desc = item.licenseDescriptionAttribute
                tagHolder.descriptionText.text = desc

                // Reports not yet submitted show the tag deadline. Any other state shows the completion date
                // instead.
                val deadline = when (viewModel.reportStatus.value) {
                    SubmissionState.Available -> {
                        if(item.tagDeadline == null ) "Deadline : No Deadline" else "Deadline : " + item.tagDeadline?.formatAs("MM/dd/yyyy")
                    }
                    else -> {
                        if (item.dateCompleted.isNullOrEmpty()) {
                            "Submitted : No Completed Date"
                        } else {
                            "Submitted : " + item.dateCompleted
                        }
                    }
                }
                tagHolder.deadlineText.text = deadline
                tagHolder.numberText.text = licenseNumber.toString()
                // The listener gets the game-check URL from the config, which may be null,
                // together with the tag and the code 3.
                tagHolder.container.setOnClickListener(MultiClickListener(tagHolder, clickableUrl, item, this, 3))
            }
            2 -> {
                val viewHolder = (holder as TwoTextViewHolder)
                val currentItem = (viewHolder.adapter.items as List<DataItem>?)?.get(position)
                viewHolder.binding.let {
                    it.secondText.also { view ->
                        var spannableString: SpannableString? = null
                        if (currentItem != null) {
                            val match = currentItem.match
                            // The match is found without regard to case, so the text "Deer Season"
                            // with the match "season" gets bold black-on-yellow on indexes 5 up to
                            // 11. Only the first occurrence is marked, and with no match the text
                            // is shown plain.
                            val startIndex = currentItem.text?.let { text -> text.indexOf(match, ignoreCase = true) } ?: -1
                            spannableString = SpannableString(currentItem.text)
                            if(startIndex != -1) {
                                spannableString.setSpan(StyleSpan(Typeface.BOLD), startIndex, startIndex + match.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                                spannableString.setSpan(BackgroundColorSpan(Color.YELLOW), startIndex, startIndex + match.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                                spannableString.setSpan(ForegroundColorSpan(Color.BLACK), startIndex, startIndex + match.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                            }
                        }
                        view.text = spannableString
                    }
                    // Pages are counted from zero but shown from one, so page 4 appears as 5, and
                    // a missing item shows 1.
                    it.firstText.text = it.root.context.getString(R.string.search_bottom_sheet_text, (currentItem?.page ?: 0).plus(1).toString())
                    it.secondText.setOnClickListener(ClickDispatcher(5, viewHolder.adapter, currentItem))
                }
            }
            3 -> {
                val viewHolder = holder as ButtonViewHolder
                // The label is the value at this position in the map's insertion order, which is
                // the order in which the constructor built it.
                viewHolder.binding.button.text = (viewHolder.adapter.items as LinkedHashMap<*, String>?)?.values?.elementAt(position)
                // The listener gets the adapter, the position and the code 6, and uses the
                // position to pick the action.
                viewHolder.binding.button.setOnClickListener(ClickActionListener(viewHolder.adapter, position, 6))
            }
            4 -> {
                val viewHolder = holder as LicenseListViewHolder
                val viewModel = viewModel as LicenseListPageViewModel
                viewHolder.binding.textView.also {
                    it.typeface = viewModel.typeface
                }
                viewHolder.binding.viewModel = viewModel
                viewHolder.binding.position = position
                // The fields are plain: marking the row dirty makes a reused row show its new customer.
                viewHolder.binding.invalidateAll()
                viewHolder.binding.executePendingBindings()
                // The position is captured at bind time, and every bind starts a one-second
                // fade-in from transparent, so recycled or redrawn rows fade in again as well.
                viewHolder.itemView.setOnClickListener(ClickActionListener(position, this, 7))
                viewHolder.itemView.startAnimation(AlphaAnimation(0.0f, 1.0f).also {
                    it.duration = 1000
                })
            }
            else -> {
                with(holder as PlaceholderHolder) {
                    // Mode 0 reuses the check-row layout and labels each row with the response's
                    // common name.
                    binding.labelView.text = (viewModel as ArrayList<E_BirdResponse>)[position].comName
                    val clickListener = ActionClickListener(this, (viewModel as ArrayList<E_BirdResponse>)[position], this@MultiModeAdapter, 0)
                    binding.divider.setOnClickListener(clickListener)
                    // ClickDispatcher gets the code 0 with the adapter and the holder, while the
                    // divider's listener receives the response itself.
                    binding.iconView.setOnClickListener(ClickDispatcher(0, this@MultiModeAdapter, this))
                    // While the dataLoaded flag of BirdTrialInfoActivity is set, every box shows
                    // as checked; otherwise each row follows the isChecked value of its response.
                    binding.checkBox.isChecked = if(BirdTrialInfoActivity.dataLoaded) {
                        true
                    } else {
                        (viewModel as ArrayList<E_BirdResponse>)[position].isChecked
                    }
                }
            }
        }
    }
}
