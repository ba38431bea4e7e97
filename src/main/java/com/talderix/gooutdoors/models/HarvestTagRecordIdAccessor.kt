/*
 * A singleton mutable property reference that reads and writes HarvestTag.harvestRecordId, a boxed
 * nullable Integer, by casting the receiver.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

object HarvestTagRecordIdAccessor : MutablePropertyReference1Impl(
    HarvestTag::class.java, "harvestRecordId", "getHarvestRecordId()Ljava/lang/Integer;", 0
) {
    override fun get(`$this`: Any?): Int? {
        return (`$this` as HarvestTag).harvestRecordId
    }
    /**
     * The cast is to Int?, so null is accepted and clears the record id.
     */
    override fun set(`$this`: Any?, recordIdParam: Any?) {
        (`$this` as HarvestTag).harvestRecordId = (recordIdParam as Int?)
    }
}
