/*
 * Property reference for SaveHarvestRecordRequest.harvestTagID. The java.lang.Integer return in
 * the signature matches the nullable Int the setter accepts, and a receiver or value of the wrong
 * type throws ClassCastException.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

object SaveHarvestRecordRequestHarvestTagIdReference : MutablePropertyReference1Impl(SaveHarvestRecordRequest::class, "harvestTagID", "getHarvestTagID()Ljava/lang/Integer;") {
    override fun get(receiver: Any?): Any? =
        (receiver as SaveHarvestRecordRequest).harvestTagID

    override fun set(receiver: Any?, value: Any?) {
        (receiver as SaveHarvestRecordRequest).harvestTagID = value as Int?
    }
}
