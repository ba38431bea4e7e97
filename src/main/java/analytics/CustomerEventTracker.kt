package analytics

import android.util.Pair

import com.talderix.gooutdoors.models.Customer
import com.talderix.gooutdoors.utilities.AppUtils

/**
 * Logs the changes to the stored customers ("add_customer", "remove_customer", "PrimarySetUser")
 * as analytics events, with the production customer ids left on the device.
 */
object CustomerEventTracker {

    @JvmStatic
    fun trackEvent(eventName: String, profiles: String, customer: Customer?, testMode: Boolean) {
        AppUtils.logAnalyticsEvent(
            eventName,
            Pair("profiles", profiles),
            Pair("customerId", if (testMode) customer?.id?.toString() else null),
            Pair("primary", customer?.isPrimaryUser ?: false),
            Pair("testMode", testMode)
        )
    }
}
