/*
 * Registers a fresh random id as the biometric customer's token with the license service and, on
 * success, encrypts it and sets that customer as primary user on the main thread.
 */
package app.license

import android.util.Log
import com.talderix.gooutdoors.services.DataManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.talderix.gooutdoors.MainApplication
import java.util.UUID

suspend fun StoreBiometricTokenCoroutine(owner: LicenseListFragment) {
    // With no customer, logs and returns before any request is made.
    if (owner.biometricCustomer == null ) {
       if (MainApplication.isInitialized() && DataManager(MainApplication.appContext()).shouldLogData()) Log.e("LicenseListPageFragment", "unable to store biometric token to DB. biometric customer was null")
        owner.biometricCustomer = null
        return
    }
    val uniqueId = UUID.randomUUID().toString()
    val message = "uniqueid for " + owner.biometricCustomer?.firstName + " created"
    if (MainApplication.isInitialized() && DataManager(MainApplication.appContext()).shouldLogData()) Log.i("LicenseListPageFragment", message)

    val response = owner.biometricCustomer?.let {
        // Suspends until the service responds; a null customer id throws here.
        owner.licenseService.addBiometricTokenAsync(uniqueId, it.id!!).await()
    }

    // A null response and a failed one are both treated as failure and only logged.
    if (response?.isSuccess != true){
       if (MainApplication.isInitialized() && DataManager(MainApplication.appContext()).shouldLogData()) Log.e("LicenseListPageFragment", "unable to store biometric token to DB")
    }else{
        val prefix = owner.encryptionService.encryptToken(uniqueId)
        withContext(Dispatchers.Main) {
            SetPrimaryUserCoroutine(owner,prefix)
        }
        owner.biometricCustomer = null
    }
    // The customer is cleared after either outcome.
    owner.biometricCustomer = null

}
