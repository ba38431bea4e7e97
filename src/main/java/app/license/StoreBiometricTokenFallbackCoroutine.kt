/*
 * Creates a random UUID token for the pending biometric customer and stores it through
 * preferences. On success it encrypts the token and makes that customer primary on the main
 * thread. Failures are reported to Crashlytics and are logged only in debug builds with data
 * logging enabled. On every path the sheet is dismissed and the biometric customer is cleared.
 */
package app.license

import android.util.Log
import com.talderix.gooutdoors.MainApplication
import com.talderix.gooutdoors.services.DataManager
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.UUID

internal suspend fun CustomerViewBottomSheetDialogFragment.storeBiometricTokenFallbackCoroutine() {
  if (biometricService.getBiometricCustomer() == null) {
    FirebaseCrashlytics.getInstance().recordException(Exception("Biometric token stored to DB failed"))
    if (MainApplication.isDebug() && DataManager(MainApplication.appContext()).shouldLogData()) {
      Log.e("LicenseLookupFragment", "unable to store biometric token to DB. biometric customer was null")
    }
    dismiss()
    biometricService.setBiometricCustomer(null)
    return
  }
  val biometricToken = UUID.randomUUID().toString()
  val message = "uniqueId for ${biometricService.getBiometricCustomer()?.firstName} was created"
  if (MainApplication.isDebug() && DataManager(MainApplication.appContext()).shouldLogData()) {
    Log.i("CustomerViewBottomSheetDialogFragment", message)
  }

  // customerLicenseResult is null when the customer or its id is null, and the check below treats
  // that as a failure.
  val customerLicenseResult = biometricService.getBiometricCustomer()?.id?.let {
    preferences.addBiometricTokenAsync(biometricToken, it).await()
  }

  if (customerLicenseResult == null || !customerLicenseResult.isSuccess) {
    FirebaseCrashlytics.getInstance().recordException(Exception("Biometric token stored to DB failed"))
    if (MainApplication.isDebug() && DataManager(MainApplication.appContext()).shouldLogData()) {
      Log.e("LicenseLookupFragment", "unable to store biometric token to DB")
    }
  } else {

    val token = storage.encryptToken(biometricToken)
    // This must run before the customer is cleared below, because primaryUserUpdateCoroutine reads
    // the biometric customer's id.
    withContext(Dispatchers.Main) {
      primaryUserUpdateCoroutine(token)
    }
    biometricService.setBiometricCustomer(null)
  }
  dismiss()
  biometricService.setBiometricCustomer(null)
}
