/*
 * Fetches the view model's data on IO, then refreshes the page on Main once it is loaded.
 */
package app.location

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun SolarLunarPageFragment.solarLunarLoadCoroutine() {
    withContext(Dispatchers.IO) {
        viewModel.getData()
    }
    withContext(Dispatchers.Main) {
        solarLunarRefreshCoroutine()
    }
}
