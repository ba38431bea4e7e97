/*
 * Receives the result of a listener-based geocode and hands it to the view model. The first
 * address is posted to geocodedAddress. An empty list launches resolveLocation in the view model's
 * scope, since this callback is not a coroutine.
 */
package app.location

import android.location.Address
import android.location.Geocoder
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class GeocodeResultHandler(
    private val viewModel: DetailsViewModel,
    private val mode: Int, // 0 = geocodeByName, 1 = reverseGeocodeJob
) : Geocoder.GeocodeListener {
    override fun onGeocode(addresses: MutableList<Address>) {
        // Both branches are identical, so mode does not change the outcome.
        when (mode) {
            0 -> {
                val address = addresses.firstOrNull()
                if (address != null) viewModel.geocodedAddress.postValue(address)
                else viewModel.viewModelScope.launch { viewModel.resolveLocation() }
            }

            else -> {
                val address = addresses.firstOrNull()
                if (address != null) viewModel.geocodedAddress.postValue(address)
                else viewModel.viewModelScope.launch { viewModel.resolveLocation() }
            }
        }
    }
}
