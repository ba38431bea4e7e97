/*
 * Holds a lookup state starting null, email text starting empty, a submitting flag starting false,
 * a plain customer field and a SingleLiveEvent named failedToLoadCustomer.
 */
package com.talderix.gooutdoors.modules.profiles.viewmodels

import androidx.lifecycle.MutableLiveData

import com.talderix.gooutdoors.models.Customer
import com.talderix.gooutdoors.modules.other.viewmodels.GoOutdoorsBaseViewModel
import com.talderix.gooutdoors.utilities.SingleLiveEvent

class LicenseLookupEmailViewModel: GoOutdoorsBaseViewModel() {
    val lookupState = MutableLiveData<Any?>().apply { setValue(null) };
    var customer: Customer? = null;
    val email = MutableLiveData<String?>().apply { setValue("") };
    val submitting = MutableLiveData<Boolean?>().apply { setValue(false) };
    val failedToLoadCustomer = SingleLiveEvent<Any>();
}
