/*
 * Mutable property reference to HarvestTag.fulfillmentType; get and set cast the untyped receiver
 * before touching the field.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

object FulfillmentTypeAccessor: MutablePropertyReference1Impl(HarvestTag::class, "fulfillmentType", "getFulfillmentType()Ljava/lang/String;") {
    override fun get(receiver: Any?): Any? = (receiver as HarvestTag).fulfillmentType

    /**
     * A null or non-String value throws on the cast.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as HarvestTag).fulfillmentType = value as String
    }
}
