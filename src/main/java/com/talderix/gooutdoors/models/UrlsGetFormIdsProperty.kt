/*
 * Mutable property reference for Urls.getFormIds. set casts the value to a non-null String, so
 * passing null throws instead of clearing the field.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

object UrlsGetFormIdsProperty : MutablePropertyReference1Impl(
    Urls::class,
    "getFormIds",
    "getGetFormIds()Ljava/lang/String;"
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as Urls).getFormIds
    }

    override fun set(receiver: Any?, value: Any?) {
        (receiver as Urls).getFormIds = value as String
    }
}
