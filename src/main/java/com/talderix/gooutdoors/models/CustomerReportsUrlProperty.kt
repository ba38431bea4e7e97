/*
 * Maps this accessor onto the Urls field getCustomerReports, reading and writing a non-null String
 * with no changes.
 */
package com.talderix.gooutdoors.models

internal object CustomerReportsUrlProperty {
    fun get(
        receiver: Urls
    ): String
     = receiver.getCustomerReports

    fun set(
        receiver: Urls,
        value: String
    ) {
        receiver.getCustomerReports = value
    }
}
