/*
 * Exposes HarvestRecordAnswer's response as a mutable property reference that casts the receiver,
 * and set accepts a null value as well as a String.
 */
package com.talderix.gooutdoors.models

object HarvestRecordResponseAccessor :
    kotlin.jvm.internal.MutablePropertyReference1Impl(HarvestRecordAnswer::class, "response", "getResponse()Ljava/lang/String;") {

    override fun get(receiver: Any?): Any? {
        return (receiver as HarvestRecordAnswer).response
    }

    override fun set(receiver: Any?, value: Any?) {
        (receiver as HarvestRecordAnswer).response = value as String?
    }
}
