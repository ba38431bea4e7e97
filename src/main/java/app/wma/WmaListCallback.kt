/*
 * Acts as one function object whose behaviour is fixed by the counter given at construction. Each
 * counter value casts p1 to a different type, and a mismatch throws ClassCastException. All
 * branches act on the fragment's view model, binding and data manager. Branch 2 loads a customer's
 * data and sets isRefreshing to true, and branch 1 filters the events into results and clears
 * isRefreshing. The else branch diffs the adapter only while isRefreshing is true. Other branches
 * open dialogs, pick forms, start sync, format dates and trigger reloads.
 */
package app.wma

import android.util.Pair
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DiffUtil
import app.adapters.WmaEventAdapter
import app.events.flattenEvents
import app.galtezo.MelbeNoFragment
import app.pages.DropdownAdapter
import com.talderix.gooutdoors.MainActivity
import com.talderix.gooutdoors.models.WMAEvent
import com.talderix.gooutdoors.models.WMAParentEvent
import com.talderix.gooutdoors.services.LoadState
import com.talderix.gooutdoors.utilities.Analytics
import com.talderix.gooutdoors.utilities.ListDiffCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Date

class WmaListCallback(private val fragment: WMAListFragment, private val counter: Int): (Any?) -> Unit
{
    override fun invoke(p1: Any?) {
        when (counter)
        {
            0 -> {
                val view = p1 as View
                WmaListFragment().show(fragment.childFragmentManager, "WMA Filter Dialog")
            }

            1 -> {
                val refresh = p1 as Boolean
                if (refresh) {
                    var filteredList = fragment.viewModel.eventList.value?.flattenEvents()
                    // An empty or "root" sort order keeps every flattened event. Any other value
                    // replaces the list with events under that parent name.
                    if (fragment.viewModel.sortOrder.value.isNullOrEmpty() || fragment.viewModel.sortOrder.value == "root") {
                        // do nothing.
                    } else {
                        filteredList = fragment.viewModel.eventList.value?.let { parentEvents ->
                            val parentName = fragment.viewModel.sortOrder.value!!
                            // Takes the first parent that yields a non-empty match, or an empty
                            // list if none does. The analytics event below is logged only when
                            // this location filter applies.
                            parentEvents.asSequence()
                                .map { it.findEventsFromParentName(parentName) }
                                .firstOrNull { it.isNotEmpty() } ?: emptyList()
                        }
                        Analytics.logAnalyticsEvent(
                            "user_wma_filter",
                            Pair("startDate", "${fragment.binding.viewModel?.startDate?.value}"),
                            Pair("endDate", "${fragment.binding.viewModel?.endDate?.value}"),
                            Pair("location", fragment.binding.viewModel?.sortOrder?.value as String?),
                            Pair("name", fragment.binding.viewModel?.searchQuery?.value as String?),
                        )
                    }
                    // While loading, or when checkout is possible, only events whose status is
                    // CheckOut remain.
                    if (fragment.viewModel.isLoading.value == true || fragment.viewModel.isCheckOutAvailable()) {
                        filteredList = filteredList?.filter {
                            fragment.viewModel.getCheckInStatus(
                                it.id
                            ) == EventState.CheckOut
                        }
                    }
                    // This is a case-insensitive substring match taken before the date filter. It
                    // is combined with the date-filtered list at the end.
                    val searchFilteredList = if (fragment.viewModel.filterText.length > 0) {
                        filteredList?.filter {
                            it.displayName.contains(fragment.viewModel.filterText, true)
                        }
                    } else {
                        filteredList
                    }
                    // The date filter applies only when checkout is unavailable and both dates are
                    // set.
                    if (!fragment.viewModel.isCheckOutAvailable()
                        && fragment.viewModel.startDate.value != null
                        && fragment.viewModel.endDate.value != null
                    ) {
                        filteredList = filteredList?.filter {
                            it.isAvailable(
                                fragment.viewModel.startDate.value!!,
                                fragment.viewModel.endDate.value!!
                            )
                        }
                    }
                    // The result is the intersection, in name-match order. Example: filtered
                    // {A,B,C}, name matches [A,B], date keeps {B,C}, so the results are [B]. A
                    // null filtered list gives null.
                    fragment.viewModel.results.value =
                        filteredList?.toSet()?.let { searchFilteredList?.intersect(it) }?.toList()
                    fragment.viewModel.isRefreshing.value = false
                }
            }

            2-> {
                // Null or empty ids are ignored, and a non-numeric id makes toInt throw.
                val customerId = p1 as String?
                if (!customerId.isNullOrEmpty()) {
                    fragment.viewModel.customerEvents = fragment.dataManager.getCustomerWMAEvent(customerId.toInt())
                    fragment.viewModel.pendingRequests = fragment.dataManager.getOfflineWMASubmissionsByCID(customerId)
                    fragment.viewModel.eventsAvailable = fragment.dataManager.getCustomerWMAEventAvailableByCID(customerId.toInt())
                    fragment.binding.checkOutLayout.visibility = if (!fragment.viewModel.isCheckOutAvailable()) View.GONE else View.VISIBLE
                    // The next adapter update in the else branch does a full-range notify first
                    // and then clears this flag.
                    fragment.initialized = true
                    fragment.viewModel.isRefreshing.value = true
                }
            }

            3 -> {
                (p1 as WMAEvent?)?.let { wmaEvent ->
                    val checkInStatus = fragment.viewModel.getCheckInStatus(wmaEvent.id)

                    // The open sign-in is the matching record with no checkout date. Its id
                    // becomes wmaSignInID, or null if there is none.
                    val customerEvent = fragment.viewModel.customerEvents.firstOrNull { it.eventId == wmaEvent.id && it.checkOutDate == null }

                    // The customer id comes from searchQuery. A null value gives 0, and a
                    // non-numeric value throws.
                    val wmaEventInfo = WmaInfo(
                        (fragment.viewModel.searchQuery.value)?.toInt() ?: 0, null, checkInStatus, wmaEvent.id, customerEvent?.id,
                        wmaEvent.displayName, wmaEvent.allowGroups, null, null
                    )
                    // Only CheckOut uses eventFormId. CheckIn, CheckedOut and NotRequired all open
                    // the pre-event form.
                    val currentForm = when (checkInStatus) {
                        EventState.CheckIn -> {
                            wmaEvent.preEventFormId
                        }
                        EventState.CheckOut -> {
                            wmaEvent.eventFormId
                        }
                        EventState.CheckedOut -> {
                            wmaEvent.preEventFormId
                        }
                        EventState.NotRequired -> {
                            wmaEvent.preEventFormId
                        }
                        // No form opens while the check-in limit is reached or a submission is
                        // still pending.
                        else -> null
                    }
                    // Use the stored form if there is one, otherwise load it first
                    val gameCheckForm = fragment.dataManager.getGameCheckFormsById(currentForm)
                    // A stored form navigates immediately. Otherwise FormConfigLoader fetches it
                    // on the IO dispatcher, and a null form id does nothing.
                    if (gameCheckForm != null) {
                        fragment.viewModel.searchQuery.value?.let {
                            MelbeNoFragment.selectedCustomerId = it
                        }
                        fragment.viewModel.hasEvents.value = false
                        fragment.navigateToEvent(gameCheckForm, wmaEvent, wmaEventInfo)
                    } else {
                        currentForm?.let {
                            fragment.lifecycleScope.launch(Dispatchers.IO) {
                                FormConfigLoader(fragment, it, wmaEvent, wmaEventInfo).load()
                            }
                        }
                    }
                    // The pick is consumed, so a later observer (back on this list) does not open it again.
                    fragment.viewModel.selectedEvent.value = null
                }
            }

            4 -> {
                // True starts the secondary sync and false launches the normal sync coroutine.
                // Both require the host activity to be MainActivity.
                val needsAuthentication = p1 as Boolean
                if (needsAuthentication) {
                   (fragment.activity as MainActivity).startSecondarySync()
                } else {
                    (fragment.activity as MainActivity).launchSyncCoroutine()
                }
            }

            5 -> {
                // Formats as yyyy-MM-dd into the start-date text.
                val selectedDate = p1 as Date?
                fragment.viewModel.startDateText.value =
                    Analytics.formatDate(selectedDate, "yyyy-MM-dd")
            }

            6 -> {
                // Formats as yyyy-MM-dd into the end-date text.
                val selectedDate = p1 as Date?
                fragment.viewModel.endDateText.value =
                    Analytics.formatDate(selectedDate, "yyyy-MM-dd")
            }

            7 -> {
                // Only LoadState.Complete triggers a reload. WmaRefreshCoroutine loads on IO and
                // sets eventList. Any other state, including null, sets hasEvents to true.
                val state = p1 as LoadState?
                if (when (state) {
                        LoadState.Complete -> {
                            true
                        }

                        else -> {
                            false
                        }
                    }
                ) {
                    fragment.viewModel.hasEvents.value = false
                    fragment.lifecycleScope.launch(Dispatchers.Main) {
                        val mInfo = WmaRefreshCoroutine(fragment)
                        mInfo.refresh()
                    }
                } else {
                    fragment.viewModel.hasEvents.value = true
                }
            }

            8 -> {
                // The list is asserted non-null, and an empty list changes nothing.
                val events = p1 as List<WMAParentEvent>?
                if (events!!.any()) {
                    fragment.viewModel.searchQuery.value =
                        (fragment.binding.filterSpinner.adapter as DropdownAdapter).getSelectedValueId()
                    fragment.viewModel.results.value = events.flattenEvents()
                    fragment.viewModel.isRefreshing.value = true
                    // The forced parent-zone dialog is shown at most once per fragment, because
                    // selectionRestored is set right after it is shown. It opens only when the
                    // config flag is true and checkout is unavailable.
                    if (!fragment.selectionRestored && fragment.config?.wmaEventsSettings?.wmaForceParentZoneFilter == true && !fragment.viewModel.isCheckOutAvailable()) {
                        fragment.activity?.supportFragmentManager?.let {
                            WmaParentFilterDialogFragment().show(
                                it, "WMAParentFilterDialog"
                            )
                            fragment.selectionRestored = true
                        }
                    }
                }
            }

            else -> {
                // Handles every counter outside 0–8. The list is applied only while isRefreshing
                // is true and the value is non-null.
                val allEvents = p1 as List<Any>?
                if (fragment.viewModel.isRefreshing.value == true && allEvents != null) {
                    (fragment.binding.eventList.adapter as WmaEventAdapter?)?.apply {
                        if (fragment.initialized) {
                            notifyItemRangeChanged(0, items.count())
                        }
                        // The diff is computed against the old items, and items is replaced before
                        // dispatching so that rebinding reads the new list.
                        val diffCallback = ListDiffCallback(items as List<Any>, allEvents, 1)
                        val diffResult = DiffUtil.calculateDiff(diffCallback)
                        items = allEvents
                        diffResult.dispatchUpdatesTo(this)
                        if (fragment.initialized) {
                            fragment.initialized = false
                        }
                    }
                    // Refreshes the count text after each applied update.
                    fragment.binding.emptyText.text = fragment.viewModel.getResultsCountText()
                }
            }
        }
    }
}
