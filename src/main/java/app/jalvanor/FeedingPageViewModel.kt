/*
 * Backs a page that shows a 31-day solar/lunar forecast for a place. resolveAddress hands a typed
 * address or the stored location to ResolveAddressLambda, whose geocoding results come back to
 * handleAddresses. handleAddresses turns the first address into location, awaits getData and
 * publishes a display name. getData fetches from SolarLunarService on the IO dispatcher and writes
 * forecastList on the main thread, and getImageResource reads entries back by position.
 */
package app.jalvanor

import android.Manifest
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.ui.MultiTypeListAdapter
import com.talderix.gooutdoors.models.SolarLunarDayResponse
import com.talderix.gooutdoors.modules.other.viewmodels.GoOutdoorsBaseViewModel
import com.talderix.gooutdoors.services.DataManager
import com.talderix.gooutdoors.services.SolarLunarService
import com.talderix.gooutdoors.utilities.AppUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.talderix.gooutdoors.MainApplication
import java.time.LocalDate
import java.util.regex.Pattern

class FeedingPageViewModel (
    val feedingPageFragment: JalvaNorFragment,
    val solarLunarService: SolarLunarService,
    val geocoder: Geocoder
) : GoOutdoorsBaseViewModel() {
    lateinit var imageResources: List<Int>

    /**
     * Starts empty and holds the display name of the last resolved address.
     */
    val locationText = MutableLiveData<String?>().apply { value = "" }

    val forecastList = MutableLiveData<List<SolarLunarDayResponse>>().apply { value = emptyList() }

    /**
     * In this class it is only ever set, to true, when getData fails.
     */
    val dataFlag = MutableLiveData<Boolean>().apply { value = false }

    /**
     * Set true by ResolveAddressLambda when a lookup starts, and back to false by handleAddresses
     * or by the lookup's error path.
     */
    val loadingFlag = MutableLiveData<Boolean>().apply { value = false }

    val adapter = MultiTypeListAdapter(this)

    init {
        stripDates("asd")
    }

    /**
     * Must be non-null before getData runs; handleAddresses replaces it with the geocoded address.
     */
    var location : Location? = null

    /** Whether fine location access was granted, so the current location can be offered. */
    fun hasLocationPermission(): Boolean =
        ContextCompat.checkSelfPermission(feedingPageFragment.requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED

    // Removes dates written as yyyy-mm-dd from the given text.
    fun stripDates(eventString: String): String {
        val dateFinishPattern = Pattern.compile("[0-9][0-9][0-9][0-9]-[0-9][0-9]-[0-9][0-9]")

        val dateFinishMatcher = dateFinishPattern.matcher(eventString)
        val returnString = dateFinishMatcher.replaceAll("")
        return returnString
    }

    // Takes the first geocoded address as the current location and shows its name.
    fun handleAddresses(addresses: List<Address>) {
        // An empty result only ends the loading state, so location and locationText keep their
        // previous values.
        if (addresses.isNotEmpty()) {
            viewModelScope.launch(Dispatchers.Main) {
                val address = addresses.firstOrNull()
                if (address == null) {
                    locationText.postValue(null)
                    return@launch
                }
                location = AppUtils.toLocation(address)
                // getData suspends until the fetch ends, so the manual location is stored and
                // loading is cleared only afterwards, whether or not the fetch succeeded.
                getData()
                location?.let { dataManager.setManualSetLocation(it) }
                viewModelScope.launch(Dispatchers.Main) {
                    loadingFlag.value = false
                }
                // For example, locality Springfield and adminArea Illinois give "Springfield,
                // Illinois". If either is missing, featureName is used, or an empty string.
                val text = if (address.locality != null && address.adminArea != null) {
                    "${address.locality}, ${address.adminArea}"
                } else {
                    address.featureName ?: ""
                }
                locationText.postValue(text)
            }
        } else {
            viewModelScope.launch(Dispatchers.Main) {
                loadingFlag.value = false
            }
        }
    }

    // Looks up the typed address, or the current location when address is null.
    fun resolveAddress(address: String?) {
        ResolveAddressLambda(this, address).resolve()
    }

    // Loads 31 days of solar/lunar data, from today, for the current location.
    suspend fun getData(): Boolean = withContext(Dispatchers.IO) {
        try {
            val date = LocalDate.now()
            // Passes today's day, month and year, the coordinates, and "31" as the day count. A
            // null location or response throws and lands in the catch.
            val data = solarLunarService.getSolarLunarDataAsync(
                date.dayOfMonth.toString(),
                date.monthValue.toString(),
                date.year.toString(),
                location!!.latitude.toString(),
                location!!.longitude.toString(),
                "31"
            )
            // LiveData.value may only be set on the main thread, hence the switch out of IO.
            withContext(Dispatchers.Main) {
                forecastList.value = data!!.list
            }
            true
        } catch (e: Exception) {
            val logMessage = "exception caught on getData(): $e"
            dataFlag.postValue(true)
            if (MainApplication.isLoggingEnabled() && DataManager(MainApplication.appContext()).shouldLogData()) {
                Log.e("FeedingPageViewModel", logMessage)
            }
            false
        }
    }

    /**
     * Position must lie within the loaded forecast list.
     */
    fun getImageResource (position : Int) : SolarLunarDayResponse {
        return forecastList.value!![position]
    }
}
