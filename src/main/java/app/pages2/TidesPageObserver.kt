/*
 * Handles one observed value in one of three ways, chosen by n. With n of 0 the value is a Boolean
 * that either starts a secondary sync or launches the sync coroutine. With n of 1 it is a
 * LocalDate that relabels the page and reloads tides through the fragment's view model. Any other
 * n refreshes the tide adapter.
 */
package app.pages2

import com.talderix.gooutdoors.MainActivity
import com.talderix.gooutdoors.utilities.AppUtils
import java.time.LocalDate
import java.time.LocalTime

class TidesPageObserver(val fragment: TidesFragment, val n: Int): Function1<Any?, Unit> {

    override fun invoke(indicator: Any?) {
        when {
            n == 0 -> {
                // A null or non-Boolean value makes this cast throw.
                val showSecondarySyncIndicator = indicator as Boolean
                if (showSecondarySyncIndicator) {
                    (fragment.activity as MainActivity).startSecondarySync()
                    // A page left before its load ends (offline, it goes back at once) ends the loading dialog too.
                    val activity = fragment.activity as MainActivity
                    fragment.viewLifecycleOwner.lifecycle.addObserver(androidx.lifecycle.LifecycleEventObserver { _, event ->
                        if (event == androidx.lifecycle.Lifecycle.Event.ON_DESTROY && fragment.viewModel.isLoading.value == true) activity.launchSyncCoroutine()
                    })
                } else {
                    (fragment.activity as MainActivity).launchSyncCoroutine()
                }
            }

            n == 1 -> {
                val selectedDate = indicator as LocalDate
                // The date is taken at midnight (LocalTime.MIN), formatted as full month name,
                // two-digit day and four-digit year, and stored in stationName.
                fragment.viewModel.stationName.setValue(AppUtils.formatDate(AppUtils.toDate(selectedDate, LocalTime.MIN), "MMMM dd, yyyy"))
                fragment.viewModel.loadTides(fragment.mapPin, selectedDate, fragment.apiService)
            }

            else -> {
                fragment.viewModel.tideLoader.notifyDataSetChanged()
            }
        }
    }
}
