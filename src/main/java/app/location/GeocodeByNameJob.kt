/*
 * Looks up an address for a place name. On Android 13 and later, the lookup goes to
 * AndroidHelpers.forwardGeocode with a mode-0 GeocodeResultHandler. Older versions block on the
 * geocoder and fall back to resolveLocation when no match comes back. Any exception is logged,
 * recorded and sets loadingFailed.
 */
package app.location

import android.location.Address
import android.os.Build
import android.util.Log
import app.session.AndroidHelpers
import com.talderix.gooutdoors.MainApplication
import com.talderix.gooutdoors.services.DataManager
import com.google.firebase.crashlytics.FirebaseCrashlytics

internal suspend fun DetailsViewModel.geocodeByName(locationName: String): Address? {
    return try {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            AndroidHelpers.forwardGeocode(
                geocoder,
                locationName,
                GeocodeResultHandler(this, 0)
            )
            // This path returns null at once; the handler later posts the address to
            // geocodedAddress or runs resolveLocation.
            null
        } else {
            val addresses = geocoder.getFromLocationName(locationName, 1)
            if (addresses?.firstOrNull() != null) {
                addresses.firstOrNull()
            } else {
                resolveLocation()
            }
        }
    } catch (e: Exception) {
        if (MainApplication.hasInstance() && DataManager(MainApplication.getAppContext()).shouldLogData())
            Log.e(logTag, "Exception Caught on getting location : ", e)
        FirebaseCrashlytics.getInstance().recordException(e)
        loadingFailed.postValue(true)
        null
    }
}
