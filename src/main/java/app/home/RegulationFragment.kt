/*
 * Lists the view model's adapter in a two-column grid. The list and a progress bar swap visibility
 * as toggleLoader emits, and each regulation value goes to an ActionDispatcher. The bottom bar is
 * hidden when the view is created.
 */
package app.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager

import com.talderix.gooutdoors.MainActivity
import com.talderix.gooutdoors.R
import com.talderix.gooutdoors.modules.other.viewmodels.RegulationViewModel

import app.databinding.ListContainerBinding

class RegulationFragment : BaseFragment() {
    val viewModel by viewModels<RegulationViewModel>()

    private lateinit var binding: ListContainerBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate<ListContainerBinding>(inflater, R.layout.fragment_regulation, container, false).apply {
            // Ties data-binding updates to the view's lifecycle rather than the fragment's.
            lifecycleOwner = viewLifecycleOwner
        }

        (activity as MainActivity).toggleBottombar(false)

        // true shows only the progress bar; false shows only the list.
        viewModel.toggleLoader.observe(viewLifecycleOwner) {
            binding.recyclerView.isVisible = !it
            binding.progressBar.isVisible = it
        }
        // A tapped row (online or downloaded handbooks) opens its handbook list.
        viewModel.regulation.observe(viewLifecycleOwner, app.form.ActionDispatcher(11, activity, this))

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.recyclerView.layoutManager = GridLayoutManager(context, 2)
        // The adapter is owned by the view model, so it outlives the view. notifyDataSetChanged
        // redraws the data it already holds.
        binding.recyclerView.adapter = viewModel.adapter

        binding.recyclerView.adapter?.notifyDataSetChanged()
    }
}
