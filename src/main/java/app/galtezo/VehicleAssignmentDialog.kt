/*
 * Shows a bottom sheet of vehicle assignments for one WMA group form question. onCreate reads the
 * question, WMA info and form from the arguments. onViewCreated marks the customer matching
 * wmaInfo.customerId as group leader, then builds a VehicleAdapter seeded with the existing
 * assignments plus an empty entry for each group member who has none. formViewModel is lateinit
 * and is passed to the adapter, so the caller must set it before the view is created. On dismiss,
 * the optional FormAdapter is redrawn so the form reflects the current answer.
 */
package app.galtezo

import app.home.InjectedBottomSheetFragment
import android.app.Dialog
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.ButtonListBinding
import app.form.FormAdapter
import app.form.VehicleAdapter
import app.forms.FormViewModel
import app.pages.DividerItemDecoration
import app.session.AndroidHelpers
import app.wma.WmaInfo
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.talderix.gooutdoors.R
import com.talderix.gooutdoors.models.CustomerWMAVehicles
import com.talderix.gooutdoors.models.FormInformation
import com.talderix.gooutdoors.models.FormQuestion

class VehicleAssignmentDialog : InjectedBottomSheetFragment() {
    private lateinit var binding: ButtonListBinding
    private var form: FormInformation? = null
    private var wmaInfo: WmaInfo? = null
    private var question: FormQuestion? = null
    lateinit var formViewModel: FormViewModel
    var adapter: FormAdapter? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setOnShowListener(ExpandOnShowListener(1))
        return dialog
    }

    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must come before the dialog is created, which is why it runs in onCreate rather
        // than onCreateDialog.
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
        arguments?.let { args ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                question = AndroidHelpers.readQuestion(args) as FormQuestion?
                wmaInfo = AndroidHelpers.readWmaInfo(args) as WmaInfo?
                form = AndroidHelpers.readForm(args) as FormInformation?
            } else {
                question = args.getParcelable<FormQuestion>("question")
                wmaInfo = args.getParcelable<WmaInfo>("wmaInfo")
                form = args.getParcelable<FormInformation>("form")
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ButtonListBinding.inflate(inflater, container, false)
        binding.actionButton.setOnClickListener { dismiss() }
        val verb = config?.wmaEventsSettings?.checkInVerb
        binding.messageView.text = "Group $verb Vehicle Assignment"
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Redraws every form row, because the answer's row is not tracked here. Nothing happens
        // when no adapter was set.
        adapter?.let { (it as FormAdapter).notifyDataSetChanged() }
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val allCustomers = wmaInfo?.allCustomerInfo
        // This changes the customer object inside allCustomerInfo, which is the same list passed
        // to the VehicleAdapter below.
        wmaInfo?.let { info ->
            allCustomers?.find { it.id == info.customerId }?.let { customer ->
                customer.isGroupLeader = true
            }
        }

        val vehicleAdapter = VehicleAdapter(form, question, formViewModel, allCustomers)

        // The adapter's uniqueVehicles is replaced only when collectVehicles returns non-null.
        vehicleAdapter.collectVehicles()?.let { vehicleAdapter.uniqueVehicles = it }

        // The answer holds a JSON list of assignments. With no answer, the list is empty.
        val currentVehicleInfo = question?.answer?.let { CustomerWMAVehicles.fromJSONList(it) } ?: emptyList()
        val assignedCustomerIds = currentVehicleInfo.map { it.customerID }

        // Group members without a vehicle entry yet.
        val assignedIds = wmaInfo?.let { info ->
            val groupCustomerIds = ArrayList<Int>()
            groupCustomerIds.add(info.customerId)
            info.groupInformation?.let { groupCustomerIds.addAll(it) }
            // Example: with customerId 5, groupInformation [7, 9] and an existing entry for 7, the
            // result is [5, 9].
            groupCustomerIds.minus(assignedCustomerIds.toSet())
        }

        // Existing entries come first, then blank entries holding only customerID. When wmaInfo is
        // null, only the existing entries remain.
        val allAssigned = currentVehicleInfo + (assignedIds ?: emptyList()).map {
            CustomerWMAVehicles().apply {
                customerID = it
            }
        }

        vehicleAdapter.setVehicles(allAssigned)

        val listView = binding.listView
        listView.adapter = vehicleAdapter
        listView.addItemDecoration(DividerItemDecoration(requireContext()))
        listView.layoutManager = LinearLayoutManager(listView.context)
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the sheet is full width and sized to its
        // content.
        dialog?.window?.setLayout(-1, -2)
    }
}
