package app.di

import android.location.Location
import com.talderix.gooutdoors.MainActivity
import com.google.android.gms.location.LocationResult

class LastLocationCallback(private val activity: MainActivity) : D4.e_2() {
    override fun a(locationResult: LocationResult) {
        // Every non-null location overwrites the previous one, so the last non-null entry in the
        // result is kept.
        for (location in locationResult.b as List<Location?>) {
            if (location != null) {
                activity.lastLocation = location
            }
        }
    }
}
