package app.license

import app.util2.Helpers
import com.talderix.gooutdoors.models.Token

internal suspend fun CustomerViewBottomSheetDialogFragment.primaryUserUpdateCoroutine(token: Token) {
  // Set as primary with token
  biometricService.getBiometricCustomer()?.id?.let {
    dataManager.setPrimaryUser(it, token)
  }

  showAlertDialog(
    header,
    "${viewModel.customer?.fullName()} $message"
  )
  // Set user on Crashlytics
  Helpers.crashlytics().setUserId(viewModel.customer?.id.toString())
}
