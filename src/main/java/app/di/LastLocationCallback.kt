/*
 * Receives fused location updates and copies each non-null fix into the activity's lastLocation,
 * so the last fix in a batch is the one kept.
 */
package app.di

import android.location.Location
import com.talderix.gooutdoors.MainActivity
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult

class LastLocationCallback(private val activity: MainActivity) : LocationCallback() {
    override fun onLocationResult(locationResult: LocationResult) {
        for (location in locationResult.locations as List<Location?>) {
            if (location != null) {
                activity.lastLocation = location
            }
        }
    }
}
