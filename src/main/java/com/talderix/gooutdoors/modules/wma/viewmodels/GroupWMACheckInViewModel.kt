package com.talderix.gooutdoors.modules.wma.viewmodels

import androidx.lifecycle.MutableLiveData
import app.ui.MultiTypeListAdapter
import app.groupcheckin.GroupCheckInCustomer
import com.talderix.gooutdoors.models.WMAEvent
import com.talderix.gooutdoors.modules.other.viewmodels.GoOutdoorsBaseViewModel

class GroupWMACheckInViewModel : GoOutdoorsBaseViewModel() {

    var checkInCallback: MultiTypeListAdapter? = null
    var event: WMAEvent? = null
    val groupMembers = MutableLiveData<List<GroupCheckInCustomer>>(listOf())
    val members = MutableLiveData<List<GroupCheckInCustomer>>(listOf())

    /** Number of checked-in members, recounted whenever the selection changes. */
    val checkedInTotal = MutableLiveData(0)

    /** The WMA events stored on the device, all parents' child events in one list. */
    class WmaEventsData(val wmaEvents: List<WMAEvent>?)

    fun wmaEventsData(): WmaEventsData =
        WmaEventsData(dataManager.getWMAEvents().flatMap { it.getAllEvents() })

    val checkedInMembers: ArrayList<GroupCheckInCustomer>?
        @JvmName("checkedInMembersList") get() = getCheckedInMembers()

    fun totalCheckedInMembers(): Int {
        val total = getCheckedInMembers()?.size ?: 0
        checkedInTotal.value = total
        return total
    }

    /** More than one member checked in makes it a group check-in. */
    fun isGroupCheckIn(): Boolean = (getCheckedInMembers()?.size ?: 0) > 1

    /** The event takes groups and has room for another member. */
    fun canCheckInGroup(): Boolean = event?.allowGroups == true && !isGroupFull()

    /**
     * Hands the members found by a search to the list, less those already in it.
     */
    fun filterGroupMembers(found: List<GroupCheckInCustomer>) {
        val current = members.value.orEmpty().map { it.customerId }.toSet()
        groupMembers.value = found.filter { it.customerId !in current }
    }

    fun getCheckedInMembers(): ArrayList<GroupCheckInCustomer>? {
        return members.value?.filter { it.isCheckedIn }?.toCollection(ArrayList())
    }

    fun getPendingMemberIds(): ArrayList<Int>? {
        // Returns checked-in members whose check-in is not yet submitted, less the leader, who
        // sends the check-in. It is null when members has no value.
        return getCheckedInMembers()?.filter { !it.isSubmitted && !it.isGroupLeader }?.map { it.customerId }?.toCollection(ArrayList())
    }

    fun isGroupFull(): Boolean {
        // The group is full once checked-in members reach maxGroupSize. With no event it also
        // counts as full.
        return event?.let { it.maxGroupSize <= (getCheckedInMembers()?.size ?: 0) } ?: true
    }
}
