package com.talderix.gooutdoors.modules.wma.viewmodels

import androidx.lifecycle.MutableLiveData
import app.ui.MultiTypeListAdapter
import checkin.GroupCheckInCustomer
import com.talderix.gooutdoors.models.WMAEvent
import com.talderix.gooutdoors.modules.other.viewmodels.GoOutdoorsBaseViewModel

class GroupWMACheckInViewModel : GoOutdoorsBaseViewModel() {

    var checkInCallback: MultiTypeListAdapter? = null
    var event: WMAEvent? = null
    val groupMembers = MutableLiveData<List<GroupCheckInCustomer>>(listOf())
    val members = MutableLiveData<List<GroupCheckInCustomer>>(listOf())

    fun getCheckedInMembers(): ArrayList<GroupCheckInCustomer>? {
        return members.value?.filter { it.isCheckedIn }?.toCollection(ArrayList())
    }

    fun getPendingMemberIds(): ArrayList<Int>? {
        // Returns checked-in members whose check-in is not yet submitted. It is null when members
        // has no value.
        return getCheckedInMembers()?.filter { !it.isSubmitted }?.map { it.memberId }?.toCollection(ArrayList())
    }

    fun isGroupFull(): Boolean {
        // The group is full once checked-in members reach maxGroupSize. With no event it also
        // counts as full.
        return event?.let { it.maxGroupSize <= (getCheckedInMembers()?.size ?: 0) } ?: true
    }
}
