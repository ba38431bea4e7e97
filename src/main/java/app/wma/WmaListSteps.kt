package app.wma

import com.talderix.gooutdoors.models.GetFormConfigurationResponse
import com.talderix.gooutdoors.models.WMAEvent
import com.talderix.gooutdoors.models.WMAParentEvent

/** Marks the event list as loading while the event's form is fetched. */
fun prepareOfflineData(fragment: WMAListFragment) {
    fragment.viewModel.isLoading.value = true
}

/** Opens the fetched form for the chosen event. */
fun saveFormConfig(
    fragment: WMAListFragment,
    selectedEvent: WMAEvent,
    response: GetFormConfigurationResponse,
    wmaInfo: WmaInfo,
) {
    fragment.viewModel.hasEvents.value = false
    fragment.navigateToEvent(response, selectedEvent, wmaInfo)
}

/** Ends the loading state, whether a form came back or not. */
fun refreshAdapter(fragment: WMAListFragment) {
    fragment.viewModel.isLoading.value = false
}

/** The stored WMA zones with their events. */
fun loadWmaEvents(fragment: WMAListFragment): MutableList<WMAParentEvent> =
    fragment.dataManager.getWMAEvents().toMutableList()
