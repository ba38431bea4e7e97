/*
 * Shows map categories from the app config in a list. onCreate titles the activity, onCreateView
 * inflates the layout and hooks the view model's state to a FunctionObserver, and onViewCreated
 * sets up the RecyclerView and loads the categories into the view model's adapter. The binding is
 * assigned in onCreateView, so onViewCreated relies on that order of calls.
 */
package app.maps2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.obletro.ui.ActionDispatcher
import app.databinding.ConstraintRecyclerBinding
import app.pages.DividerItemDecoration
import app.pages2.FunctionObserver
import app.home.BaseFragment
import com.talderix.gooutdoors.MainActivity
import com.talderix.gooutdoors.R
import com.talderix.gooutdoors.modules.arcGIS.viewmodels.GoSdMapItemViewModel
import com.talderix.gooutdoors.utilities.ListDiffCallback

class MapListFragment : BaseFragment() {
    lateinit var mainActivity: MainActivity
    lateinit var binding: ConstraintRecyclerBinding
    val viewModel: GoSdMapItemViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mainActivity = getActivity() as MainActivity
        // Uses the title of the first config page with this name; a missing config or page passes
        // null as the title.
        mainActivity.setAppTitle(config?.pages?.firstOrNull { it.name == "GoOutdoorsGISMapPage" }?.title)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_go_sd_map_item,
            container,
            false
        )

        // Makes sure the view model is created before the binding is set up
        viewModel

        binding.lifecycleOwner = viewLifecycleOwner
        // Observing with the view lifecycle detaches the observer when the view is destroyed, even
        // if the fragment itself lives on.
        viewModel.state.observe(viewLifecycleOwner, FunctionObserver(9, ActionDispatcher(28, this)))

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val recyclerView = binding.recyclerView as RecyclerView
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)

        val dividerItemDecoration = DividerItemDecoration(requireContext())
        recyclerView.addItemDecoration(dividerItemDecoration)

        val model = viewModel
        val config = config
        // The adapter comes from the view model; its own viewModel field holds the item list that
        // the diff below replaces.
        val adapter = model.stateFlowCollector
        val mapCategories = config?.goOutdoorsGISMapSettings?.mapCategories
        if (mapCategories != null) {
            // Swap in the new categories and let the adapter animate the difference
            val listOwner = adapter.viewModel as GoSdMapItemViewModel
            val oldItems = listOwner.items
            // The diff is computed before the items are replaced, so the callback compares the old
            // and new lists; with no categories configured the adapter keeps whatever items it
            // had.
            val diffResult = DiffUtil.calculateDiff(ListDiffCallback(oldItems, mapCategories, 0))
            listOwner.items = mapCategories
            diffResult.dispatchUpdatesTo(adapter)
        }

        // Attached after the item update, so the RecyclerView binds the new list when it first
        // lays out.
        recyclerView.adapter = adapter
    }
}
