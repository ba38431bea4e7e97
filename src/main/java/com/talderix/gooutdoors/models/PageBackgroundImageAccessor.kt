/*
 * Exposes Page's backgroundImage as a mutable property reference that casts the receiver, and set
 * also accepts a null value.
 */
package com.talderix.gooutdoors.models

object PageBackgroundImageAccessor :
    kotlin.jvm.internal.MutablePropertyReference1Impl(Page::class, "backgroundImage", "getBackgroundImage()Ljava/lang/String;") {

    override fun get(receiver: Any?): Any? {
        return (receiver as Page).backgroundImage
    }

    override fun set(receiver: Any?, value: Any?) {
        (receiver as Page).backgroundImage = value as String?
    }
}
