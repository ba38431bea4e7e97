/*
 * Starts a customer lookup in the background and exposes its progress and outcome as LiveData.
 * lookupCustomer sets loading on the calling thread, then hands this ViewModel, the request and
 * the sync service to LicenseLookupCoroutine on the IO dispatcher, which thereby has access to the
 * fields below.
 */
package com.talderix.gooutdoors.modules.profiles.viewmodels

import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import app.license.lookup.LicenseLookupCoroutine
import com.talderix.gooutdoors.MainApplication
import com.talderix.gooutdoors.models.Customer
import com.talderix.gooutdoors.models.CustomerLookupRequest
import com.talderix.gooutdoors.modules.other.viewmodels.GoOutdoorsBaseViewModel
import com.talderix.gooutdoors.services.DataManager
import com.talderix.gooutdoors.services.DataSyncService
import com.talderix.gooutdoors.utilities.SingleLiveEvent
import com.google.firebase.crashlytics.FirebaseCrashlytics

class LicenseLookupViewModel : GoOutdoorsBaseViewModel(){

    /**
     * Must be called on the main thread, since it calls setValue directly.
     */
    fun lookupCustomer(syncService: DataSyncService, requestData:CustomerLookupRequest) {
        loading.setValue(true);

        try{
           // launch returns at once, so the catch below sees only errors thrown while starting the
           // coroutine, not those thrown inside run(); the job is cancelled with viewModelScope
           // when the ViewModel is cleared.
           viewModelScope.launch(Dispatchers.IO) {
               LicenseLookupCoroutine(this@LicenseLookupViewModel, requestData, syncService).run();
           };
        }
        catch(exception:Exception){
            val message = "exception caught: ${exception.message}";

            // isInitialized is checked first, and && skips reading MainApplication.instance when
            // it is not.
            if (MainApplication.isInitialized() && DataManager(MainApplication.instance).shouldLogData())
            {
                Log.e("LicenseLookupViewModel", message)
            }

            // Crashlytics gets the exception whether or not the local log line was written.
            FirebaseCrashlytics.getInstance().recordException(exception);

            errorMessage.setValue("Failed to lookup customer");
        }
    }

    /**
     * Declared after lookupCustomer, yet set up during construction, so it exists before any call.
     */
    val loading = MutableLiveData<Boolean>().apply { setValue(false) };
    val errorMessage = MutableLiveData<String>().apply { setValue("") };
    val success = MutableLiveData<Boolean>().apply { setValue(false) };
    val result = MutableLiveData<Any?>().apply { setValue(null) };
    val fullSSNRequired = SingleLiveEvent<Any>();
    val failedToLoadCustomer = SingleLiveEvent<Any>();
    var customer: Customer? = null;
}
