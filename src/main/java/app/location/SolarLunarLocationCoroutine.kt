/*
 * Reverse geocodes the view model's current location, or does nothing when it is null.
 */
package app.location

internal suspend fun SolarLunarPageFragment.solarLunarLocationCoroutine() {
    viewModel.currentLocation?.let {
        reverseGeocode(it)
    }
}
