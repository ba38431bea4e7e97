/*
 * Shows a ViewPager2 of cards beside a spinner of customers, in one of two HarvestMode layouts
 * read from the fragment arguments. onCreateView fills the spinner, stores the matching id list in
 * viewModel.draroNex and then builds the pager adapter from the view model. PageChangeDispatcher
 * kind 0 keeps the page label, and in HARVEST_NUMBERS the spinner, in step with the pager, and is
 * attached only between onResume and onPause.
 */
package app.draronex

import app.home.BaseFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.adapter.SummaryAdapter
import app.clicks.ClickHandler
import app.galtezo.SpinnerItemSelectedListener
import app.config.ConfigLoader
import app.databinding.SpinnerPagerBinding
import app.filters.CustomerListFilter
import draronex.HardCardPageAdapter
import app.pages.CodeTableValueAdapter
import app.sorting.CodeTableComparator
import androidx.viewpager2.widget.MarginPageTransformer
import com.talderix.gooutdoors.MainActivity
import com.talderix.gooutdoors.R
import com.talderix.gooutdoors.models.Customer
import com.talderix.gooutdoors.models.GetCustomerDraroNexResponse
import com.talderix.gooutdoors.modules.draronex.viewmodels.HardCardPageViewModel

class HardCardPageFragment : BaseFragment() {

    companion object {
        private const val customerIdKey: String = "cid"
        private const val hardCardModeKey: String = "mode"
    }

    // Set in onCreateView
    lateinit var binding: SpinnerPagerBinding
    /**
     * Null when no nonzero id was passed, in which case the primary user is preselected.
     */
    var customerId: Int? = null

    /**
     * Resolved once per view, on the first read of pager. Every read casts the value to ViewPager2.
     */
    var pagerLazy: Lazy<Any?> = lazy(ConfigLoader(6, this))

    val viewModelDelegate: Lazy<HardCardPageViewModel> = viewModels()

    var mode: HarvestMode = HarvestMode.HARD_CARD
    val pageChangeCallback: PageChangeDispatcher = PageChangeDispatcher(0, this)

    val viewModel: HardCardPageViewModel
        get() = viewModelDelegate.value

    val pager: ViewPager2
        get() = pagerLazy.value as ViewPager2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
        // A customer id of 0 means none was passed
        if (arguments?.getInt(customerIdKey) != 0) {
            // With no arguments, null != 0 also holds, so this just assigns null.
            this.customerId = arguments?.getInt(customerIdKey)
        }

        // getInt returns 0 for a missing key, so this only checks that arguments exist; 0 picks
        // the first HarvestMode entry, and a value past the last entry throws.
        if (arguments?.getInt(hardCardModeKey) != null) {
            this.mode = HarvestMode.entries.toTypedArray()[arguments?.getInt(hardCardModeKey) ?: 0]
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_hard_card_page, container, false)
        // A new lazy for each view, so pager is resolved again for this view instead of reusing
        // the one from an earlier view.
        pagerLazy = lazy(ConfigLoader(6, this))
        
        val binding = this.binding

        binding.button.setOnClickListener(
            ClickHandler(7, this)
        )

        val spinnerAdapter: CodeTableValueAdapter = CodeTableValueAdapter(30, requireContext(), false)
        binding.spinner.adapter = spinnerAdapter

        val draroNex: List<Int> = when (mode) {
            HarvestMode.HARD_CARD -> {
                // The cast needs customerDraroNex to hold a list already; only customers with at
                // least one DraroNex entry are offered.
                val cards = viewModel.customerDraroNex.value as List<GetCustomerDraroNexResponse>
                val customers = cards.filter { it.allDraroNex.isNotEmpty() }.mapNotNull { it.customer }
                val activeCustomers = dataManager.customers.toFilteredListCodeTable(
                    CustomerListFilter(customers, 1)
                )

                spinnerAdapter.setItems(activeCustomers)

                // Preselect the passed customer, or the primary user if none was passed
                val selectedIndex = activeCustomers.indexOfFirst {
                    // For example, customerId 42 selects the item whose valueId is "42"; if no
                    // item matches, the first item is selected.
                    it.valueId.toIntOrNull() == (customerId ?: dataManager.getPrimaryUser()?.id)
                }
                if (selectedIndex == -1) {
                    binding.spinner.setSelection(0)
                } else {
                    binding.spinner.setSelection(selectedIndex)
                }

                // Unparseable ids become 0 rather than being dropped, so position i in this list
                // matches spinner item i.
                activeCustomers.map { it.valueId.toIntOrNull() ?: 0 }
            }
            HarvestMode.HARVEST_NUMBERS -> {
                val filteredCustomers = viewModel.dataManager.customers.toFilteredListCodeTable(
                    CardFilterAction(this, 0) as (Customer) -> Boolean
                )
                val allItems = filteredCustomers.sortedWith(CodeTableComparator(1, this))

                spinnerAdapter.setItems(allItems)
                binding.spinner.setSelection(0)

                // Here unparseable ids are dropped, so this list can be shorter than the spinner
                // items.
                allItems.mapNotNull { it.valueId.toIntOrNull() }
            }
        }

        // This must be set before the adapter is built, because SummaryAdapter is given
        // viewModel.draroNex.
        viewModel.draroNex = draroNex

        binding.spinner.onItemSelectedListener = SpinnerItemSelectedListener(spinnerAdapter, this, 1)

        val onDraroNexChanged = CardFilterAction(this, 1)
        // Tied to viewLifecycleOwner, so the observer ends with this view; each non-empty emission
        // is reported to the adapter as that many items inserted at position 0.
        viewModel.draroNexLiveData.observe(viewLifecycleOwner) { list ->
            onDraroNexChanged(list)
        }

        val adapter: RecyclerView.Adapter<*> = when (mode) {
            HarvestMode.HARD_CARD -> HardCardPageAdapter(viewModel)
            HarvestMode.HARVEST_NUMBERS -> SummaryAdapter(viewModel.draroNex)
        }

        pager.adapter = adapter
        // MarginPageTransformer takes pixels, so pages are 28 px apart whatever the screen
        // density.
        pager.setPageTransformer(MarginPageTransformer(28))

        return binding.root
    }

    /**
     * The dispatcher is attached only while the fragment is resumed, so page events reach it only
     * in that state.
     */
    override fun onPause() {
        pager.unregisterOnPageChangeCallback(pageChangeCallback)
        super.onPause()
    }

    override fun onResume() {
        pager.registerOnPageChangeCallback(pageChangeCallback)
        super.onResume()
    }

    override fun onStart() {
        // Throws ClassCastException unless the host is MainActivity; hides its custom ball and
        // disables the drawer toggle while this page is shown.
        val activity = activity as MainActivity
        activity.setCustomBallVisible(false)
        activity.disableDrawerToggle()
        super.onStart()
    }
}
