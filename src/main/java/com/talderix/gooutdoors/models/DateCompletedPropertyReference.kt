/*
 * Gives reflective read and write access to a HarvestTag's dateCompleted, with unchecked casts
 * doing all the typing.
 */
package com.talderix.gooutdoors.models

// Mutable property reference to HarvestTag.dateCompleted.
object DateCompletedPropertyReference :
    kotlin.jvm.internal.MutablePropertyReference1Impl(HarvestTag::class, "dateCompleted", "getDateCompleted()Ljava/lang/String;") {

    override fun get(receiver: Any?): Any? {
        return (receiver as HarvestTag).dateCompleted
    }

    /**
     * A receiver that is not a HarvestTag, or a null or non-String value, makes a cast throw
     * before the field changes.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as HarvestTag).dateCompleted = value as String
    }
}
