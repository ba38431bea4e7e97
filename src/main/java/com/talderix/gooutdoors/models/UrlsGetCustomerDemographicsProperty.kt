/*
 * Gives Urls.getCustomerDemographics as a mutable property reference that reads and writes the
 * field through direct casts.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

/**
 * The descriptor repeats the prefix as getGetCustomerDemographics, because JVM getter naming adds
 * "get" to a property name that already starts with it.
 */
object UrlsGetCustomerDemographicsProperty : MutablePropertyReference1Impl(Urls::class, "getCustomerDemographics", "getGetCustomerDemographics()Ljava/lang/String;") {
    @Suppress("UNCHECKED_CAST")
    override fun get(receiver: Any?): String {
        return (receiver as Urls).getCustomerDemographics
    }

    @Suppress("UNCHECKED_CAST")
    override fun set(receiver: Any?, value: Any?) {
        (receiver as Urls).getCustomerDemographics = value as kotlin.String
    }
}
