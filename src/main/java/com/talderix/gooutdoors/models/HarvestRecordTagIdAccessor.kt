/*
 * A singleton mutable property reference that reads and writes HarvestRecord.harvestTagId, a boxed
 * nullable Integer, by casting the receiver.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

object HarvestRecordTagIdAccessor : MutablePropertyReference1Impl(
    HarvestRecord::class.java, "harvestTagId", "getHarvestTagId()Ljava/lang/Integer;", 0
) {
    override fun get(`$this`: Any?): Int? {
        return (`$this` as HarvestRecord).harvestTagId
    }
    /**
     * The cast is to Int?, so null is accepted and clears the tag id.
     */
    override fun set(`$this`: Any?, tagIdParam: Any?) {
        (`$this` as HarvestRecord).harvestTagId = (tagIdParam as Int?)
    }
}
