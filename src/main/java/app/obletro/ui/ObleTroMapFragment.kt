/*
 * Shows the trail's stops in a list and in a map fragment. The config service is injected first,
 * and onCreate loads trail data from it into the view model. onCreateView fills the layout's title
 * texts, shows the list, hides the map container and wires the two buttons, the stops observer and
 * the map callback. onViewCreated then gives the list the view model's adapter.
 */
package app.obletro.ui

import app.home.BaseFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.RecyclerButtonsBindingBase
import app.di.AppComponent
import app.di.ScopedProviderK
import app.pages.DividerDecoration
import obletro.ObleTroViewModel
import com.talderix.gooutdoors.models.ObleTroSettings
import com.talderix.gooutdoors.services.ConfigService
import com.google.android.gms.maps.SupportMapFragment
import producers.FactoryProducer
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras

class ObleTroMapFragment : BaseFragment() {
    /**
     * run returns the Lazy made by createViewModelLazy, and that Lazy serves as the delegate, so
     * the view model is created on the first read of viewModel. The store supplier and the extras
     * supplier share ownerDelegate, a NONE-mode lazy. The owner is resolved once through
     * ProviderSwitch variant 0 and cast to ViewModelStoreOwner, and it must be read from one
     * thread.
     */
    val viewModel: ObleTroViewModel by run {
        val factoryProducer = FactoryProducer(3, this)
        val ownerProducer = FragmentOwnerSupplier(this, 0)
        val ownerDelegate = lazy(LazyThreadSafetyMode.NONE, ProviderSwitch(ownerProducer, 0))
        createViewModelLazy(
            ObleTroViewModel::class,
            { ViewModelOwnerSupplier(ownerDelegate, 0)() as ViewModelStore },
            { ViewModelOwnerSupplier(ownerDelegate, 1)() as CreationExtras },
            factoryProducer
        )
    }
    lateinit var binding: RecyclerButtonsBindingBase
    lateinit var birdPageData: ObleTroSettings

    lateinit var mapFragment: SupportMapFragment
    lateinit var service: ConfigService
    lateinit var locationProvider: ScopedProviderK

    override fun injectDependencies() {
        super.injectDependencies()
        // Must run before onCreate, which calls service.getObleTroData; reading the lateinit
        // service before it is set throws.
        service = (generatedComponent() as AppComponent).dependencies.locationService.get() as ConfigService
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the settings are null, birdPageData stays unset and onCreateView throws on its first
        // read of it.
        config.obleTroSettings?.let {
            birdPageData = it
        }
        // The trail's stops come from the bundled trail data.
        viewModel.obleTroData = service.getObleTroData()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, 2131624030, container, false)
        val view: View = binding.root
        // Reading both makes sure the binding is set and the view model is created.
        binding
        viewModel
        // Ties the binding's LiveData updates to the view lifecycle, so they stop once the view is
        // destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        // The lookup goes through childFragmentManager, so the map fragment must sit inside this
        // layout. The same id is later hidden as a FrameLayout, so the map starts out invisible.
        mapFragment =
            childFragmentManager.findFragmentById(2131427999) as SupportMapFragment

        (view.findViewById<View>(2131427495) as TextView).also {
            it.text = birdPageData.locationTitleText
        }

        (view.findViewById<View>(2131427494) as TextView).also {
            it.text = birdPageData.locationSubtitleText
        }

        (view.findViewById<View>(2131427497) as RecyclerView).also {
            it.visibility = View.VISIBLE
        }

        (view.findViewById<View>(2131427999) as FrameLayout).also {
            it.visibility = View.GONE
        }

        binding.rightButton.setBackgroundColor(ContextCompat.getColor(requireContext(), 2131099830))

        binding.leftButton.setOnClickListener(ViewToggleListener(this, view, 0))
        binding.rightButton.setOnClickListener(ViewToggleListener(this, view, 1))

        val onStopsChanged = ActionDispatcher(0, this)
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so a
        // recreated view does not add a second one.
        viewModel.stops.observe(viewLifecycleOwner, CallbackObserver(0) { onStopsChanged(it) })

        val cb = StopMarkersCallback(this)
        // The callback runs on the main thread once the map is ready, which may be after this
        // method has returned.
        mapFragment.getMapAsync(cb)

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs after onCreateView has returned, so binding is already set here. The adapter is
        // held by the view model, not by this fragment.
        binding.listView.setLayoutManager(LinearLayoutManager(context))

        binding.listView.setAdapter(viewModel.adapter)

        binding.listView.addItemDecoration(DividerDecoration(requireContext()))
    }
}
