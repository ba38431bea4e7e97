/*
 * Finds the address at a given location, in the same way as geocodeByName. From Android 13, it
 * hands the coordinates to AndroidHelpers.reverseGeocode with a mode-1 GeocodeResultHandler and
 * returns null, so the address arrives through geocodedAddress. Earlier versions return the first
 * blocking result, or resolveLocation's result when there is none. Exceptions set loadingFailed,
 * then are logged and recorded.
 */
package app.location

import android.location.Address
import android.location.Location
import android.os.Build
import android.util.Log
import app.session.AndroidHelpers
import com.talderix.gooutdoors.MainApplication
import com.talderix.gooutdoors.services.DataManager
import com.google.firebase.crashlytics.FirebaseCrashlytics

internal suspend fun DetailsViewModel.reverseGeocodeJob(location: Location): Address? {
    return try {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            AndroidHelpers.reverseGeocode(
                geocoder,
                location.latitude,
                location.longitude,
                GeocodeResultHandler(this, 1)
            )
            null
        } else {
            // Asks for at most one result; a null or empty list falls through to resolveLocation.
            val addresses = geocoder.getFromLocation(location.latitude, location.longitude, 1)
            if (addresses?.firstOrNull() != null) {
                addresses.firstOrNull()
            } else {
                resolveLocation()
            }
        }
    } catch (e: Exception) {
        loadingFailed.postValue(true)
        if (MainApplication.hasInstance() && DataManager(MainApplication.getAppContext()).shouldLogData())
            Log.e(logTag, "Exception Caught on getting location : ", e)
        FirebaseCrashlytics.getInstance().recordException(e)
        null
    }
}
