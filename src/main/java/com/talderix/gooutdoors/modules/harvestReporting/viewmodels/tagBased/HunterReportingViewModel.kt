/*
 * Holds observable report-list state: the report items, a count starting at zero, a submission
 * status starting Available, a pending entry, the chosen hunter, and an adapter built with this
 * model.
 */
package com.talderix.gooutdoors.modules.harvestReporting.viewmodels.tagBased

import app.ui.MultiModeAdapter
import app.harvest.filter.SubmissionState
import androidx.lifecycle.MutableLiveData

import com.talderix.gooutdoors.modules.other.viewmodels.GoOutdoorsBaseViewModel

class HunterReportingViewModel : GoOutdoorsBaseViewModel() {
    var reports: List<Any>? = null
    val reportAdapter = MultiModeAdapter(this)
    val reportItems: ArrayList<Any> = ArrayList<Any>()
    val reportCount = MutableLiveData<Int>(0)
    val reportStatus = MutableLiveData<SubmissionState>().apply {
        setValue(SubmissionState.Available)
    }
    val pendingReports = MutableLiveData<Any?>()
    val selectedHunter = MutableLiveData<Any?>(null)
}
