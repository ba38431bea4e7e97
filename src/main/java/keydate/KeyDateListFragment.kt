/*
 * Shows the stored key dates in a list and refreshes them whenever the screen resumes. The view
 * model is built through ViewModelProviderFactory kind 1. That needs assistedFactory from
 * injectDependencies and the lazily read network flag in mainModel, so the view model must not be
 * touched before injection. onCreateView wires the loading observer and onViewCreated the
 * status-message observer, both through KeyDateEventObserver. onResume then either refreshes the
 * adapter from stored data or sets loading, which that observer turns into a sync.
 */
package keydate

import app.home.BaseFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.DiffUtil

import app.obletro.ui.CallbackObserver
import com.talderix.gooutdoors.R
import com.talderix.gooutdoors.utilities.ListDiffCallback
import app.databinding.BaseRecyclerButtonBinding
import app.di.AppComponent
import app.di.ScopedProviderK
import sollevik.SolleVikViewModel
import sollevik.syncSolleVik
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.maps.ui.SwitchClickListener

class KeyDateListFragment : BaseFragment() {
    /**
     * Lazily holds MainActivity.isNetworkAvailable() as Any?. ViewModelProviderFactory casts it to
     * Boolean when it builds the view model factory, so the first read needs the fragment attached
     * to a MainActivity.
     */
    val mainModel by lazy(ViewModelProviderFactory(this, 0))
    lateinit var assistedFactory: ScopedProviderK
    lateinit var binding: BaseRecyclerButtonBinding
    val keyDateViewModel: SolleVikViewModel by viewModels(
        factoryProducer = { ViewModelProviderFactory(this, 1).invoke() as ViewModelProvider.Factory }
    )

    override fun injectDependencies() {
        super.injectDependencies()
        // This must run before the view model is created, because factoryProducer below reads
        // assistedFactory.
        assistedFactory = (generatedComponent() as AppComponent).lazyProvider8.get() as ScopedProviderK
    }

    override fun onResume() {
        super.onResume()
        val viewModel = keyDateViewModel
        viewModel.keyDateSettings = viewModel.dataManager.keyDatePreferences
        val keyDateCategories = viewModel.keyDateSettings.categories
        // When not signed up, the stored key dates are diffed against the adapter's list and
        // updateSolleVik gets an empty list. When signed up, loading is set and a sync is launched
        // on the main dispatcher.
        if (!viewModel.signedUp) {
            val solleVikCopy = viewModel.dataManager.solleVik.toMutableList()
            val adapter = viewModel.keyDateAdapter
            // The diff runs from the adapter's current items to the stored list. The items are
            // then replaced before dispatchUpdatesTo, so the adapter reports positions against the
            // new list.
            val result = DiffUtil.calculateDiff(ListDiffCallback(adapter.items as List<Any>, solleVikCopy, 1))
            val updated = solleVikCopy.toMutableList()
            adapter.items = ArrayList<Any?>(updated)
            result.dispatchUpdatesTo(adapter)
            viewModel.updateSolleVik(ArrayList())
        } else {
            val residentSettings = viewModel.keyDateSettings.isResident
            // KeyDateEventObserver kind 1 observes this flag and calls startSecondarySync while it
            // is true. That observer was registered in onCreateView, so this change reaches it.
            viewModel.loading.setValue(true)
            val scope = viewModel.viewModelScope
            scope.launch(Dispatchers.Main) { viewModel.syncSolleVik(keyDateCategories, residentSettings) }
        }

    }

    @Override
    override fun onCreateView(
        param1: LayoutInflater,
        param2: ViewGroup?,
        param3: Bundle?
    ): View {
        val viewBinding: BaseRecyclerButtonBinding = DataBindingUtil.inflate(param1, R.layout.fragment_keydate_view, param2, false)
        binding = viewBinding
        // Read once up front so the binding is checked and the view model is created.
        binding
        keyDateViewModel
        binding.lifecycleOwner = viewLifecycleOwner
        binding.button.setOnClickListener(
            SwitchClickListener(11, this)
        )
        val viewModelState = keyDateViewModel.loading
        val observer = KeyDateEventObserver(this, 1)
        viewModelState.observe(
            viewLifecycleOwner,
            CallbackObserver(12, observer)
        )
        return binding.root
    }

    @Override
    override fun onViewCreated(
        param1: View,
        param2: Bundle?
    ) {
        super.onViewCreated(param1, param2)
        val viewModelState = keyDateViewModel.statusMessage
        val observer = KeyDateEventObserver(this, 0)
        viewModelState.observe(
            viewLifecycleOwner,
            CallbackObserver(12, observer)
        )
    }
}
