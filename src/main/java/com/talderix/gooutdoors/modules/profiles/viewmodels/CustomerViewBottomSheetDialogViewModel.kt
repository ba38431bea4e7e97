package com.talderix.gooutdoors.modules.profiles.viewmodels

import androidx.lifecycle.MutableLiveData

import com.talderix.gooutdoors.models.Customer
import com.talderix.gooutdoors.modules.other.viewmodels.GoOutdoorsBaseViewModel

class CustomerViewBottomSheetDialogViewModel(): GoOutdoorsBaseViewModel() {
    /**
     * customerState and customer are separate, so setting one never updates the other.
     */
    val customerState = MutableLiveData<Customer?>(null);
    var customer: Customer? = null;
}
