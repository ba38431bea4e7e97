/*
 * Shows tide data for one map pin: onCreate reads the pin from the fragment arguments, and
 * onCreateView binds the layout to the view model, observes its loading flag, selected date and
 * tide data, and starts loading tides for today. onViewCreated then gives the view model's
 * tideLoader to the list. The pin must be read before the view is created, because loading uses
 * it.
 */
package app.pages2

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.callbacks.IntentHelpers
import app.home.BaseFragment
import app.databinding.TidesBinding
import com.talderix.gooutdoors.MainActivity
import com.talderix.gooutdoors.models.MapPin
import com.talderix.gooutdoors.modules.toolbox.tides.TidesPageViewModel
import java.time.LocalDate

/**
 * Screen showing the tides for a map pin.
 */
class TidesFragment : BaseFragment() {

    lateinit var binding: TidesBinding
    lateinit var mapPin: MapPin

    val viewModel: TidesPageViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            // From API 33 on, the pin is read through IntentHelpers; older versions use the
            // deprecated getParcelable under the key "mapPin". Without a pin, mapPin stays unset
            // and reading it in onCreateView throws.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                (IntentHelpers.getMapPin(it) as MapPin?)?.let { pin -> mapPin = pin }
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable<MapPin>("mapPin")?.let { pin -> mapPin = pin }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = TidesBinding.inflate(inflater, container, false).apply {
            viewModel = this@TidesFragment.viewModel
            // Lets binding expressions follow the view model's LiveData only while this view
            // exists.
            lifecycleOwner = viewLifecycleOwner
            button.setOnClickListener(app.maps.ui.SwitchClickListener(19, this@TidesFragment))
        }

        // Each observer gets its own kind number, 0 to 2, and is tied to the view lifecycle, so it
        // detaches when the view is destroyed.
        viewModel.isLoading.observe(viewLifecycleOwner, TidesPageObserver(this, 0)::invoke)

        if (!(activity as MainActivity).isNetworkAvailable()) {
            (activity as MainActivity).showErrorDialog(
                "No internet connection",
                "Internet connection is required for this feature to work.",
                false
            )
            (activity as MainActivity).onBackPressed()
        }

        viewModel.selectedDate.observe(viewLifecycleOwner, TidesPageObserver(this, 1)::invoke)

        viewModel.tideData.observe(viewLifecycleOwner, TidesPageObserver(this, 2)::invoke)

        // Loads tides starting from the current date on the system clock.
        viewModel.loadTides(mapPin, LocalDate.now(), apiService)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.list.layoutManager = LinearLayoutManager(context)
        binding.list.adapter = viewModel.tideLoader
    }
}
