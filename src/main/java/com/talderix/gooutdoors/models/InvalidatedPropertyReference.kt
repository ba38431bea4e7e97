/*
 * Gives reflective read and write access to a HarvestRecord's isInvalidated flag through unchecked
 * casts.
 */
package com.talderix.gooutdoors.models

// Mutable property reference to HarvestRecord.isInvalidated.
object InvalidatedPropertyReference :
    kotlin.jvm.internal.MutablePropertyReference1Impl(HarvestRecord::class, "isInvalidated", "isInvalidated()Z") {

    override fun get(receiver: Any?): Any? {
        return (receiver as HarvestRecord).isInvalidated
    }

    /**
     * Casting to Boolean unboxes the value, so a null or non-Boolean value throws.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as HarvestRecord).isInvalidated = value as Boolean
    }
}
