/*
 * A dialog that looks up customers by the entered search, turns the matches into group members and
 * passes them to the shared view model. The primary button checks the form first. It then runs the
 * lookup and a profile sync for each customer on the IO dispatcher, and switches to Main for every
 * UI change. The loading value drives the activity's progress indicator. If viewModel is still
 * null, found members are dropped and the dialog just closes.
 */
package app.wma

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import app.databinding.CustomerLookupBinding
import app.groupcheckin.GroupCheckInCustomer
import app.home.BaseDialogFragment
import com.talderix.gooutdoors.MainActivity
import com.talderix.gooutdoors.R
import com.talderix.gooutdoors.models.CustomerIdResponse
import com.talderix.gooutdoors.models.CustomerInfo
import com.talderix.gooutdoors.modules.wma.viewmodels.GroupWMACheckInViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class GroupMemberSearchDialog : BaseDialogFragment() {

    /**
     * This is set with value, which LiveData allows only on the main thread, so every branch
     * switches to Main before changing it.
     */
    val loading = MutableLiveData(false)

    lateinit var binding: CustomerLookupBinding
    var viewModel: GroupWMACheckInViewModel? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.group_member_search_dialog_layout, container, false)

        binding.customerLookup.binding.labelView.text = getString(R.string.lookup_group_membeer_title)

        // The secondary button uses FormClickListener action 1. The primary button reuses action 0
        // only when the form is invalid.
        binding.secondaryButton.setOnClickListener(FormClickListener(this, 1))
        binding.primaryButton.setOnClickListener {
            // An invalid form shows its errors (FormClickListener's form check); no lookup.
            if (!binding.customerLookup.isFormValid()) FormClickListener(this, 0).onClick(it)
            else {
                loading.value = true

                lifecycleScope.launch(Dispatchers.IO) {
                    // Lookup customers
                    val customers = lookupCustomers()

                    when {
                        // Null means no response came back, and an empty list means nothing
                        // matched. Each case shows its own alert and leaves the dialog open.
                        customers == null -> {
                            withContext(Dispatchers.Main) {
                                loading.value = false
                                (requireActivity() as MainActivity).showAlert(
                                    getString(R.string.lookup_customer_error_message),
                                    getString(R.string.lookup_customer_error_title)
                                )
                            }
                        }

                        customers.isEmpty() -> {
                            withContext(Dispatchers.Main) {
                                loading.value = false
                                (requireActivity() as MainActivity).showAlertDialog(
                                    R.string.register_group_no_match_title,
                                    R.string.register_group_no_match_message,
                                )
                            }
                        }

                        else -> {
                            // Build group member list
                            // Each found member shows the date of birth they were looked up by.
                            val groupMembers = buildGroupMemberList(
                                customers,
                                binding.customerLookup.customerLookupRequest?.dob
                            )

                            withContext(Dispatchers.Main) {
                                loading.value = false

                                when {
                                    // Empty here means customers were found but none had
                                    // eventCheckInsAvailable, so the not-eligible alert is shown.
                                    groupMembers.isEmpty() -> {
                                        (requireActivity() as MainActivity).showAlertDialog(
                                            R.string.register_not_eligible_title,
                                            null,
                                        )
                                    }

                                    else -> {
                                        viewModel?.filterGroupMembers(groupMembers)
                                        // The dialog closes only on this path, so every failure
                                        // lets the user search again.
                                        dismiss()
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // The observer is tied to the view lifecycle, so progress updates stop once the view is
        // destroyed.
        loading.observe(viewLifecycleOwner) { loading ->
            if (loading) {
                (activity as MainActivity?)?.showProgress()
            } else {
                (activity as MainActivity?)?.hideProgress()
            }
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT!!,
        )
    }

    // Looks up the full customer list for the entered search, with document type "S"
    suspend fun lookupCustomers(): List<CustomerInfo>? {
        // apply changes the form's own request object, so fullList and documentTypeId stay set on
        // it afterwards. A null request is passed on as null.
        val request = binding.customerLookup.customerLookupRequest?.apply {
            fullList = true
            documentTypeId = "S"
        }

        // A null response gives null, which the caller reports as a lookup error.
        val response = licenseService.lookupCustomerAsync(request).await() as CustomerIdResponse?
        return response?.customers
    }

    suspend fun buildGroupMemberList(
        customers: List<CustomerInfo>,
        dateOfBirth: String?,
    ): List<GroupCheckInCustomer> =
        mutableListOf<GroupCheckInCustomer>().apply {
            for (customer in customers) {
                // Customers are synced one at a time, in list order. A null result or a null
                // eventCheckInsAvailable leaves that customer out.
                val wmaFormData = userService.syncCustomerWMA(customer.customerId)?.second

                if (wmaFormData?.eventCheckInsAvailable != null) {
                    // The fourth argument is always false. The two flags after it can be true only
                    // when the search found exactly one customer. The first of them also needs a
                    // view model that says the group is not full, and at least one check-in
                    // available. For example, two matches make both flags false, and one match
                    // with 2 available in a non-full group makes both true.
                    add(
                        GroupCheckInCustomer(
                            customer.customerId,
                            "${customer.firstName} ${customer.lastName}",
                            dateOfBirth,
                            false,
                            customers.size <= 1
                                && viewModel?.isGroupFull() == false
                                && wmaFormData.eventCheckInsAvailable > 0,
                            customers.size <= 1,
                            wmaFormData.eventCheckInsAvailable,
                        )
                    )
                }
            }
        }
}
