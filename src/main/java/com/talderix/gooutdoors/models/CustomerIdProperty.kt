/*
 * Exposes a Customer's id as a mutable property reference for code that holds receivers typed only
 * as Any.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

// Property reference to Customer.id
object CustomerIdProperty :
    MutablePropertyReference1Impl(Customer::class.java, "id", "getId()Ljava/lang/Integer;", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as Customer).id
    }

    /**
     * Any Number is accepted and narrowed by toInt.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as Customer).id = (value as Number).toInt()
    }
}
