/*
 * Holds a view model's item list, a nullable Int state LiveData and a MultiTypeListAdapter that
 * receives this view model as it is created.
 */
package com.talderix.gooutdoors.modules.arcGIS.viewmodels

import app.ui.MultiTypeListAdapter
import androidx.lifecycle.MutableLiveData
import app.util3.AppHelpers
import com.talderix.gooutdoors.modules.other.viewmodels.GoOutdoorsBaseViewModel

class GoSdMapItemViewModel: GoOutdoorsBaseViewModel() {
    init {
        MutableLiveData<Boolean>().setValue(false)
    }

    var items: List<Any> = emptyList()
    val state = AppHelpers.createLiveData<Int>(null)

    val stateFlowCollector = MultiTypeListAdapter(this)
}
