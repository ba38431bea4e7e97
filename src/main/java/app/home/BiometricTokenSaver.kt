/*
 * Registers a fresh random UUID as the customer's biometric token through licenseService. Only
 * after that succeeds does it encrypt the token and apply SetPrimaryUserAction on the main thread.
 */
package app.home

import com.talderix.gooutdoors.models.Customer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.UUID

class BiometricTokenSaver(
  private val homeFragment: HomePageFragment,
  private val customer: Customer,
) {
  suspend fun run() {
    val token = UUID.randomUUID().toString()
    val response = homeFragment.licenseService.addBiometricTokenAsync(token, customer.id!!).await()

    // A null or failed response, or a detached fragment, ends the run silently.
    if (response != null && response.isSuccess && homeFragment.context != null) {
      val encryptedToken = homeFragment.encryptionService.encryptToken(token)
      withContext(Dispatchers.Main) {
        SetPrimaryUserAction(homeFragment, customer, encryptedToken).invoke(this)
      }
    }
  }
}
