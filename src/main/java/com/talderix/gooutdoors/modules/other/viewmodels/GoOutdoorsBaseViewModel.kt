/*
 * Gives subclasses a set of service references, a config built on first read, and a load-state
 * LiveData. The services are lateinit and must be assigned from outside after construction;
 * reading one before that throws UninitializedPropertyAccessException.
 */
package com.talderix.gooutdoors.modules.other.viewmodels

import app.config.ConfigLoader

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.talderix.gooutdoors.models.Config
import com.talderix.gooutdoors.services.ApiService
import com.talderix.gooutdoors.services.CustomerLicenseService
import com.talderix.gooutdoors.services.DataManager
import com.talderix.gooutdoors.services.EncryptionService
import com.talderix.gooutdoors.services.GameCheckService
import com.talderix.gooutdoors.services.KeyDateRepository
import com.talderix.gooutdoors.services.LoadState
import com.talderix.gooutdoors.services.RealmManager
import com.talderix.gooutdoors.utilities.AppUtilities

open class GoOutdoorsBaseViewModel:ViewModel() {

    lateinit var storageService: RealmManager;

    lateinit var service: CustomerLicenseService;

    /**
     * Reads the same lateinit field as service, so it throws just as service does if nothing was
     * assigned yet.
     */
    val licenseService: CustomerLicenseService
        get() = service

    lateinit var helperService: ApiService;

    lateinit var settingsService: GameCheckService;

    lateinit var encryptionService: EncryptionService;

    lateinit var dataManager: DataManager;

    lateinit var syncService: KeyDateRepository;

    lateinit var utilities: AppUtilities;

    /**
     * Built once, on first read, from ConfigLoader(18, this); a result that is not a Config fails
     * the cast with ClassCastException.
     */
    val config:Config by lazy { ConfigLoader(18, this).invoke() as Config };

    /**
     * Has no initial value, so observers get nothing until a state is set or posted.
     */
    val loadingState = MutableLiveData<LoadState>();
}
