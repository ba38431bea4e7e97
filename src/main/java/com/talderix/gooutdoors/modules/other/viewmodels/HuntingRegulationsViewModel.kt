/*
 * Keeps a loading flag, a nullable regulation list, a selection flag, a detail value and a list
 * adapter bound to this ViewModel, plus a helper that turns text into a Date.
 */
package com.talderix.gooutdoors.modules.other.viewmodels

import app.ui.MultiTypeListAdapter
import com.talderix.gooutdoors.models.HuntingRegulationsResponseItem

import androidx.lifecycle.MutableLiveData

import java.util.Date

class HuntingRegulationsViewModel : GoOutdoorsBaseViewModel() {
    val loading = MutableLiveData<Boolean?>().apply { setValue(false) };
    val regulations = MutableLiveData<List<HuntingRegulationsResponseItem>?>().apply { setValue(null) };
    var selected: Boolean? = false;
    val detail = MutableLiveData<Any?>().apply { setValue(null) };
    val helper = MultiTypeListAdapter(this);

    companion object{

        /**
         * Drops every non-digit character and reads the rest as epoch milliseconds: "x12y3" gives
         * Date(123). No digits, or more than fit in a Long, gives null; a minus sign is dropped
         * like any other non-digit.
         */
        fun parseDigitsToDate(input: String): Date? {
            val digits = input.filter { it.isDigit() }.toLongOrNull();
            return digits?.let { Date(it) }
        }
    }
}
