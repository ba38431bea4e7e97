/*
 * Mutable property reference for the String field Urls.obleTroData.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

private object ObleTroDataProperty : MutablePropertyReference1Impl(
    Urls::class,
    "obleTroData",
    "getObleTroData()Ljava/lang/String;"
) {
    override fun get(receiver: Any?): Any? = (receiver as Urls).obleTroData

    /**
     * A null value fails the non-null String cast.
     */
    override fun set(receiver: Any?, value: Any?) {
      (receiver as Urls).obleTroData = value as String
    }

}
