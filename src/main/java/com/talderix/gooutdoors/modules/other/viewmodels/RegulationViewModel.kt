/*
 * Keeps a loader flag starting false, a regulation value starting null and a list adapter bound to
 * this ViewModel.
 */
package com.talderix.gooutdoors.modules.other.viewmodels

import app.config.ConfigLoader
import app.ui.MultiTypeListAdapter

import androidx.lifecycle.MutableLiveData

class RegulationViewModel : GoOutdoorsBaseViewModel() {
    val toggleLoader = MutableLiveData<Boolean>().apply { setValue(false) };

    val adapter = MultiTypeListAdapter(this);
    val regulation = MutableLiveData<Any?>().apply { setValue(null) };

    /**
     * ConfigLoader(19, this) serves as the lazy initializer, so it runs once, on the first read of
     * regulationsLazy.value.
     */
    val regulationsLazy = lazy(ConfigLoader(19, this));
}
