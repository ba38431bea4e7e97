/*
 * Lets generic code read and write HarvestTag.tagDisplayNumber, a String, by casting the untyped
 * receiver and value.
 */
package com.talderix.gooutdoors.models

internal object HarvestTagDisplayNumberProperty :
    kotlin.jvm.internal.MutablePropertyReference1Impl(HarvestTag::class, "tagDisplayNumber", "getTagDisplayNumber()Ljava/lang/String;") {
    override fun get(receiver: Any?): Any? {
        return (receiver as HarvestTag).tagDisplayNumber
    }

    /**
     * A null or non-String value makes this cast throw.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as HarvestTag).tagDisplayNumber = value as String
    }
}
