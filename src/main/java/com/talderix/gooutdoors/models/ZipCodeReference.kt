/*
 * Exposes HardCardCustomer.zipCode as a singleton mutable property reference whose get and set go
 * straight to the field.
 */
package com.talderix.gooutdoors.models

import kotlin.reflect.KMutableProperty1

internal object ZipCodeReference : KMutableProperty1<HardCardCustomer, String> by HardCardCustomer::zipCode {
    override val name: String
        get() = "zipCode"

    override fun get(receiver: HardCardCustomer): String = receiver.zipCode

    override fun set(receiver: HardCardCustomer, value: String) {
        receiver.zipCode = value
    }
}
