package app.location

import com.talderix.gooutdoors.MainActivity

internal suspend fun SolarLunarPageFragment.solarLunarRefreshCoroutine() {
    // This needs moonPhaseIcon to hold a value and the fragment to be attached to a MainActivity.
    setMoonPhaseIcon(
        viewModel.moonPhaseIcon.value!!
    )
    (activity as MainActivity).onDataLoaded()
}
