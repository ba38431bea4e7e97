package app.webpage

import androidx.biometric.BiometricPrompt
import androidx.lifecycle.lifecycleScope
import com.talderix.gooutdoors.models.GetLoginTokenResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Biometric prompt results for the web page. Kind 1 is the prompt that enrolls the customer being
 * made primary user; kind 0 is the prompt that logs fragment.customer in.
 */
class ClickListener(
    private val fragment: WebPageFragment,
    private val kind: Int
) : BiometricPrompt.AuthenticationCallback() {

    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
        when (kind) {
            1 -> fragment.lifecycleScope.launch(Dispatchers.IO) {
                saveBiometricToken(fragment)
            }
            else -> {
                val customer = fragment.customer ?: return
                val token = customer.token ?: return
                val customerId = customer.id ?: return
                val referrer = fragment.loginRedirectUrl ?: fragment.lastLoadedUrl.toString()
                fragment.lifecycleScope.launch {
                    val session = fragment.utilities.appSettings.decryptToken(token)
                    val response = fragment.licenseService
                        .getGoLoginTokenAsync(customerId, session, referrer).await() as GetLoginTokenResponse?
                    // A failed login leaves the page as it is.
                    if (response != null && response.isSuccess && response.customerId > 0 && response.loginToken != "") {
                        val loginUrl = fragment.config.urls?.onlineLicenseLoginUrl +
                            "?session=" + response.loginToken + "&cid=" + response.customerId
                        withContext(Dispatchers.Main) {
                            fragment.loadUrl(loginUrl)
                        }
                    }
                }
            }
        }
    }

    override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
        // Declining enrollment still makes the customer primary user, only without a token.
        if (kind == 1) {
            val customer = fragment.biometricService.getBiometricCustomer() ?: return
            fragment.biometricService.setBiometricCustomer(null)
            fragment.lifecycleScope.launch {
                fragment.dataManager.setPrimaryUser(customer.id!!)
            }
        }
    }
}
