/*
 * Shows a list of feeding-time entries held by FeedingPageViewModel. injectDependencies sets the
 * injected fields, and ViewModelFactory builds the view model from them on first access, so
 * injection has to come before that access. onCreate gives the view model the current location and
 * five star icon ids, and onCreateView binds the layout and starts an address lookup.
 * onViewCreated wires up the list and observes the view model's error, loading and list data to
 * show dialogs, switch sync work and refresh rows.
 */
package app.jalvanor

import app.home.BaseFragment
import android.location.Geocoder
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.obletro.ui.CallbackObserver
import app.obletro.ui.ProviderSwitch
import app.databinding.ListBindingBase
import app.di.AppComponent
import app.di.ScopedProviderC
import app.home.ViewModelLambda
import app.license.ActivityViewModelAccessor
import app.maps.ui.SwitchClickListener
import app.pages.DividerItemDecoration
import com.talderix.gooutdoors.MainActivity
import com.talderix.gooutdoors.R
import com.talderix.gooutdoors.services.SolarLunarService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import java.util.Locale

class JalvaNorFragment : BaseFragment() {
    lateinit var binding: ListBindingBase
    lateinit var assistedFactory: ScopedProviderC
    lateinit var geocoder: Geocoder
    lateinit var solarLunarService: SolarLunarService

    // View model store owner is resolved lazily; the factory needs the injected fields
    val viewModel: FeedingPageViewModel by run {
        val dependenciesLazy = lazy(LazyThreadSafetyMode.NONE) {
            ProviderSwitch(ActivityViewModelAccessor(this, 5), 24)() as ViewModelStoreOwner
        }
        // The store and the creation extras come from the same lazily resolved owner. The factory
        // lambda runs only when the model is first created, so reading the lateinit fields there
        // throws if injectDependencies has not run yet.
        createViewModelLazy(
            FeedingPageViewModel::class,
            { ViewModelLambda(dependenciesLazy, 16)() as ViewModelStore },
            { ViewModelLambda(dependenciesLazy, 17)() as CreationExtras }
        ) { ViewModelFactory(assistedFactory, this, solarLunarService, geocoder, NO_FLAGS) }
    }
    val mainActivity: MainActivity by lazy { activity as MainActivity }

    override fun injectDependencies() {
        super.injectDependencies()
        // The app component must hold a ScopedProviderC here, because ViewModelFactory casts its
        // owner to that type for index 0.
        assistedFactory = (generatedComponent() as AppComponent).lazyProvider0.get() as ScopedProviderC
        geocoder = Geocoder(requireContext(), Locale.getDefault())
        // The new service takes the apiService and dataManager that this fragment already holds.
        solarLunarService = SolarLunarService(requireContext()).also {
            it.apiService = apiService
            it.dataManager = dataManager
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // This has no effect when the fragment has no arguments bundle, because the safe call
        // skips it.
        arguments?.putString("authHeader", "x-api-key")
        super.onCreate(savedInstanceState)
        // This is the first access to viewModel, so the view model is created here.
        viewModel.location = mainActivity.getCurrentLocation(true, false)
        // The order star1 to star5 is the order of the ids in the list.
        viewModel.imageResources = listOf(
            (activity as MainActivity).getIconResourceId("star1"),
            (activity as MainActivity).getIconResourceId("star2"),
            (activity as MainActivity).getIconResourceId("star3"),
            (activity as MainActivity).getIconResourceId("star4"),
            (activity as MainActivity).getIconResourceId("star5")
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_feeding_page, container, false)
        binding.retryButton.setOnClickListener(SwitchClickListener(15, this))
        binding.viewModel = (viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        // This applies the view model binding at once rather than on the next frame.
        binding.executePendingBindings()
        // The lookup starts with null input on the IO dispatcher, and it runs again each time the
        // view is recreated.
        lifecycleScope.launch(Dispatchers.Default) {
            withContext(Dispatchers.IO) {
                viewModel.resolveAddress(null)
            }
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.itemList.adapter = (viewModel.adapter)
        binding.itemList.layoutManager = (LinearLayoutManager(
            context, RecyclerView.VERTICAL, false))
        binding.itemList.adapter = (viewModel.adapter)
        binding.itemList.addItemDecoration(
            DividerItemDecoration(requireContext())
        )
        // A true value shows the unavailable-service error dialog, and a false value does nothing.
        viewModel.dataFlag.observe(
            viewLifecycleOwner, CallbackObserver(28) {
            if (it as Boolean) mainActivity.showErrorDialog (
                "Service Unavailable",
                "Feeding Times data is unavailable or no internet connection is available at this time.",
                true
            )
        })
        viewModel.loadingFlag.observe(viewLifecycleOwner, CallbackObserver(28) {
            // True shows the loading dialog, and false dismisses it.
            if (it as Boolean) mainActivity.startSecondarySync() else mainActivity.launchSyncCoroutine()
        })
        viewModel.forecastList.observe(viewLifecycleOwner, CallbackObserver(28) {
            // This refreshes rows 0 to size-1 of the new list. A 7-item list refreshes rows 0 to
            // 6, and nothing happens while the adapter is null.
            viewModel.adapter?.notifyItemRangeChanged(0, (it as List<*>).size)
        })
    }

    companion object {
        const val NO_FLAGS = 0
    }
}
