/*
 * Holds the state of the WMA event list. Search text, date range, sort, selection and refresh
 * flags are kept as LiveData, along with the customer's events and the pending offline save
 * requests. resetDateRange runs from init and from clearFilters. It sets a window from today's
 * local midnight to one second before the day after tomorrow and raises isRefreshing.
 * setPrimaryCustomer and onRefreshClicked raise isRefreshing too. getCheckInStatus chooses one
 * state per event from pendingRequests, customerEvents, eventsAvailable and the config's check-out
 * setting.
 */
package com.talderix.gooutdoors.modules.wma.viewmodels

import androidx.lifecycle.MutableLiveData
import app.wma.EventState
import app.wma.WmaInfo
import com.talderix.gooutdoors.models.CustomerWMAEvent
import com.talderix.gooutdoors.models.SaveWMAEventRequest
import com.talderix.gooutdoors.models.WMAEvent
import com.talderix.gooutdoors.models.WMAEventsAvailable
import com.talderix.gooutdoors.models.WMAParentEvent
import com.talderix.gooutdoors.modules.other.viewmodels.GoOutdoorsBaseViewModel
import com.talderix.gooutdoors.utilities.AppUtils
import java.time.LocalDate
import java.time.ZoneId
import java.util.Date

class WMAListViewModel : GoOutdoorsBaseViewModel() {

    /**
     * While this is null, isCheckOutAvailable reports false.
     */
    var eventsAvailable: WMAEventsAvailable? = null
    val isLoading : MutableLiveData<Boolean> = MutableLiveData(false)
    /**
     * Entries here with no checkOutDate are open check-ins, which give CheckOut or CheckIn in
     * getCheckInStatus.
     */
    var customerEvents : List<CustomerWMAEvent> = listOf()
    /**
     * A request here for an event outranks every other state in getCheckInStatus.
     */
    var pendingRequests: List<SaveWMAEventRequest> = listOf()
    val searchQuery    : MutableLiveData<String?> = MutableLiveData("")
    val hasEvents      : MutableLiveData<Boolean> = MutableLiveData(false)
    val errorMessage   : MutableLiveData<String?> = MutableLiveData(null)

    val eventList : MutableLiveData<List<WMAParentEvent>> = MutableLiveData(listOf())
    val results : MutableLiveData<List<Any>> = MutableLiveData(listOf())
    val startDate : MutableLiveData<Date?> = MutableLiveData(null)
    val endDate : MutableLiveData<Date?> = MutableLiveData(null)
    val startDateText : MutableLiveData<String?> = MutableLiveData(AppUtils.formatDate(startDate.value, "yyyy-MM-dd"))
    val endDateText : MutableLiveData<String?> = MutableLiveData(AppUtils.formatDate(endDate.value, "yyyy-MM-dd"))
    val isRefreshing : MutableLiveData<Boolean> = MutableLiveData(false)

    var filterText = ""
    val sortOrder = MutableLiveData("")
    val selectedEvent = MutableLiveData<WMAEvent?>()

    /** The customer whose events are listed; 0 stands for the primary user. */
    var customerId = 0

    /** The check-in details of the event picked last, for the page that opens next. */
    var wmaInfo: WmaInfo? = null

    /** Another customer picked: the list is loaded again for them. */
    fun setPrimaryCustomer(id: Int) {
        customerId = id
        // The id is also written into searchQuery as text, for example 42 becomes "42".
        searchQuery.value = id.toString()
        isRefreshing.value = true
    }

    /** A parent zone picked in the list: its events are shown, as with the parent filter. */
    fun openParent(parent: WMAParentEvent) {
        sortOrder.value = parent.locationName
    }

    fun onRefreshClicked() {
        isRefreshing.value = true
    }

    fun setSelectedEvent(event: WMAEvent?) {
        selectedEvent.value = event
    }

    /** Back to today's two-day window with no search text. */
    fun clearFilters() {
        searchQuery.value = ""
        resetDateRange()
    }

    fun isCheckOutAvailable(): Boolean {
        // True only when eventsAvailable is zero or less and check-out is enabled in config. It is
        // false if either value is missing.
        return eventsAvailable?.let {
            it.eventsAvailable <= 0 && config?.wmaEventsSettings?.wmaCheckOutEnabled == true
        } ?: false
    }

    fun getCheckInStatus(eventId: Int): EventState {

        // A pending offline submission is checked first, so it wins over an open check-in.
        pendingRequests.firstOrNull { it.wmaEventId == eventId }?.let {
            return EventState.OfflineSubmissionPending //Offline Submission pending
        }

        val isCheckOutEnabled = config?.wmaEventsSettings?.wmaCheckOutEnabled == true

        // The customer is checked in to this event and not yet out: CheckOut when check-out is
        // enabled, otherwise CheckIn.
        customerEvents.firstOrNull { it.eventId == eventId && it.checkOutDate == null }?.let {
            return if (isCheckOutEnabled)
                EventState.CheckOut
            else
                EventState.CheckIn
        }

        // Example with no open check-in: eventsAvailable 0 and check-out enabled gives
        // MaxCheckInReached. eventsAvailable 3 and check-out enabled gives CheckIn. Check-out
        // disabled gives NotRequired.
        return if (isCheckOutAvailable()) {
            EventState.MaxCheckInReached
        } else if (isCheckOutEnabled) {
            EventState.CheckIn
        } else {
            EventState.NotRequired
        }
    }

    fun getResultsCountText(): String {
        // Counts every item in results, so three items give "3 Results".
        return "${results.value?.size} Results"
    }

    /**
     * Runs after the property initializers above, so every LiveData that resetDateRange sets
     * already exists.
     */
    init {
        resetDateRange()
    }

    fun resetDateRange() {
        filterText = ""
        // today is local midnight without a zone. The offset in force at that moment turns it into
        // an instant.
        val today = LocalDate.now().atStartOfDay()
        val offset = ZoneId.systemDefault().rules.getOffset(today)
        startDate.value = Date.from(today.toInstant(offset))
        // Range ends one second before the start of the day after tomorrow
        endDate.value = Date.from(today.plusDays(2).minusSeconds(1).atZone(ZoneId.systemDefault()).toInstant())
        // Clearing sortOrder also drops any parent chosen through openParent.
        sortOrder.value = ""
        isRefreshing.value = true
        // A reset never leaves the loading flag raised, even while a refresh is requested.
        isLoading.value = false
    }
}
