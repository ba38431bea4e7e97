/*
 * Gives generic access to SaveHarvestRecordRequest.latitude, casting the receiver to
 * SaveHarvestRecordRequest before reading or writing it.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

/** Property reference to [SaveHarvestRecordRequest.latitude]. */
object SaveHarvestRecordLatitudeRef : MutablePropertyReference1Impl(
    SaveHarvestRecordRequest::class.java, "latitude", "getLatitude()Ljava/lang/Double;", 0
) {
    override operator fun get(receiver: Any?): Any? {
        return (receiver as SaveHarvestRecordRequest).latitude
    }

    /**
     * Null is accepted because the cast is to Double?, but a non-Double number such as Int 45
     * throws.
     */
    override operator fun set(receiver: Any?, value: Any?) {
        (receiver as SaveHarvestRecordRequest).latitude = value as Double?
    }
}
