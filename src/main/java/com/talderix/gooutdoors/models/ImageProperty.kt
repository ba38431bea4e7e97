/*
 * Mutable property reference exposing PortalItems.image as a String.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

private object ImageProperty : MutablePropertyReference1Impl(
    PortalItems::class,
    "image",
    "getImage()Ljava/lang/String;"
) {
    override fun get(receiver: Any?): Any? = (receiver as PortalItems).image

    /**
     * Null or a non-String value throws on the cast.
     */
    override fun set(receiver: Any?, value: Any?) {
      (receiver as PortalItems).image = value as String
    }

}
