/*
 * Runs a full-screen dialog for picking a parent event from the activity's shared list view model.
 * selectedEvent is handed to the list adapter and observed by ChildEventsCallback, which shows the
 * picked event's children and the confirm button. The buttons and search field delegate to
 * separate listener classes, with a mode number choosing each one's behavior. binding stays null
 * until onCreateView runs, so it is always reached through safe calls.
 */
package app.wma

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapters.WmaListAdapter
import app.databinding.SearchFormBinding
import app.home.BaseDialogFragment
import app.license.DelegatingTextWatcher
import com.talderix.gooutdoors.R
import com.talderix.gooutdoors.models.WMAParentEvent
import com.talderix.gooutdoors.modules.wma.viewmodels.WMAListViewModel

class WmaParentFilterDialogFragment: BaseDialogFragment() {

    var binding: SearchFormBinding? = null
    /**
     * Scoped to the host activity, so the values written on confirm are seen by everything else
     * sharing this view model.
     */
    val viewModel: WMAListViewModel by activityViewModels()
    /**
     * Holds the parent event picked in this dialog, and confirm reads its location name.
     */
    val selectedEvent: MutableLiveData<WMAParentEvent?> = MutableLiveData()
    val eventList: MutableLiveData<List<WMAParentEvent>?> = MutableLiveData()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate<SearchFormBinding>(
            inflater, R.layout.wma_parent_filter_dialog_layout,
            container, false
        )
        // Setup the RecyclerView
        val adapter =
            WmaListAdapter(selectedEvent)

        binding?.recyclerList?.apply {
            layoutManager = LinearLayoutManager(context)
            // The starting rows come from the view model's current value. If that value is still
            // null, nothing is submitted.
            viewModel.eventList.value?.let { adapter.submitList(it) }
            this.adapter = adapter
        }
        // The observers are tied to viewLifecycleOwner, so they stop when the dialog's view is
        // destroyed.
        selectedEvent.observe(viewLifecycleOwner, ChildEventsCallback(this, 0))
        eventList.observe(viewLifecycleOwner, ChildEventsCallback(this, 1))

        // Mode 0 cancels, mode 1 confirms, and mode 2 (the icon) clears the search text.
        binding?.cancelButton?.setOnClickListener(CheckInClickListener(this, 0))

        binding?.confirmButton?.setOnClickListener(CheckInClickListener(this, 1))

        binding?.iconImage?.setOnClickListener(CheckInClickListener(this, 2))

        var items = viewModel.eventList.value?.map { it.locationName }?.toList()
        // Set up the AutoCompleteTextView
        binding?.searchInput?.apply {
            // Suggestions start after the first typed character.
            threshold =1
            // If no events are loaded yet, no adapter is set here, and suggestions arrive only
            // once a parent event with children is picked.
            items?.let { ArrayAdapter(this@WmaParentFilterDialogFragment.requireContext(), android.R.layout.simple_dropdown_item_1line, it) }?.let {
                setAdapter(
                    it
                )
            }
            addTextChangedListener(DelegatingTextWatcher(4, this@WmaParentFilterDialogFragment))
            setOnItemClickListener(
                ItemListener(this@WmaParentFilterDialogFragment, this, 1)
            )
            setOnEditorActionListener(
                EditorActionListener(this@WmaParentFilterDialogFragment, this, 1)
            )
        }
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The dialog window is stretched to match its parent in both directions.
        super.onViewCreated(view, savedInstanceState)
        // Configure the layout parameters of the dialog window
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

}
