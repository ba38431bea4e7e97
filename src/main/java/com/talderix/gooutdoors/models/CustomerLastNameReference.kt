/*
 * Exposes Customer.lastName as a mutable property reference, so callers holding only an Any
 * receiver can read or assign it.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

object CustomerLastNameReference : MutablePropertyReference1Impl(Customer::class, "lastName", "getLastName()Ljava/lang/String;") {
    override operator fun get(receiver: Any?): Any? = (receiver as Customer).lastName
    override operator fun set(receiver: Any?, value: Any?) {
        (receiver as Customer).lastName = value as String
    }
}
