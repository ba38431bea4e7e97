package com.talderix.gooutdoors.models

/**
 * The property itself is named getCustomerDraroNex, so its JVM getter is getGetCustomerDraroNex.
 */
object UrlsCustomerDraroNexAccessor : kotlin.jvm.internal.MutablePropertyReference1Impl(Urls::class.java, "getCustomerDraroNex", "getGetCustomerDraroNex()Ljava/lang/String;", 0) {

    override fun get(receiver: Any?): Any? {
        return (receiver as Urls).getCustomerDraroNex
    }

    override fun set(receiver: Any?, value: Any?) {
        (receiver as Urls).getCustomerDraroNex = value as String
    }
}
