/*
 * Exposes the Urls property literally named getCustomerId as a mutable String reference through
 * one shared INSTANCE, which is why its getter descriptor reads getGetCustomerId.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

class UrlsGetCustomerIdProperty : MutablePropertyReference1Impl(
    Urls::class.java,
    "getCustomerId",
    "getGetCustomerId()Ljava/lang/String;",
    0
) {

    companion object {
        @JvmField
        val INSTANCE = UrlsGetCustomerIdProperty()
    }

    override fun get(receiver: Any?): Any? = (receiver as Urls).getCustomerId

    override fun set(receiver: Any?, value: Any?) {
        (receiver as Urls).getCustomerId = value as String
    }
}
