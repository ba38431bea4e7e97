/*
 * Registers a newly generated random token for the pending biometric customer with the license
 * service and, on success, stores the encrypted token locally. The pending customer is cleared on
 * every path that returns normally, so each call uses that customer up whether or not the token
 * was saved.
 */
package app.webpage

import android.util.Log
import com.talderix.gooutdoors.MainApplication
import com.talderix.gooutdoors.models.AddBiometricTokenResponse
import com.talderix.gooutdoors.services.DataManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.UUID

suspend fun saveBiometricToken(fragment: WebPageFragment) {

        if (fragment.biometricService.getBiometricCustomer() != null) {
            // The plain UUID is what the server receives; only its encrypted form goes to the
            // local database below.
            val uniqueId = UUID.randomUUID().toString()

            val message = "uniqueid for " + fragment.biometricService.getBiometricCustomer()?.firstName + " is created"
            if (MainApplication.isLoggingEnabled() && DataManager(MainApplication.applicationContext()).shouldLogData()) {
                Log.i("LicenseLookupFragment", message)
            }

            // Yields null if the customer became null after the check above, which leads to the
            // failure branch; a customer with a null id throws instead.
            val apiResponse: AddBiometricTokenResponse? = fragment.biometricService.getBiometricCustomer()?.let {
                val id = it.id!!
                fragment.licenseService.addBiometricTokenAsync(
                    uniqueId,
                    id
                ).await()
            }

            // A null response and an isSuccess of false or null are all treated as failure.
            if (apiResponse?.isSuccess == true) {
                val encryptedToken = fragment.encryptionService.encryptToken(uniqueId)

                // Only the database write is moved to the main dispatcher; encryption runs on the
                // caller's dispatcher.
                withContext(Dispatchers.Main) {
                    saveTokenToDb(fragment, encryptedToken)
                }
                fragment.biometricService.setBiometricCustomer(null)

            } else {
                if (MainApplication.isLoggingEnabled() && DataManager(MainApplication.applicationContext()).shouldLogData()) {
                    Log.e("WebPageFragment", "unable to store biometric token to DB")
                }
            }
            fragment.biometricService.setBiometricCustomer(null)
        } else {
            if (MainApplication.isLoggingEnabled() && DataManager(MainApplication.applicationContext()).shouldLogData()) {
                Log.e("WebPageFragment", "unable to store biometric token to DB. biometric customer was null")
            }
            fragment.biometricService.setBiometricCustomer(null)
        }
    }
