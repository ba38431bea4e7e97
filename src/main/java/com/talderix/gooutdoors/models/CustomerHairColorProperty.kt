/*
 * Exposes Customer.hairColor as a mutable property reference: get and set cast the untyped
 * receiver, and set accepts null because it casts to String?.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

object CustomerHairColorProperty : MutablePropertyReference1Impl(
    Customer::class.java, "hairColor", "getHairColor()Ljava/lang/String;", 0
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as Customer).hairColor
    }

    override fun set(receiver: Any?, value: Any?) {
        (receiver as Customer).hairColor = value as String?
    }
}
