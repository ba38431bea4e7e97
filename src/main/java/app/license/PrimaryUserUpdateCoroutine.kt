/*
 * Makes the biometric customer primary with the token if it has an id. Then it always shows an
 * alert with the viewed customer's name and sets that customer's id as the Crashlytics user.
 */
package app.license

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.talderix.gooutdoors.models.Token

internal suspend fun CustomerViewBottomSheetDialogFragment.primaryUserUpdateCoroutine(token: Token) {
  // Set as primary with token
  biometricService.getBiometricCustomer()?.id?.let {
    dataManager.setPrimaryUser(it, token)
  }

  showAlertDialog(
    header,
    "${viewModel.customer?.getName()} $message"
  )
  // Set user on Crashlytics
  FirebaseCrashlytics.getInstance().setUserId(viewModel.customer?.id.toString())
}
