package app.wma

import android.app.AlertDialog
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.callbacks.IntentHelpers
import app.groupcheckin.GroupCheckInCustomer
import app.groupcheckin.toGroupCheckInCustomer
import bindings.GroupCheckInBinding
import app.home.BaseFragment
import app.pages.CodeTableValueAdapter
import app.pages.DividerItemDecoration
import app.session.AndroidHelpers
import app.ui.MultiTypeListAdapter
import com.talderix.gooutdoors.MainActivity
import com.talderix.gooutdoors.R
import com.talderix.gooutdoors.models.CodeTableValue
import com.talderix.gooutdoors.models.GetFormConfigurationResponse
import com.talderix.gooutdoors.modules.wma.viewmodels.GroupWMACheckInViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Check-in screen for a group. The `form` and `wmaInfo` arguments fill the lateinit fields, and
 * the account customer is always the first row of the list.
 */
class GroupWMACheckInFragment : BaseFragment() {

    val viewModel: GroupWMACheckInViewModel by viewModels()
    val mainActivityLazy = lazy {
        requireActivity() as MainActivity
    }
    lateinit var binding: GroupCheckInBinding
    lateinit var formConfiguration: GetFormConfigurationResponse
    lateinit var wmaInfo: WmaInfo

    override fun onCreate(savedInstanceState: Bundle?) {
        // This runs before `super.onCreate`. It relies on the fragment already being attached,
        // because `requireActivity()` throws otherwise.
        mainActivityLazy.value.setCustomBallVisible(false)
        super.onCreate(savedInstanceState)

        // When an argument is missing, its lateinit field stays unset. `onCreateView` then throws
        // when it reads `wmaInfo`.
        arguments?.also {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                (IntentHelpers.getForm(it) as GetFormConfigurationResponse?)?.let { formConfiguration = it }
                (AndroidHelpers.readWmaInfo(it) as WmaInfo?)?.let { wmaInfo = it }
            } else {
                val f = @Suppress("DEPRECATION") it.getParcelable<GetFormConfigurationResponse>("form")
                f?.let { formConfiguration = it }

                val w = @Suppress("DEPRECATION") it.getParcelable<WmaInfo>("wmaInfo")
                w?.let { wmaInfo = it }
            }
        }
        // Feeds the group's profile sync (Add Customer, tag "APIWorker_GroupCheckinTag") into loadingState.
        lifecycleScope.launch {
            dataSyncService.getFlow(viewModel.loadingState, "APIWorker_GroupCheckinTag")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // This stays null when no WMA event has the id from `wmaInfo`.
        viewModel.event =
            viewModel.wmaEventsData().wmaEvents.orEmpty().firstOrNull { evt -> evt.id == wmaInfo.wmaEventID }
        binding = GroupCheckInBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.addMemberBtn.setOnClickListener(GroupCheckInClickListener(this, 0))
        lifecycleScope.launch {
            loadCustomers()
        }
        val mAdapter = CodeTableValueAdapter(requireContext(), true)
        // The blank `CodeTableValue` at index 0 is the default, unselected entry. It is added only
        // when there is at least one real value.
        val vehicles = dataManager.customers.toFilteredListCodeTable { GroupCheckInObserver(this@GroupWMACheckInFragment, 1)(this) as Boolean }.toMutableList()
        if (vehicles.isNotEmpty()) {
            vehicles.add(0, CodeTableValue())
            mAdapter.setItems(vehicles)
            binding.vehicle.run {
                setSelection(0) // change selection to default.
                adapter = mAdapter
                // A picked profile joins the group and leaves the spinner.
                val profilePick = VehicleSpinnerListener(mAdapter, this, this@GroupWMACheckInFragment)
                onItemSelectedListener = object :
                    AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(
                        parent: AdapterView<*>?,
                        selectedView: View?,
                        position: Int,
                        id: Long
                    ) {
                        // Any change of selection, including clearing it, recalculates the
                        // checked-in total.
                        viewModel.totalCheckedInMembers()
                        // The blank first entry (selected at the first layout, and again after each pick) adds no one.
                        if (position != 0) profilePick.onItemSelected(parent, selectedView, position, id)
                    }

                    override fun onNothingSelected(parent: AdapterView<*>?) {
                        viewModel.totalCheckedInMembers()
                    }
                }
            }
        } else {
            // With no values, both the spinner and its message are hidden, so no vehicle can be
            // chosen.
            binding.vehicle.visibility = View.GONE
            binding.vehicleMsg.visibility = View.GONE
        }

        // If the configuration or verb is null, the button shows no text.
        binding.checkInBtn.text = config?.wmaEventsSettings?.checkInVerb
        binding.checkInBtn.setOnClickListener(GroupCheckInClickListener(this, 1))

        viewModel.groupMembers.observe(
            viewLifecycleOwner,
            Observer {
                viewModel.totalCheckedInMembers()
            })
        // Members found by the search dialog are handed to the list.
        viewModel.groupMembers.observe(viewLifecycleOwner, GroupCheckInObserver(this, 0)::invoke)
        // The finished profile sync is confirmed; its OK restarts the data sync and reloads the group's check-ins.
        viewModel.loadingState.observe(viewLifecycleOwner, GroupCheckInObserver(this, 3)::invoke)
    }

    /**
     * The message is the heading followed by one member name per line. If `checkedInMembers` is
     * null, only the heading is shown. Only "Ok" starts the check-in.
     */
    fun showConfirmationDialog(isGroup: Boolean) {
        val alertDialog = AlertDialog.Builder(context, R.style.MyAlertDialogTheme)
        alertDialog.setTitle("Confirmation")
        val checkInType =
            if (isGroup) "You are about to check in as a group with the following members: "
            else "You are about to check in as an individual under : "
        var msg = checkInType
        viewModel.checkedInMembers?.map { m -> m.name }?.forEach { c ->
            msg = "$msg\n$c"
        }
        alertDialog.setMessage(msg)
        alertDialog.setPositiveButton("Ok") { _, _ ->
            lifecycleScope.launch { loadCustomers(isGroup) }
        }
        alertDialog.setNegativeButton("Cancel") { dialog, _ -> dialog.dismiss() }
        alertDialog.show()
    }

    /**
     * The list starts with just the customer from `wmaInfo.customerId`, marked as a family member,
     * enabled, and checked in as the group's leader. If that customer is not found, the adapter gets an empty list.
     */
    private suspend fun loadCustomers() {
        binding.rvCustomer.addItemDecoration(DividerItemDecoration(requireContext()))
        binding.rvCustomer.layoutManager =
            LinearLayoutManager(binding.rvCustomer.context)
        val mAdapter = MultiTypeListAdapter(viewModel)
        // The adapter is registered as the view model's check-in callback before any data is
        // loaded into it.
        viewModel.checkInCallback = mAdapter
        val checkInCustomer = ArrayList<GroupCheckInCustomer>()
        val customer = dataManager.getCustomerByID(wmaInfo.customerId)
        customer?.toGroupCheckInCustomer(dataManager)?.let {
            it.isFamilyMember = true
            it.isEnabled = true
            // The account customer leads the group and is always checked in with it.
            it.isGroupLeader = true
            it.isSelected = true
            checkInCustomer.add(it)
        }
        mAdapter.updateData(checkInCustomer)
        binding.rvCustomer.adapter = mAdapter
        viewModel.members.observe(viewLifecycleOwner, GroupCheckInObserver(this, 2)::invoke)
    }

    /** The member whose profile sync (Add Customer) awaits its confirmation. */
    var syncedMember: GroupCheckInCustomer? = null

    /** Syncs the member's customer record so the member can be added as a profile. */
    suspend fun syncNewCustomer(member: GroupCheckInCustomer) {
        syncedMember = member
        SyncNewCustomerAction(this, member).execute()
    }

    /** Re-syncs the group members' WMA events and stores the check-ins each has left. */
    suspend fun refreshWmaInfo() {
        viewModel.members.value.orEmpty().forEach { m -> userService.syncCustomerWMA(m.customerId)?.second?.let { dataManager.addOrUpdateCustomerWMAEvents(it, m.customerId) } }
    }

    /**
     * Runs once a sync is confirmed: the app's data sync restarts, and with addCustomer the group's
     * check-in availability is reloaded too.
     */
    suspend fun confirmSync(addCustomer: Boolean) {
        withContext(Dispatchers.Main) { MainActivity.startDataSync(mainActivityLazy.value) }
        if (addCustomer) refreshWma()
    }
}
