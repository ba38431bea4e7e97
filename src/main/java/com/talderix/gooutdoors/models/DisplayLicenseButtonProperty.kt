/*
 * Reads and writes an AutoRenew's displayLicenseButton Boolean through a stateless object, passing
 * values straight through without conversion.
 */
package com.talderix.gooutdoors.models

internal object DisplayLicenseButtonProperty {
    fun get(
        receiver: AutoRenew
    ): Boolean
     = receiver.displayLicenseButton

    fun set(
        receiver: AutoRenew,
        value: Boolean
    ) {
        receiver.displayLicenseButton = value
    }
}
