/*
 * Wraps HardCardImage.backSideImage as a mutable property reference whose get and set cast the
 * receiver to HardCardImage.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

object BackSideImageProperty : MutablePropertyReference1Impl(
    HardCardImage::class, "backSideImage", "getBackSideImage()Ljava/lang/String;"
) {
    @Suppress("UNCHECKED_CAST")
    override fun get(receiver: Any?): Any? =
        (receiver as HardCardImage).backSideImage
    override fun set(receiver: Any?, value: Any?) {
        (receiver as HardCardImage).backSideImage = value as kotlin.String
    }
}
