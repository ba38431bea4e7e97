package app.location

import com.talderix.gooutdoors.MainActivity

internal suspend fun SolarLunarPageFragment.solarLunarRefreshCoroutine() {
    // This needs total (the moon phase) to hold a value and the fragment to be attached to a MainActivity.
    setMoonPhaseIcon(
        viewModel.total.value!!
    )
    (activity as MainActivity).onDataLoaded()
}
