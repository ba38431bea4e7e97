package com.talderix.gooutdoors.models

import kotlin.jvm.internal.q_2

object FulfillmentTypeAccessor: q_2(HarvestTag::class.java, "fulfillmentType", "getFulfillmentType()Ljava/lang/String;") {
    override fun get(receiver: Any?): Any? = (receiver as HarvestTag).fulfillmentType

    /**
     * A null value throws, so this setter can't clear fulfillmentType.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as HarvestTag).fulfillmentType = value as String
    }
}
