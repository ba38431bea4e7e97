/*
 * Shows the event list for a chosen customer and opens the check-in flow for a picked event. The
 * fragment wires the activity-scoped view model's live data to callbacks tied to this view's
 * lifecycle. A customer spinner feeds the chosen id back into the view model. Sync requests go out
 * per customer under one worker name, and that worker's flow is collected into the view model's
 * loading state. navigateToEvent checks daily seat availability off the main thread, then shows
 * either a group check-in page or a single form page.
 */
package app.wma

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapters.WmaEventAdapter
import app.home.BaseFragment
import app.databinding.WmaListBinding
import app.forms.newFormFragment
import app.pages.CodeTableValueAdapter
import app.pages.DividerItemDecoration
import app.pages2.FunctionObserver
import com.talderix.gooutdoors.MainActivity
import com.talderix.gooutdoors.R
import com.talderix.gooutdoors.models.FieldType
import com.talderix.gooutdoors.models.GetFormConfigurationResponse
import com.talderix.gooutdoors.models.Page
import com.talderix.gooutdoors.models.WMAEvent
import com.talderix.gooutdoors.modules.wma.viewmodels.WMAListViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WMAListFragment : BaseFragment() {
    lateinit var binding: WmaListBinding
    internal var initialized = false
    internal var selectionRestored = false

    /**
     * Scoped to the activity, so the same instance and its state outlive this fragment and are
     * shared with the activity's other fragments.
     */
    val viewModel: WMAListViewModel by activityViewModels()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The date range is reset each time the fragment attaches, before any view exists.
        viewModel.resetDateRange()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = WmaListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        val mainActivity = activity as MainActivity
        mainActivity.setCustomBallVisible(false)
        
        // A page inside home's pager (started off-screen too) leaves home's toolbar and its drawer button as they are.
        if (parentFragment !is app.home.HomeFragment) mainActivity.setupBackButton(0x00000000) {
            (activity as? MainActivity)?.goBack()
        }
    }

    override fun onStop() {
        super.onStop()
        // Mirrors onStart: the back button is set again only outside the home pager, here with an
        // empty action.
        if (parentFragment !is app.home.HomeFragment) (activity as MainActivity).setupBackButton(0x00000008) { }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.viewModel = viewModel
        binding.config = config

        // Set up the customer spinner
        val customerAdapter = CodeTableValueAdapter(30, requireContext(), false)

        val customerTable = dataManager.customers
        // A selected customer id of 0, or none (no arguments), selects the primary user
        val selectedIdx = customerTable.customerList.indexOfFirst { customer ->
            if ((selectedCustomerId ?: 0) == 0) customer.isPrimaryUser
            else customer.id == selectedCustomerId
        }

        customerAdapter.setItems(customerTable.toListCodeTable())
        binding.filterSpinner.apply {
            adapter = customerAdapter
            setSelection(selectedIdx)
            customerTable.toListCodeTable()
        }.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Positions with no item are ignored, leaving the selection state untouched.
                val selected = customerAdapter.getItem(position) ?: return
                // On each pick, the adapter's position, the stored id and the view model are
                // updated in that order.
                customerAdapter.selectedPosition = position
                val selectedId = selected.valueId.toInt()
                selectedCustomerId = selectedId
                viewModel.setPrimaryCustomer(selectedId)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }

        // Set up observers
        viewModel.searchQuery.observe(viewLifecycleOwner, FunctionObserver(4, WmaListCallback(this, 2)))

        // The adapter is given the view model itself rather than a list of events.
        val adapter = WmaEventAdapter(viewModel)

        binding.eventList.apply {
            this.adapter = adapter
            addItemDecoration(DividerItemDecoration(requireContext()))
            layoutManager = LinearLayoutManager(requireContext())
        }

        // One observer object per page: the view model is the activity's, and a lambda's single instance would be
        // added again under the next page's lifecycle while this one's is still registered.
        viewModel.errorMessage.observe(viewLifecycleOwner, object : Observer<String?> { override fun onChanged(value: String?) {} })
        viewModel.hasEvents.observe(viewLifecycleOwner, object : Observer<Boolean> { override fun onChanged(value: Boolean) {} })
        viewModel.startDate.observe(viewLifecycleOwner, FunctionObserver(4, WmaListCallback(this, 5)))
        viewModel.endDate.observe(viewLifecycleOwner, FunctionObserver(4, WmaListCallback(this, 6)))
        viewModel.isRefreshing.observe(viewLifecycleOwner, FunctionObserver(4, WmaListCallback(this, 1)))
        // A sync is requested once when the view is created, in addition to swipe refreshes.
        syncCustomerItems()
        
        // The search / date / zone sheet opens from the list's filter control.
        view.findViewById<View>(R.id.text_view_21)!!.setOnClickListener(WmaListCallback(this, 0)::invoke)

        // Set up refresh button
        binding.refreshButton.setOnClickListener {
            viewModel.onRefreshClicked()
        }

        // A picked event opens its check-in form; a new event list or filter result refreshes the
        // rows.
        viewModel.selectedEvent.observe(viewLifecycleOwner, FunctionObserver(4, WmaListCallback(this, 3)))
        viewModel.results.observe(viewLifecycleOwner, FunctionObserver(4, WmaListCallback(this, 9)))
        viewModel.eventList.observe(viewLifecycleOwner, FunctionObserver(4, WmaListCallback(this, 8)))
        // A finished sync reloads the stored events.
        viewModel.loadingState.observe(viewLifecycleOwner, FunctionObserver(4, WmaListCallback(this, 7)))

        // Collect the WMA sync worker's flow
        viewLifecycleOwner.lifecycleScope.launch {
            // Launched in the view's lifecycle scope, so collection stops when this view is
            // destroyed; the worker name matches the one passed in syncCustomerItems.
            dataSyncService.getFlow(viewModel.loadingState, "APIWorker_WMASync")
        }

        // Setup swipe refresh
        binding.swipeRefresh.setOnRefreshListener {
            // The spinner is cleared right away; the sync itself is not awaited.
            syncCustomerItems()
            binding.swipeRefresh.isRefreshing = false
        }

        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Runs in the fragment's lifecycle scope, not the view's, so it keeps running after the view
     * is destroyed until the fragment itself is.
     */
    fun navigateToEvent(response: GetFormConfigurationResponse, selectedEvent: WMAEvent, wmaInfo: WmaInfo) {
        lifecycleScope.launch {
        // Type 0 stays unless the group branch replaces the whole page with a configured one.
        var page = Page()
        page.type = 0
        // Daily limits are checked only when the event is not in checkout; the lookup runs off the
        // main thread and navigation waits for its result.
        val participantLimitAvailability2 = if (selectedEvent.participantLimitIsDaily && wmaInfo.eventState != EventState.CheckOut) {
            withContext(Dispatchers.IO) {
                // Only the first Date question's maxDaysInFuture is used; without one the lookup
                // is skipped and availability stays null.
                val maxDaysInFuture = response.formInformation?.formQuestions?.find { it.qType == FieldType.Date }?.maxDaysInFuture?.toInt()
                if (maxDaysInFuture != null)
                    userService.getDailyParticipantsAvailable(selectedEvent.id, maxDaysInFuture)
                else
                    null
            }
        }else{
            null
        }
        // Only an explicit false stops navigation; a null result from a skipped lookup lets it
        // continue.
        if (participantLimitAvailability2?.eventHasSeatsToCheckInto == false){
            val safeContext = activity as MainActivity
            safeContext.showErrorDialog("No Seats Available", "There are no seats available for this event. Please select another event.", false)
            return@launch
        }
        // Overwritten on every call, so datesAvailable becomes null whenever no lookup ran, for
        // example for a checkout.
        wmaInfo.datesAvailable = participantLimitAvailability2?.datesAvailable?.toMutableList()
        
        // Groups are used only outside checkout; checking out of a group event takes the
        // single-form branch below.
        if (selectedEvent.allowGroups && wmaInfo.eventState != EventState.CheckOut) {
            val allPages = config?.pages
            // The first configured page with this class is shown as-is; without one, the fallback
            // below fills in the title and names.
            val groupPage = allPages?.firstOrNull { it.pageClass == "WMAGroupCheckInPage" }
            val mainActivity = activity as MainActivity
            val groupFragment = GroupWMACheckInFragment()
            val args = Bundle()
            args.putParcelable("form", response)
            args.putParcelable("wmaInfo", wmaInfo)
            groupFragment.arguments = args

            if (groupPage == null) {
                page.title = "Group Check In"
                page.name = "WMAGroupCheckInPage"
                page.pageClass = "WMAGroupCheckInPage"
            } else {
                page = groupPage
            }
            mainActivity.showFragment(groupFragment, page)
        }else {
            val mainActivity = activity as MainActivity
            val newFragment = newFormFragment(
                response,
                wmaInfo = wmaInfo
            )
            page.title = wmaInfo.displayName
            page.name = "GoOutdoorsWMACheckPage"
            page.pageClass = "GoOutdoorsWMACheckPage"
            mainActivity.showFragment(newFragment, page)
        }
        }
    }

    /**
     * Requests a sync for every customer with a non-null id, but only while the network is
     * available and the config has WMA event settings; otherwise nothing happens.
     */
    fun syncCustomerItems() {
        val mainActivity = activity as MainActivity
        val isConnected = mainActivity.isNetworkAvailable()
        if (isConnected) {
            val customerTable = dataManager.customers
            val customerIds = customerTable.customerList.mapNotNull { it.id }
            val neighborConfig = config?.wmaEventsSettings
            if (neighborConfig != null) {
                // Each customer gets its own request, all with the same on-demand setting, the
                // flag true and the same worker name.
                customerIds.forEach { dataSyncService.syncItemsOnRequest(neighborConfig.getSyncOnDemand(), it, true, "APIWorker_WMASync") }
            }
        }
    }
}
