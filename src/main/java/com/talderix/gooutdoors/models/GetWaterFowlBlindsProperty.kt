/*
 * Reflective access to the String field Urls.getWaterFowlBlinds; the getter signature is built
 * from that name, which gives getGetWaterFowlBlinds.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

private object GetWaterFowlBlindsProperty : MutablePropertyReference1Impl(
    Urls::class,
    "getWaterFowlBlinds",
    "getGetWaterFowlBlinds()Ljava/lang/String;"
) {
    override fun get(receiver: Any?): Any? = (receiver as Urls).getWaterFowlBlinds

    /**
     * Null fails the non-null cast.
     */
    override fun set(receiver: Any?, value: Any?) {
      (receiver as Urls).getWaterFowlBlinds = value as String
    }

}
