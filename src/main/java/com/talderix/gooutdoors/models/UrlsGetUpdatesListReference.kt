/*
 * Binds Urls.getUpdatesList; because the property name starts with get, its JVM getter is
 * getGetUpdatesList, which the signature string must match.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

object UrlsGetUpdatesListReference : MutablePropertyReference1Impl(Urls::class, "getUpdatesList", "getGetUpdatesList()Ljava/lang/String;") {
    override operator fun get(receiver: Any?): Any? = (receiver as Urls).getUpdatesList
    override operator fun set(receiver: Any?, value: Any?) {
        (receiver as Urls).getUpdatesList = value as String
    }
}
