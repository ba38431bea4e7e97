/*
 * Exposes get and set for the integer hardCardTypeId on a CustomerLicense.
 */
package com.talderix.gooutdoors.models

object CustomerLicenseHardCardTypeIdAccessor {
    fun get(obj: CustomerLicense): Int {
        return obj.hardCardTypeId
    }
    fun set(obj: CustomerLicense, value: Int) {
        obj.hardCardTypeId = value
    }
}
