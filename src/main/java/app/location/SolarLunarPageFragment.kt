/*
 * Shows sun and moon times for one chosen day and place. A place found from a typed name or from
 * the device location reaches setLocationFromAddress, which stores it, builds the header name and
 * calls requestLocationUpdates; a date change calls that too. Loads run on the IO dispatcher one
 * after another, chained through lastLoad. The view model's LiveData values (loadingFailed,
 * selectedDate, total, geocodedAddress) drive the header text and the moon icon.
 */
package app.location

import app.home.BaseFragment
import android.app.DatePickerDialog
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.os.Bundle
import android.util.Log
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.databinding.DetailBindingBase
import app.di.ScopedProviderD
import app.di.ServiceFactory
import app.util2.Helpers
import com.talderix.gooutdoors.MainActivity
import com.talderix.gooutdoors.MainApplication
import com.talderix.gooutdoors.R
import com.talderix.gooutdoors.services.DataManager
import com.talderix.gooutdoors.services.SolarLunarService
import com.talderix.gooutdoors.utilities.AppUtilities
import com.talderix.gooutdoors.utilities.AppUtils
import com.talderix.gooutdoors.utilities.DatePickerListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.time.format.DateTimeFormatter
import java.util.Locale

class SolarLunarPageFragment : BaseFragment() {

    // The factory reads assistedFactory, solarLunarService and geocoder when viewModel is first used.
    val viewModel: DetailsViewModel by viewModels { SolarLunarSupplier(this, 0)() as ViewModelProvider.Factory }
    lateinit var binding: DetailBindingBase
    /**
     * Lazy, so requireContext() is only called once the fragment is attached and something first
     * reads it.
     */
    val geocoder by lazy { Geocoder(requireContext(), Locale.getDefault()) }
    val assistedFactory by lazy { ScopedProviderD(ServiceFactory(generatedComponent(), 1, 0)) }
    /**
     * The service is handed this fragment's apiService and dataManager once, on first access, and
     * keeps those instances.
     */
    val solarLunarService by lazy {
        SolarLunarService(requireContext()).also {
            it.apiService = apiService
            it.dataManager = dataManager
        }
    }
    /**
     * Casts on first use; this throws ClassCastException if the host is not MainActivity, unlike
     * the activity as? checks elsewhere.
     */
    val mainActivity: MainActivity by lazy { activity as MainActivity }
    // The last load asked for; each load waits for the one before, so the last day and place
    // asked for is the one that stays on screen.
    private var lastLoad: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Written before super.onCreate so the entry is already in place while the base class
        // initialises; if arguments is null nothing is written.
        arguments?.putString("authHeader", "x-api-key")
        super.onCreate(savedInstanceState)
        // Seeds currentLocation before any view exists; setLocationFromAddress replaces it later.
        viewModel.currentLocation = (activity as MainActivity).getCurrentLocation(true, false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Inflated through DataBindingUtil so the layout's viewModel and lifecycleOwner variables
        // can be set further down.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_solar_lunar_page,
            container,
            false
        )

        // On failure the header falls back to the generic app labels.
        viewModel.loadingFailed.observe(viewLifecycleOwner) { failed ->
            if (failed) {
                binding.titleText.text = getString(R.string.logo_label)
                binding.totalText.text = getString(R.string.outdoors_label)
            } else {
                // On success, the header is rebuilt from the date and place already held: full
                // month name, unpadded day, four-digit year, then " at " and the place. If either
                // value is null, the header is blanked.
                val date = viewModel.selectedDate.value
                val locationName = viewModel.locationName.value
                val header = if (date != null && locationName != null) {
                    Helpers.concat(
                        date.format(DateTimeFormatter.ofPattern("MMMM d, yyyy")),
                        " at ",
                        locationName
                    )
                } else ""
                binding.titleText.text = header
                // total holds the moon phase name; a null phase becomes "", which leaves the icon
                // unchanged.
                binding.totalText.text = viewModel.total.value
                // show new icon
                setMoonPhaseIcon(viewModel.total.value ?: "")
            }
        }

        // This observer and the later selectedDate observer both fire on each date change; this
        // one only rewrites the title, while the other starts a reload.
        viewModel.selectedDate.observe(viewLifecycleOwner) { date ->
            val locationName = viewModel.locationName.value
            binding.titleText.text = if (date != null && locationName != null) {
                Helpers.concat(
                    date.format(DateTimeFormatter.ofPattern("MMMM d, yyyy")),
                    " at ",
                    locationName
                )
            } else ""
        }

        viewModel.total.observe(viewLifecycleOwner) { phase ->
            setMoonPhaseIcon(phase)
        }

        binding.titleText.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            if (!hasFocus) {
                // Hides the keyboard as soon as the title loses focus, so it does not stay open
                // after editing.
                AppUtilities.hideKeyboardInView(v)
            }
        }

        // The location dialog geocodes the entered zip or "City, State"; empty text is never geocoded.
        binding.titleText.setOnClickListener(SolarLunarClickListener(this, 1))
        binding.backIcon.setOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        // The two toggle buttons pick the sun (primary) or the moon (tertiary) times; the date
        // opens the picker.
        binding.primaryButton.setOnClickListener(SolarLunarClickListener(this, 4))
        binding.tertiaryButton.setOnClickListener(SolarLunarClickListener(this, 0))
        binding.subtitleText.setOnClickListener(SolarLunarClickListener(this, 2))
        // Uses the device location instead of a typed one; on Android 13 and later the address
        // comes back through geocodedAddress, not through reverseGeocode's return value.
        binding.secondaryButton.setOnClickListener {
            lifecycleScope.launch {
                // If the fragment is detached or the host is not MainActivity, the result is null
                // and nothing happens.
                val location = (activity as? MainActivity)?.getCurrentLocation(true, false)
                if (location != null) {
                    reverseGeocode(location)
                }
            }
        }

        binding.viewModel = viewModel
        // Without a lifecycle owner, LiveData expressions in the layout would not update.
        binding.lifecycleOwner = viewLifecycleOwner

        // A place the lookup can't find leaves the page on its current place and times, and says so.
        viewModel.geocodedAddress.observe(viewLifecycleOwner) { address ->
            if (address != null) {
                setLocationFromAddress(address)
            } else {
                mainActivity.showErrorDialog("Location Not Found", "Enter another zip or City, State.", false)
            }
        }

        viewModel.selectedDate.observe(viewLifecycleOwner) { date ->
            if (date != null) {
                // LiveData also delivers the current date as soon as observing starts, so a date
                // that is already set triggers a load straight away.
                requestLocationUpdates()
            }
        }
        // Names the current location; the address found also reloads the times.
        lifecycleScope.launch { solarLunarLocationCoroutine() }
        return binding.root
    }

    fun showDatePicker() {
        // Logging only happens when the application exists and the user's data settings allow it.
        if (MainApplication.hasInstance() && DataManager(MainApplication.getAppContext()).shouldLogData())
            Log.i("SolarLunarPageFragment", "Open Date Picker")
        // Nothing opens when no date is selected. DatePickerDialog takes a zero-based month, so
        // March (monthValue 3) is passed as 2.
        viewModel.selectedDate.value?.let { date ->
            DatePickerDialog(
                requireContext(),
                DatePickerListener(1, this),
                date.year,
                date.monthValue - 1,
                date.dayOfMonth
            ).show()
        }
    }

    fun setLocationFromAddress(address: Address) {
        // If toLocation returns null, the whole address is dropped: nothing is stored, renamed or
        // reloaded.
        AppUtils.toLocation(address)?.let { location ->
            dataManager.setManualSetLocation(location)
            viewModel.currentLocation = location
            // Gives "City, ST" when there is a locality and getStateAbbreviation returns a value,
            // e.g. locality Denver with an abbreviation CO gives "Denver, CO". Otherwise it falls
            // back to featureName, then to an empty string.
            val locationName =
                if (address.locality != null && viewModel.getStateAbbreviation(address.adminArea) != null) {
                    Helpers.concat(
                        address.locality,
                        ", ",
                        viewModel.getStateAbbreviation(address.adminArea)!!
                    )
                } else if (address.featureName != null) {
                    address.featureName
                } else ""
            // Set with .value, so this must run on the main thread; reverseGeocode comes back to
            // lifecycleScope's main dispatcher after withContext.
            viewModel.locationName.value = locationName
            requestLocationUpdates()
            // The analytics value is featureName, which may be null even when a City, ST name was
            // built.
            AppUtils.logAnalyticsEvent(
                "user_change_location",
                Pair("value", address.featureName)
            )
        }
    }

    internal suspend fun reverseGeocode(location: Location) {
        // Only the lookup runs on IO; the address is applied back on the calling coroutine's
        // dispatcher.
        val address = withContext(Dispatchers.IO) {
            viewModel.reverseGeocodeJob(location)
        }
        // A null result (the Android 13 path, a failure, or resolveLocation finding nothing)
        // leaves the page unchanged here.
        if (address != null) {
            setLocationFromAddress(address)
        }
    }

    fun requestLocationUpdates() {
        // When offline, no load starts; loadingFailed switches the header to the fallback labels.
        if ((activity as MainActivity).isNetworkAvailable() == true) {
            (activity as MainActivity).startSecondarySync()
            val previous = lastLoad
            lastLoad = lifecycleScope.launch(Dispatchers.IO) {
                // Earlier loads are waited for, not cancelled, so each one still runs; join
                // returns at once for a finished job.
                previous?.join()
                solarLunarLoadCoroutine()
            }
        } else {
            viewModel.loadingFailed.postValue(true)
        }
    }

    fun setMoonPhaseIcon(phase: String) {
        // Matching ignores case and maps several wordings to one icon, e.g. "First Quarter"
        // becomes moon_waxing_quarter.
        val iconName = when (phase.lowercase(Locale.getDefault())) {
            "waxing crescent" -> "moon_waxing_crescent"
            "waxing quarter", "first quarter" ->
                "moon_waxing_quarter"

            "waxing gibbous" -> "moon_waxing_gibbous"
            "full" -> "moon_full"
            "waning gibbous" -> "moon_waning_gibbous"
            "waning quarter", "last quarter", "third quarter" ->
                "moon_waning_quarter"

            "waning crescent" -> "moon_waning_crescent"
            "new" -> "moon_new"
            else -> ""
        }

        // An unrecognised or empty phase keeps whatever icon is already shown.
        if (iconName.isNotEmpty()) {
            (activity as? MainActivity)?.let { act ->
                binding.logoImage.setImageResource(
                    act.getIconResourceId(
                        iconName
                    )
                )
            }
        }
    }

}
