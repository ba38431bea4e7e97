/*
 * Gives read and write access to the id of a MapCategories object through a property-reference
 * object, shared through INSTANCE.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

class MapCategoryIdReference : MutablePropertyReference1Impl(
        MapCategories::class.java, "id", "getId()Ljava/lang/String;", 0) {

    override fun get(receiver: Any?): Any? {
        // Throws ClassCastException when the receiver is not a MapCategories.
        return (receiver as MapCategories).id
    }

    /**
     * A null or non-String value fails the cast before id is written.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as MapCategories).id = value as String
    }

    companion object {
        @JvmField
        val INSTANCE = MapCategoryIdReference()
    }
}
