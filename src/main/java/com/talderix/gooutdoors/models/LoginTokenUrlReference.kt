/*
 * Property reference named "getLoginToken" on Urls, whose JVM getter is getGetLoginToken; set
 * requires a non-null String.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object LoginTokenUrlReference : MutablePropertyReference1Impl(
    Urls::class,
    "getLoginToken",
    "getGetLoginToken()Ljava/lang/String;"
) {
    override fun get(receiver: Any?): Any? = (receiver as Urls).getLoginToken

    override fun set(receiver: Any?, value: Any?) {
        (receiver as Urls).getLoginToken = value as String
    }
}
