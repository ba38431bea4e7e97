/*
 * Mutable property reference to SaveHarvestRecordImage.mimeType, cast from the untyped receiver
 * and value on each get and set.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

object MimeTypeAccessor: MutablePropertyReference1Impl(SaveHarvestRecordImage::class, "mimeType", "getMimeType()Ljava/lang/String;") {
    override fun get(receiver: Any?): Any? = (receiver as SaveHarvestRecordImage).mimeType

    /**
     * Null or non-String values throw on the cast.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as SaveHarvestRecordImage).mimeType = value as String
    }
}
