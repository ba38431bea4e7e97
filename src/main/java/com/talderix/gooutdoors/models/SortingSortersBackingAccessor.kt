/*
 * A mutable property reference for Sorting.sortersBacking, which is a RealmList whose element type
 * the set path does not check.
 */
package com.talderix.gooutdoors.models

import io.realm.kotlin.types.RealmList
import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object SortingSortersBackingAccessor : MutablePropertyReference1Impl(
    Sorting::class.java,
    "sortersBacking",
    "getSortersBacking()Lio/realm/kotlin/types/RealmList;",
    0
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as Sorting).sortersBacking
    }


    /**
     * The star-projected cast checks only the RealmList class, and uncheckedCast then fits it to
     * the property type, so elements of the wrong type surface later when read; null fails !!.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as Sorting).sortersBacking = uncheckedCast((value as RealmList<*>?)!!)
    }
}

// The list's element type is taken from the property being assigned
@Suppress("UNCHECKED_CAST")
private fun <T> uncheckedCast(value: Any?): T = value as T
