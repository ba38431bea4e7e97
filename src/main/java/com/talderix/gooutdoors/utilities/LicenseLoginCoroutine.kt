/*
 * Logs a customer into the online license page. After a continuation runs on the main thread, the
 * stored token is decrypted and sent with the customer id to the license service. A null or failed
 * response, a returned customer id of zero or less, or an empty login token hands control to the
 * auto-renew continuation on the main thread and ends the call. Otherwise the session URL is built
 * and the license dialog opens on the main thread.
 */
package com.talderix.gooutdoors.utilities

import com.talderix.gooutdoors.MainApplication

import android.util.Log
import com.talderix.gooutdoors.MainActivity
import com.talderix.gooutdoors.models.Config
import com.talderix.gooutdoors.models.Customer
import com.talderix.gooutdoors.models.GetLoginTokenResponse
import com.talderix.gooutdoors.models.Token
import com.talderix.gooutdoors.services.CustomerLicenseService
import com.talderix.gooutdoors.services.DataManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun licenseLogin(
    loginService: CustomerLicenseService,
    customer: Customer,
    serviceHolder: AppUtilities,
    token: Token,
    referrer: String,
    config: Config,
    activity: MainActivity,
    autoRenew: Boolean
) {
    withContext(Dispatchers.Main) {
        MainActivityContinuation(activity, null).invokeSuspend(Unit)
    }

    // Throws NullPointerException when the customer has no id.
    val customerId: Int = customer.id!!
    val request: String = serviceHolder.appSettings.decryptToken(token)

    val response = loginService.getGoLoginTokenAsync(customerId, request, referrer)
    val awaitedResponse: GetLoginTokenResponse? = response.await() as GetLoginTokenResponse?

    if (awaitedResponse == null || !awaitedResponse.isSuccess || awaitedResponse.customerId <= 0 || awaitedResponse.loginToken == "") {

        withContext(Dispatchers.Main) {
            AutoRenewContinuation(activity, autoRenew, referrer, null).invokeSuspend(Unit)
        }

        return

    } else {
        val urlScripts = HashMap<String, String>()
        urlScripts["UrlReferrer"] = referrer

        // For login token abc and customer id 42 this gives onlineLicenseLoginUrl followed by
        // ?session=abc&cid=42.
        val loginUrl: String = config.urls?.onlineLicenseLoginUrl + "?session=" + awaitedResponse?.loginToken + "&cid=" + awaitedResponse?.customerId

        // The session token is left out of the log.
        if (MainApplication.isLoggingEnabled() && DataManager(MainApplication.appContext()).shouldLogData()) {
            Log.i("LicenseViewFrag", loginUrl.substringBefore("?session="))
        }

        withContext(Dispatchers.Main) {
            // The referrer is also passed on as the dialog's title string.
            showLicenseDialog(activity, loginUrl, urlScripts, autoRenew, referrer)
        }

    }
}
