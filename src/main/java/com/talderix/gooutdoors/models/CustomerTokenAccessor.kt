/*
 * Lets generic code read and write Customer.token through one shared property-reference object;
 * get and set cast the untyped receiver and value, so a receiver of the wrong type throws.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

// Property reference that reads and writes Customer.token directly
class `CustomerTokenAccessor` constructor(): MutablePropertyReference1Impl(Customer::class, "token", "getToken()Lcom/talderix/gooutdoors/models/Token;") {
    override fun get(receiver: Any?): Any? = (receiver as Customer).token

    override fun set(receiver: Any?, value: Any?) {
        (receiver as Customer).token = value as Token
    }

    companion object { @JvmField val INSTANCE = `CustomerTokenAccessor`() }
}
