/*
 * Mutable property reference for Sorter.description, where get and set cast the receiver to Sorter
 * and set needs a non-null String.
 */
package com.talderix.gooutdoors.models

object SorterDescriptionAccessor : kotlin.jvm.internal.MutablePropertyReference1Impl(Sorter::class.java, "description", "getDescription()Ljava/lang/String;", 0) {

    override fun get(receiver: Any?): Any? {
        return (receiver as Sorter).description
    }

    override fun set(receiver: Any?, value: Any?) {
        (receiver as Sorter).description = value as String
    }
}
