package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

/**
 * The property itself is named getCustomerJalroRen, so its getter signature doubles the get
 * prefix.
 */
object UrlsCustomerJalroRenProperty : MutablePropertyReference1Impl(
    Urls::class,
    "getCustomerJalroRen",
    "getGetCustomerJalroRen()Ljava/lang/String;"
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as Urls).getCustomerJalroRen
    }

    override fun set(receiver: Any?, value: Any?) {
        (receiver as Urls).getCustomerJalroRen = value as String
    }
}
