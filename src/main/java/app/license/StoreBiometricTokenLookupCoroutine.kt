/*
 * Creates a random UUID token for the pending biometric customer and stores it through
 * licenseService. On success it encrypts the token and calls primaryUserWithTokenCoroutine on the
 * main thread, which sets the primary user and opens the profile. Failures are only logged, in
 * debug builds with data logging enabled. The biometric customer is cleared on every path.
 */
package app.license

import android.util.Log
import com.talderix.gooutdoors.MainApplication
import com.talderix.gooutdoors.services.DataManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.UUID

internal suspend fun LicenseLookupFragment2.storeBiometricTokenLookupCoroutine() {
  if (biometricService.getBiometricCustomer() == null) {
    if (MainApplication.isDebug() && DataManager(MainApplication.appContext()).shouldLogData()) {
      Log.e("LicenseLookupFragment", "unable to store biometric token to DB. biometric customer was null")
    }
    biometricService.setBiometricCustomer(null)
    return
  }
  val biometricToken = UUID.randomUUID().toString()
  val message = "uniqueid for ${biometricService.getBiometricCustomer()?.firstName} was created"
  if (MainApplication.isDebug() && DataManager(MainApplication.appContext()).shouldLogData()) {
    Log.i("LicenseLookupFragment", message)
  }

  // The result is null when the customer or its id is null, which counts as a failure below.
  val customerLicenseResult = biometricService.getBiometricCustomer()?.id?.let {
    licenseService.addBiometricTokenAsync(biometricToken, it).await()
  }

  if (customerLicenseResult == null || !customerLicenseResult.isSuccess) {
    if (MainApplication.isDebug() && DataManager(MainApplication.appContext()).shouldLogData()) {
      Log.e("LicenseLookupFragment", "unable to store biometric token to DB")
    }
  } else {

    val token = encryptionService.encryptToken(biometricToken)
    // This runs before the clearing below because primaryUserWithTokenCoroutine reads the
    // biometric customer's id.
    withContext(Dispatchers.Main) {
      primaryUserWithTokenCoroutine(token)
    }
    biometricService.setBiometricCustomer(null)
  }
  biometricService.setBiometricCustomer(null)
}
