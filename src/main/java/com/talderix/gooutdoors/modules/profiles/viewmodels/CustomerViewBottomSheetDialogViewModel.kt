package com.talderix.gooutdoors.modules.profiles.viewmodels

import androidx.lifecycle.MutableLiveData

import com.talderix.gooutdoors.models.Customer
import com.talderix.gooutdoors.models.TagAction
import com.talderix.gooutdoors.modules.other.viewmodels.GoOutdoorsBaseViewModel

class CustomerViewBottomSheetDialogViewModel(): GoOutdoorsBaseViewModel() {
    /**
     * customerState and customer are separate, so setting one never updates the other.
     */
    val customerState = MutableLiveData<TagAction>();
    var customer: Customer? = null;

    /** Loads the customer with this id; an unknown id leaves customer null. */
    suspend fun custom(cid: Int) {
        customer = dataManager.getCustomerByID(cid);
    }
}
