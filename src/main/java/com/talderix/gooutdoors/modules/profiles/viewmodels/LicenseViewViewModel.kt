/*
 * Holds a customer's license view state: text fields, the selected license, several typed lists
 * and seven click handlers. Lists are LiveData so views follow their changes; getLicense reads
 * rows from sortOrder, and visibilityFor maps text to a view visibility.
 */
package com.talderix.gooutdoors.modules.profiles.viewmodels

import android.view.View

import androidx.lifecycle.MutableLiveData

import app.license.adapter.LicenseListAdapter
import app.listeners.PermitType

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

import com.talderix.gooutdoors.models.Customer
import com.talderix.gooutdoors.models.HuntApplication
import com.talderix.gooutdoors.models.License
import com.talderix.gooutdoors.models.ReservationModal
import com.talderix.gooutdoors.models.Vessel
import com.talderix.gooutdoors.models.WaterfowlBlind
import com.talderix.gooutdoors.services.LoadState
import com.talderix.gooutdoors.modules.other.viewmodels.GoOutdoorsBaseViewModel

class LicenseViewViewModel : GoOutdoorsBaseViewModel() {
    val name = MutableLiveData<String?>().apply { setValue("") };
    val number = MutableLiveData<String?>().apply { setValue("") };
    val expiry = MutableLiveData<String?>().apply { setValue("") };
    val selected = MutableLiveData<License?>().apply { setValue(null) };
    /**
     * Unlike most lists here it has no initial value, so observers get nothing until it is set.
     */
    val licenses = MutableLiveData<List<License>?>();
    val licenseSelection = MutableLiveData<String?>().apply { setValue(null) };
    var index: Int = 0;
    val pending = MutableLiveData<List<Any>?>().apply { setValue(null) };
    val editable = MutableLiveData<Boolean?>().apply { setValue(false) };

    var firstLoad = true;
    /**
     * These lists start empty rather than null, so the first value observers see is a non-null
     * list; their element types differ from list to list.
     */
    val sortOrder = MutableLiveData<List<License>?>().apply { setValue(emptyList<License>()) };
    val stateFilter = MutableLiveData<List<License>?>().apply { setValue(emptyList<License>()) };
    val issuedFilter = MutableLiveData<List<License>?>().apply { setValue(emptyList<License>()) };
    val expiredFilter = MutableLiveData<List<ReservationModal>?>().apply { setValue(emptyList<ReservationModal>()) };
    val typeFilter = MutableLiveData<List<Vessel>?>().apply { setValue(emptyList<Vessel>()) };
    val holderFilter = MutableLiveData<List<HuntApplication>?>().apply { setValue(emptyList<HuntApplication>()) };
    val filterState = MutableLiveData<List<WaterfowlBlind>?>().apply { setValue(emptyList<WaterfowlBlind>()) };
    val filteredLicenses = MutableLiveData<List<License>?>().apply { setValue(emptyList<License>()) };

    val licenseType = MutableLiveData<PermitType?>().apply { setValue(PermitType.License) };
    val detail = MutableLiveData<Any?>().apply { setValue(null) };

    /** The customer whose licenses are shown. */
    var customerId: Int = 0;
    val selectedCustomer = MutableLiveData<Customer?>();
    /** A hunt application whose award permit PDF was asked for. */
    val pendingApplication = MutableLiveData<HuntApplication?>();
    val syncState = MutableLiveData<LoadState>();
    val loading = MutableLiveData<Boolean?>().apply { setValue(false) };
    /**
     * Null until set, so it has three states: unset, true and false.
     */
    var awardsPending: Boolean? = null;

    /**
     * Seven handlers of one class bound to this ViewModel, told apart only by the ints 0 to 6.
     */
    val onRenewClick = LicenseListAdapter(this,0);
    val onBackClick = LicenseListAdapter(this,1);
    val onNameClick = LicenseListAdapter(this,2);
    val onTypeClick = LicenseListAdapter(this,3);
    val onNumberClick = LicenseListAdapter(this,4);
    val onStatusClick = LicenseListAdapter(this,5);
    val onExpiryClick = LicenseListAdapter(this,6);

    companion object {
        /**
         * Any non-empty string gives VISIBLE, even " "; only "" gives GONE.
         */
        fun visibilityFor(str:String) = if(str != "") View.VISIBLE else View.GONE;
    }

    /**
     * Reads from sortOrder, not licenses or filteredLicenses; returns null when sortOrder holds
     * null and throws when index is out of range. The parameter hides the index field.
     */
    fun getLicense(index:Int):License? = sortOrder.value?.get(index);

    init{
        CoroutineScope(Dispatchers.Default);
    }
}
