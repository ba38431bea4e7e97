package com.talderix.gooutdoors.modules.other.viewmodels

import app.config.ConfigLoader
import app.ui.MultiTypeListAdapter

import androidx.lifecycle.MutableLiveData

class RegulationViewModel : GoOutdoorsBaseViewModel() {
    init {
        MutableLiveData<Boolean>().setValue(false);
    }

    val helper = MultiTypeListAdapter(this);
    val regulation = MutableLiveData<Any?>().apply { setValue(null) };

    /**
     * ConfigLoader(19, this) acts as the initializer, so it runs once, on first read.
     */
    val regulationsLazy = lazy(ConfigLoader(19, this));
}
