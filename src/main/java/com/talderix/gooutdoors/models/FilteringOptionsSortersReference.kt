/*
 * Binds FilteringOptions.sorters as a mutable property reference for generic reads and writes.
 */
package com.talderix.gooutdoors.models

import io.realm.kotlin.types.RealmList
import kotlin.jvm.internal.MutablePropertyReference1Impl

object FilteringOptionsSortersReference : MutablePropertyReference1Impl(FilteringOptions::class, "sorters", "getSorters()Lio/realm/kotlin/types/RealmList;") {
    override operator fun get(receiver: Any?): Any? = (receiver as FilteringOptions).sorters
    /**
     * Set replaces the whole RealmList; erasure leaves the Sorter element type unchecked at
     * runtime, so the element type is not checked here.
     */
    override operator fun set(receiver: Any?, value: Any?) {
        (receiver as FilteringOptions).sorters = value as RealmList<Sorter>
    }
}
