/*
 * Runs one geocoding lookup for FeedingPageViewModel: a forward lookup for a typed address, or a
 * reverse lookup for the stored location. It passes the resulting address list to handleAddresses,
 * raises loadingFlag at the start, and lowers it itself only on an early return or an error.
 */
package app.jalvanor

import android.location.Address
import android.os.Build
import android.util.Log
import app.session.AndroidHelpers
import com.talderix.gooutdoors.services.DataManager
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.talderix.gooutdoors.MainApplication

class ResolveAddressLambda(private val vm: FeedingPageViewModel, private val address: String?) {
    fun resolve() {
        vm.loadingFlag.postValue(true)
        try {
            val geocoder = vm.geocoder
            // A stored location is required even for a typed address; without one, the lookup is
            // abandoned and loading is cleared.
            val location = vm.location ?: return vm.loadingFlag.postValue(false)

            // From API 33, the AndroidHelpers functions deliver results through a callback. Below
            // that, the blocking Geocoder calls are used, asking for at most one result.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (address != null) {
                    AndroidHelpers.forwardGeocodeLegacy(geocoder, address) { name: List<Address> ->
                        vm.handleAddresses(
                            name
                        )
                    }
                } else {
                    AndroidHelpers.reverseGeocodeLegacy(
                        geocoder,
                        location.latitude,
                        location.longitude
                    ) { name: List<Address> -> vm.handleAddresses(name) }
                }
            } else {
                if (address != null) {
                    val fromLocationName = geocoder.getFromLocationName(address, 1)
                    // A null result skips handleAddresses.
                    if (fromLocationName != null) vm.handleAddresses(fromLocationName)
                } else {
                    val fromLocation =
                        geocoder.getFromLocation(location.latitude, location.longitude, 1)
                    if (fromLocation != null) vm.handleAddresses(fromLocation)
                }
            }
        } catch (ex: Exception) {
            // Any failure, such as a geocoder I/O error, ends loading. It is logged only when both
            // logging flags allow it, and is always recorded in Crashlytics.
            vm.loadingFlag.postValue(false)
            val logMessage = "Exception Caught on getLocationString: " + ex.stackTraceToString()
            if (MainApplication.isLoggingEnabled()) {
                if (DataManager(MainApplication.appContext()).shouldLogData()) {
                    Log.e("FeedingPageViewModel", logMessage)
                }
            }
            FirebaseCrashlytics.getInstance().recordException(ex)
        }
    }
}
