/*
 * Holds a filter picker's state as observable values: the offered options, the chosen ones (both
 * starting empty) and the last tapped option, which starts unset.
 */
package com.talderix.gooutdoors.modules.harvestReporting.viewmodels.tagBased

import androidx.lifecycle.MutableLiveData
import com.talderix.gooutdoors.models.FilterOption

import com.talderix.gooutdoors.modules.other.viewmodels.GoOutdoorsBaseViewModel

import kotlin.collections.emptyList

class HarvestFilterViewModel : GoOutdoorsBaseViewModel() {
    val filterOptions = MutableLiveData<List<FilterOption>>(emptyList())
    val selectedOptions = MutableLiveData<List<Any>>(emptyList())
    val tappedOption = MutableLiveData<Any?>()
}
