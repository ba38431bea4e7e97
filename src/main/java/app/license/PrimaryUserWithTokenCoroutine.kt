/*
 * Makes the biometric customer primary with the token if it has an id, then navigates to the
 * profile either way.
 */
package app.license

import com.talderix.gooutdoors.models.Token

internal suspend fun LicenseLookupFragment2.primaryUserWithTokenCoroutine(token: Token) {
  // Set as primary with token
  biometricService.getBiometricCustomer()?.id?.let {
    dataManager.setPrimaryUser(it, token)
  }
  navigateToProfile()
}
