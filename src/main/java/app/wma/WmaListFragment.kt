/*
 * Shows the event filter as a bottom sheet with a search field, start and end date fields, a
 * parent list and a check box, all bound to a view model shared with the activity. onCreateView
 * wires each control to a listener class that writes into the view model and sets isRefreshing to
 * true. It also registers ObserverCallback instances that copy view-model changes back into the
 * binding. Config flags hide the optional controls, and the dialog is expanded on show and widened
 * once the view exists.
 */
package app.wma

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.FormWithListBinding
import app.galtezo.ExpandOnShowListener
import app.home.InjectedBottomSheetFragment
import app.events.flattenEvents
import app.license.DelegatingTextWatcher
import app.pages2.FunctionObserver
import com.talderix.gooutdoors.R
import com.talderix.gooutdoors.models.WMAEvent
import com.talderix.gooutdoors.models.WMAParentEvent
import com.talderix.gooutdoors.modules.wma.adapters.WMAFilterRecyclerViewAdapter
import com.talderix.gooutdoors.modules.wma.viewmodels.WMAListViewModel
import com.google.android.material.bottomsheet.BottomSheetDialog

class WmaListFragment : InjectedBottomSheetFragment() {

    /**
     * activityViewModels scopes the view model to the host activity, so the filter values outlast
     * a dismiss and reopen of this sheet.
     */
    val viewModel: WMAListViewModel by activityViewModels()

    /**
     * Assigned in onCreateView. The listener and callback classes read it, so they must not fire
     * before the view exists.
     */
    lateinit var binding: FormWithListBinding

    companion object {
        // Returns the path of the first parent event that contains the given name
        fun getPathForParentName(
            parentName: String,
            parents: List<WMAParentEvent>
        ): List<WMAParentEvent> {
            // Parents are tried in list order, and the first non-empty path is returned even if a
            // later parent also matches. When nothing matches, the result is an empty list.
            for (parent in parents) {
                val path = parent.getPathFromParentName(parentName)
                if (path != null && path.isNotEmpty()) {
                    return path
                }
            }
            return listOf()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set here, before onCreateDialog builds the dialog, so the sheet theme takes
        // effect.
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.wma_filter_dialog_layout, container, false)

        binding.submitButton.setOnClickListener(ClickListener(this, 0))

        binding.cancelButton.setOnClickListener(ClickListener(this, 1))

        // The event list is read once, so the autocomplete names reflect the list as it was when
        // the view was created.
        val events = viewModel.eventList.value
        val namesOrNull = if (events != null) {
            events.flattenEvents().map { it.displayName }
        } else {
            null
        }

        binding.searchInput.let {
            it.setText(viewModel.filterText)
            // With threshold 1, suggestions appear after the first typed character.
            it.threshold = 1

            if (namesOrNull != null) {
                val adapter = ArrayAdapter(
                    requireContext(),
                    android.R.layout.simple_dropdown_item_1line,
                    namesOrNull.toList()
                )
                it.setAdapter(adapter)
            }

            it.addTextChangedListener(DelegatingTextWatcher(3, this))
            it.onItemClickListener = (ItemListener(
                this,
                it,
                0
            ))
            it.setOnEditorActionListener(
                EditorActionListener(
                    this,
                    it,
                    0
                )
            )
        }

        binding.startDate.let {
            // Only the initial text is copied here; later changes arrive through the startDateText
            // observer below.
            it.setText(viewModel.startDateText.value)
            it.setOnFocusChangeListener(
                FocusDateListener(
                    it,
                    viewModel.startDate,
                    this,
                    true
                )
            )
        }
        binding.endDate.let {
            it.setText(viewModel.endDateText.value)
            it.setOnFocusChangeListener(
                FocusDateListener(
                    it,
                    viewModel.endDate,
                    this,
                    false
                )
            )
        }

        viewModel.startDateText
            .observe(viewLifecycleOwner, FunctionObserver(4, ObserverCallback(this, 3)))

        viewModel.endDateText
            .observe(viewLifecycleOwner, FunctionObserver(4, ObserverCallback(this, 4)))

        // The list adapter is only created once both the events and the parent filter are known
        if (events != null) {
            // sortOrder is read as the selected parent name, and its path is passed to setPath
            // before the adapter is installed.
            viewModel.sortOrder.value?.let { parentName ->
                viewModel.eventList.value?.let { parents ->
                    val path = getPathForParentName(
                        parentName,
                        parents
                    )

                    WMAFilterRecyclerViewAdapter(
                        events,
                        viewModel
                    ).apply {
                        setPath(
                            path
                        )
                    }
                }
            }
        } else {
            // Both branches yield either the adapter or null, and the trailing let installs that
            // value together with a LinearLayoutManager.
            null
        }.let {
            binding.itemList.run {
                adapter = it
                layoutManager = LinearLayoutManager(context)
            }
        }

        // Registered after the adapter is set, because type 2 of ObserverCallback reads the list
        // adapter as WMAFilterRecyclerViewAdapter.
        viewModel.sortOrder.observe(
            viewLifecycleOwner, FunctionObserver(4, ObserverCallback(this, 2))
        )

        binding.agreeCheckBox.run {
            // 8 is View.GONE and 0 is View.VISIBLE. The box shows only when wmaCheckOutEnabled is
            // exactly true, so a null settings object or a null flag hides it.
            visibility = 8.takeIf { config.wmaEventsSettings?.wmaCheckOutEnabled !=  true} ?:  0
            isChecked = viewModel.isLoading.value == true
            // Checked lists only the events with a check-out pending; the list is filtered again.
            setOnCheckedChangeListener { _, checked ->
                viewModel.isLoading.value = checked
                viewModel.isRefreshing.value = true
            }
        }

        viewModel.isLoading.observe(
            viewLifecycleOwner,
            FunctionObserver(4, ObserverCallback(this, 1))
        )

        // The panels follow the same rule: the third panel shows only when parent zones are
        // enabled, and the second only when search is enabled.
        binding.thirdPanel.visibility = 8.takeIf {
            config.wmaEventsSettings?.wmaParentZonesEnabled !=  true} ?:  0
        binding.secondPanel.visibility = 8.takeIf {
            config.wmaEventsSettings?.wmaSearchEnabled !=  true} ?:  0

        viewModel.results.observe(
            viewLifecycleOwner,
            FunctionObserver(4, ObserverCallback(this, 0))
        )

        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val d = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // The listener is attached before the dialog is returned, so it is in place for the first
        // show.
        d.setOnShowListener(ExpandOnShowListener(3))
        return d
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The layout is set here, once the dialog window exists, so the sheet spans the full width
        // while its height follows the content.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }
}
