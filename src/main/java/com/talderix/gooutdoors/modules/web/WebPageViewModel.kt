/*
 * Holds the web page screen's observable state: loading and error flags, both starting false, and
 * an optional page title.
 */
package com.talderix.gooutdoors.modules.web

import androidx.lifecycle.MutableLiveData
import com.talderix.gooutdoors.modules.other.viewmodels.GoOutdoorsBaseViewModel

class WebPageViewModel : GoOutdoorsBaseViewModel() {
    val isLoading = MutableLiveData (false)
    val hasError  = MutableLiveData(false)
    val pageTitle = MutableLiveData<String?>()
}
