package app.location

import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.util.Log
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.talderix.gooutdoors.MainApplication
import com.talderix.gooutdoors.modules.other.viewmodels.GoOutdoorsBaseViewModel
import com.talderix.gooutdoors.services.DataManager
import com.talderix.gooutdoors.services.SolarLunarService
import java.time.LocalDate

/**
 * Holds the sun and moon times of one place and date for the solar/lunar page. The binding of
 * fragment_solar_lunar_page reads the fields below: footerVisible picks the sun (true) or the moon
 * (false) times, catch1/catch2 hold sunrise/sunset, reg1/reg2 moonrise/moonset, total the moon
 * phase and price the moon's illumination.
 */
class DetailsViewModel(
    val solarLunarPageFragment: SolarLunarPageFragment,
    val solarLunarService: SolarLunarService,
    val geocoder: Geocoder
) : GoOutdoorsBaseViewModel() {
    val logTag = "DetailsViewModel"

    @JvmField val footerVisible = MutableLiveData<Boolean>().apply { value = true }
    @JvmField val date = MutableLiveData<LocalDate>().apply { value = LocalDate.now() }
    @JvmField val catch1 = MutableLiveData<String>()
    @JvmField val catch2 = MutableLiveData<String>()
    @JvmField val reg1 = MutableLiveData<String>()
    @JvmField val reg2 = MutableLiveData<String>()
    @JvmField val total = MutableLiveData<String>().apply { value = "" }
    @JvmField val price = MutableLiveData<String>()
    @JvmField val startActive = "Sunrise"
    @JvmField val endActive = "Sunset"
    @JvmField val startInactive = "Moonrise"
    @JvmField val endInactive = "Moonset"
    @JvmField val footerVisibility = View.VISIBLE

    val selectedDate: MutableLiveData<LocalDate> get() = date
    val locationName = MutableLiveData<String?>()
    val loadingFailed = MutableLiveData<Boolean>()
    val geocodedAddress = MutableLiveData<Address?>()

    var currentLocation: Location? = null

    // Loads the times of the selected date at the current location; failure is posted.
    suspend fun getData(): Boolean {
        val location = currentLocation
        val day = date.value
        val data = if (location != null && day != null) {
            solarLunarService.getSolarLunarDataAsync(
                day.dayOfMonth.toString(),
                day.monthValue.toString(),
                day.year.toString(),
                location.latitude.toString(),
                location.longitude.toString(),
                "1"
            )
        } else null
        if (data == null || data.output.isEmpty()) {
            if (MainApplication.isLoggingEnabled() && DataManager(MainApplication.appContext()).shouldLogData())
                Log.e(logTag, "no solar/lunar data for $location on $day")
            loadingFailed.postValue(true)
            return false
        }
        val first = data.firstDay
        catch1.postValue(first.sunrise)
        catch2.postValue(first.sunset)
        reg1.postValue(first.moonRise)
        reg2.postValue(first.moonSet)
        total.postValue(first.moonPhase)
        price.postValue("${Math.round(first.moonPhasePercentage)}%")
        loadingFailed.postValue(false)
        return true
    }

    // No address was found for the lookup: the observer of geocodedAddress reports the failure.
    suspend fun resolveLocation(): Address? {
        geocodedAddress.postValue(null)
        return null
    }

    // Two-letter postal code of a US state name, or the name itself when it is already a code.
    fun getStateAbbreviation(state: String?): String? {
        if (state == null) return null
        if (state.length == 2) return state.uppercase()
        return STATES[state.lowercase()]
    }

    companion object {
        private val STATES = mapOf(
            "alabama" to "AL", "alaska" to "AK", "arizona" to "AZ", "arkansas" to "AR",
            "california" to "CA", "colorado" to "CO", "connecticut" to "CT", "delaware" to "DE",
            "district of columbia" to "DC", "florida" to "FL", "georgia" to "GA", "hawaii" to "HI",
            "idaho" to "ID", "illinois" to "IL", "indiana" to "IN", "iowa" to "IA", "kansas" to "KS",
            "kentucky" to "KY", "louisiana" to "LA", "maine" to "ME", "maryland" to "MD",
            "massachusetts" to "MA", "michigan" to "MI", "minnesota" to "MN", "mississippi" to "MS",
            "missouri" to "MO", "montana" to "MT", "nebraska" to "NE", "nevada" to "NV",
            "new hampshire" to "NH", "new jersey" to "NJ", "new mexico" to "NM", "new york" to "NY",
            "north carolina" to "NC", "north dakota" to "ND", "ohio" to "OH", "oklahoma" to "OK",
            "oregon" to "OR", "pennsylvania" to "PA", "rhode island" to "RI", "south carolina" to "SC",
            "south dakota" to "SD", "tennessee" to "TN", "texas" to "TX", "utah" to "UT",
            "vermont" to "VT", "virginia" to "VA", "washington" to "WA", "west virginia" to "WV",
            "wisconsin" to "WI", "wyoming" to "WY"
        )
    }
}
