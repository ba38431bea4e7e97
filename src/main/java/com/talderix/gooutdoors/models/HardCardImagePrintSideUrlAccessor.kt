/*
 * Exposes HardCardImage's printSideImageUrl as a mutable property reference whose get and set cast
 * the receiver, and set also requires a non-null String.
 */
package com.talderix.gooutdoors.models

object HardCardImagePrintSideUrlAccessor :
    kotlin.jvm.internal.MutablePropertyReference1Impl(HardCardImage::class, "printSideImageUrl", "getPrintSideImageUrl()Ljava/lang/String;") {

    override fun get(receiver: Any?): Any? {
        return (receiver as HardCardImage).printSideImageUrl
    }

    override fun set(receiver: Any?, value: Any?) {
        (receiver as HardCardImage).printSideImageUrl = value as String
    }
}
