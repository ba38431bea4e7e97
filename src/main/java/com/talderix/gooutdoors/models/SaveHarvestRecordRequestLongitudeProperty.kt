/*
 * Wraps SaveHarvestRecordRequest.longitude in one shared mutable property reference, so generic
 * code can read or write it with an untyped receiver.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

public object SaveHarvestRecordRequestLongitudeProperty :
    MutablePropertyReference1Impl(
        SaveHarvestRecordRequest::class.java,
        "longitude",
        "getLongitude()Ljava/lang/Double;",
        0
    ) {

    override fun get(receiver: Any?): Any? = (receiver as SaveHarvestRecordRequest).longitude

    /**
     * Longitude is a nullable Double, so null clears it, while a Float or Int value fails the
     * cast.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as SaveHarvestRecordRequest).longitude = value as Double?
    }
}
