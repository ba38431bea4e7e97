/*
 * Full-screen dialog that lists a form's items, using the activity-scoped
 * HarvestConfirmationDialogViewModel's formValidator as the list adapter. onCreate reads the
 * "form" parcelable from the arguments. onCreateView stores network availability as isConfirmed
 * and hands the form to the view model. onResume wires the RecyclerView and the button listeners
 * each time the dialog resumes. Because the view model is scoped to the activity, form and
 * isConfirmed are shared with anything else in that activity that reads it.
 */
package app.galtezo

import app.home.BaseDialogFragment
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ListWithButtonsBinding
import app.pages.DividerItemDecoration
import com.talderix.gooutdoors.MainActivity
import com.talderix.gooutdoors.R
import com.talderix.gooutdoors.models.FormInformation
import com.talderix.gooutdoors.modules.forms.viewmodels.HarvestConfirmationDialogViewModel

class HarvestConfirmationDialog : BaseDialogFragment() {
    /**
     * The same instance is added in onResume and removed in onDestroyView, so removal depends on
     * keeping this one object.
     */
    private val scrollListener = ViewHolderRecycledListener(1)
    val viewModel by activityViewModels<HarvestConfirmationDialogViewModel>()
    private lateinit var binding: ListWithButtonsBinding
    private var formInformation: FormInformation? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // API 33 and later use the typed getParcelable overload and older versions use the
            // untyped one; a missing key leaves formInformation null.
            formInformation = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) it.getParcelable("form", FormInformation::class.java) else it.getParcelable("form")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewModel.isConfirmed = (activity as MainActivity).isNetworkAvailable()
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_harvest_confirmation_page_dialog, container, false)
        // A null form leaves whatever form the shared view model already holds unchanged.
        formInformation?.let {
            viewModel.form = it
        }
        return binding.root;
    }

    override fun onDestroyView() {
        binding.itemList.removeRecyclerListener(scrollListener)
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        binding.itemList.layoutManager = LinearLayoutManager(requireContext())
        // onResume can run many times, and the count check keeps divider decorations from stacking
        // up.
        if (binding.itemList.itemDecorationCount == 0) {
            binding.itemList.addItemDecoration(DividerItemDecoration(requireContext()))
        }
        binding.itemList.adapter = viewModel.formValidator
        // Removing before adding means repeated onResume calls never register the listener twice.
        binding.itemList.removeRecyclerListener(scrollListener)
        binding.itemList.addRecyclerListener(scrollListener)
        val pool: RecyclerView.RecycledViewPool = binding.itemList.recycledViewPool
        // A maximum of 0 for view type 0 means holders of that type are never kept in the pool for
        // reuse.
        pool.setMaxRecycledViews(0, 0)
        binding.itemList.setHasFixedSize(true)
        binding.addButton.setOnClickListener(DialogClickListener(this, 2))
        binding.imageView.setOnClickListener(DialogClickListener(this, 1))
        binding.cancelButton.setOnClickListener {
            dismiss()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.apply {
            // Matching the parent in both dimensions makes the dialog fill the screen.
            window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        }
    }

}
