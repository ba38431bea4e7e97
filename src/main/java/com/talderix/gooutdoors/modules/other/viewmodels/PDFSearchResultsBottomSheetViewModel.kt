/*
 * Holds a search state with no initial value and a plain results list, not LiveData, that starts
 * null, so setting it notifies no one.
 */
package com.talderix.gooutdoors.modules.other.viewmodels

import androidx.lifecycle.MutableLiveData
import app.search.DataItem

class PDFSearchResultsBottomSheetViewModel:GoOutdoorsBaseViewModel()
{
    val searchState = MutableLiveData<Any?>();

    var results: List<DataItem>? = null;
}
